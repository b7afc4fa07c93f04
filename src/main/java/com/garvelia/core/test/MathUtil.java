/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package com.garvelia.core.test;

public final class MathUtil {
}
