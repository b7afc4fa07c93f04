/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.github.garritix.util;

public class PaintUtil {
}
