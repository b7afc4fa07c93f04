/*
 * Declares an empty public class with no fields or methods.
 */
package com.garvelia.core.test;

public class TextureRenderer {
}
