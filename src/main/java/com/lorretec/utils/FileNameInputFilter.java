package com.lorretec.utils;

import android.text.InputFilter;
import android.text.Spanned;

class FileNameInputFilter implements InputFilter {
    // Drops each input character that is forbidden in file names.
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int spanStart, int spanEnd) {
        // Each character is checked on its own: "?" gives "", "a?" gives "a".
        if (charSequence != null) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if ("\\/:*?\"<>|".indexOf(charSequence.charAt(i)) < 0) {
                    kept.append(charSequence.charAt(i));
                }
            }
            if (kept.length() != end - start) {
                return kept;
            }
        }
        return null;
    }
}
