/*
 * InputFilter whose filter accepts null input by returning null, which Android treats as keeping
 * the text unchanged, and throws otherwise.
 */
package com.lorretec.utils;

import android.text.InputFilter;
import android.text.Spanned;

class NullThrowingInputFilter implements InputFilter {
    // Any non-null input ends in a NullPointerException.
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int spanStart, int spanEnd) {
        if (charSequence != null) {
            throw null;
        }
        return null;
    }
}
