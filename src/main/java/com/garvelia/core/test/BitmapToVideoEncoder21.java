/*
 * Declares an empty public class that has no fields or methods.
 */
package com.garvelia.core.test;

public class BitmapToVideoEncoder21 {
}
