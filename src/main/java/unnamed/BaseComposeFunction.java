/*
 * Abstract two-argument Kotlin function type with no members of its own, leaving invoke to
 * subclasses.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class BaseComposeFunction implements Function2 {
}
