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
    public Uri a;
    /** Size in bytes. */
    public long b;
    /** Width in pixels. */
    public int c;
    /** Height in pixels. */
    public int d;
    /** True when the image failed. */
    public boolean e;
    /** Why it failed. */
    public String f;

    /** A new image. */
    public ImageResult(Uri uri, long size, int width, int height) {
        this.a = uri;
        this.b = size;
        this.c = width;
        this.d = height;
    }

    /** The original kept as it is, of size bytes. */
    public ImageResult(long size) {
        this.b = size;
    }

    /** A failure. */
    public ImageResult(String error) {
        this.e = true;
        this.f = error;
    }

    protected ImageResult(Parcel in) {
        a = in.readParcelable(Uri.class.getClassLoader());
        b = in.readLong();
        c = in.readInt();
        d = in.readInt();
        e = in.readByte() != 0;
        f = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeLong(b);
        dest.writeInt(c);
        dest.writeInt(d);
        dest.writeByte((byte) (e ? 1 : 0));
        dest.writeString(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ImageResult(uri=" + a + ", size=" + b + ", " + c + "x" + d + ", failed=" + e + ", error=" + f + ")";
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
