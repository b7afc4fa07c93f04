/*
 * Lets a Kotlin Function1 serve as a DoubleUnaryOperator: the operand is boxed, passed to the
 * function, and the result read back as a Number, so a non-Number result throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
   public final int mode;
   public final Function1 function;

   public DoubleFunctionAdapter(int mode, Function1 function) {
      this.mode = mode;
      this.function = function;
   }

   @Override
   public final double applyAsDouble(
      double operand
   ) {
      switch (this.mode) {
         case 0: {
            return ((Number) function.invoke(operand)).doubleValue();
         }
         default: {
            return ((Number) function.invoke(operand)).doubleValue();
         }
      }
   }
}
