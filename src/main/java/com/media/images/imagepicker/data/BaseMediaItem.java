/*
 * Declares accessors for a media item's identity, location, timestamps, size and video traits, and
 * requires implementations to be Parcelable so they can be written into a Parcel.
 */
package com.media.images.imagepicker.data;

import android.net.Uri;
import android.os.Parcelable;

import oi.d_2;

public interface BaseMediaItem extends Parcelable {

    @d_2
    String getDisplayName();

    long getId();

    @d_2
    String getPath();

    int getOrientation();

    long getDateModified();

    long getDateAdded();

    boolean isVideo();

    long getDuration();

    @d_2
    Uri getUri();

    long getSize();

    int getMediaType();

}
