/*
 * Abstract base with no members that makes its subclasses Kotlin one-argument Function1 lambdas.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AbstractUnaryFunction implements Function1 {}
