package com.lorretec.utils;

import android.text.InputFilter;
import android.text.Spanned;

class FileNameInputFilter implements InputFilter {
    // Drops input that occurs within the string of characters forbidden in file names.
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int spanStart, int spanEnd) {
        // Matches only when the whole input is a run of these characters: "?" or "<>" is dropped,
        // "a?" is kept.
        if (charSequence != null && "\\/:*?\"<>|".contains(charSequence)) {
            return "";
        }
        return null;
    }
}
