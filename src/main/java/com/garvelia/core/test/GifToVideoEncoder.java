/*
 * Declares an empty class whose only member is a nested interface without methods.
 */
package com.garvelia.core.test;

public class GifToVideoEncoder {

    public interface OnProgressChangeListener {
    }
}
