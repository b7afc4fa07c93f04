package com.media.images.features.compress;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of one image of a batch (compress, resize, convert): the new image's uri, size in
 * bytes and pixel size, or a failure with its message.
 */
public class ImageResult implements Parcelable {
    /** The new image; null when it failed or the original was kept. */
    public Uri uri;
    /** Size in bytes. */
    public long size;
    /** Width in pixels. */
    public int width;
    /** Height in pixels. */
    public int height;
    /** True when the image failed. */
    public boolean failed;
    /** Why it failed. */
    public String error;

    /** A new image. */
    public ImageResult(Uri uri, long size, int width, int height) {
        this.uri = uri;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    /** The original kept as it is, of size bytes. */
    public ImageResult(long size) {
        this.size = size;
    }

    /** A failure. */
    public ImageResult(String error) {
        this.failed = true;
        this.error = error;
    }

    protected ImageResult(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        failed = in.readByte() != 0;
        error = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (failed ? 1 : 0));
        dest.writeString(error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ImageResult(uri=" + uri + ", size=" + size + ", " + width + "x" + height + ", failed=" + failed + ", error=" + error + ")";
    }

    public static final Creator<ImageResult> CREATOR = new Creator<ImageResult>() {
        @Override
        public ImageResult createFromParcel(Parcel in) {
            return new ImageResult(in);
        }

        @Override
        public ImageResult[] newArray(int size) {
            return new ImageResult[size];
        }
    };
}
