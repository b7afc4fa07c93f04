/*
 * Contract for Parcelable items that each expose a non-null Uri.
 */
package com.media.images.features;

import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface ImageSortable extends Parcelable {
    @NonNull
    Uri getUri();
}
