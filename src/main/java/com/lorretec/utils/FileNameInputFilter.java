package com.lorretec.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.media.images.imgconvert.FileNameUtils;

class FileNameInputFilter implements InputFilter {
    // Drops each input character that is forbidden in file names.
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int spanStart, int spanEnd) {
        // The file name filter checks each character on its own: "?" gives "", "a?" gives "a".
        if (charSequence != null) {
            return FileNameUtils.INSTANCE.excludeCharsFilter("\\/:*?\"<>|").filter(charSequence, start, end, spanned, spanStart, spanEnd);
        }
        return null;
    }
}
