package com.lorretec;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;

public final class StorageSaveUtils {
    /**
     * Copies file under its own name into the gallery folder; null when that fails.
     */
    public static Uri saveFileToGallery(ContentResolver resolver, File file, String folder) {
        return AndroidStorage.saveFile(resolver, file, folder, file.getName());
    }
}
