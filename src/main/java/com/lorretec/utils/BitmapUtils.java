package com.lorretec.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;

public final class BitmapUtils {
    /**
     * The clockwise rotation (0, 90, 180 or 270) the image's EXIF orientation asks for; 0 when it
     * has none or can't be read.
     */
    public static int getExifRotation(ContentResolver resolver, Uri uri) {
        try (InputStream input = resolver.openInputStream(uri)) {
            return input == null ? 0 : new ExifInterface(input).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A copy of bitmap rotated clockwise by degrees, then mirrored as asked; bitmap itself when
     * nothing changes.
     */
    public static Bitmap rotateAndFlip(Bitmap bitmap, int degrees, boolean flipHorizontal, boolean flipVertical) {
        if (degrees % 360 == 0 && !flipHorizontal && !flipVertical) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        matrix.postScale(flipHorizontal ? -1f : 1f, flipVertical ? -1f : 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
