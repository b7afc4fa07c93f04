/*
 * Empty abstract base that adds nothing to Function3.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class ComposeLambda3Base implements Function3 {
}
