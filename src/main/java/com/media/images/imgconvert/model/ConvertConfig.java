/*
 * Bundles the settings of one conversion job so they can be passed through a Parcel: the target
 * OutputFormat, the LocalMedia items to convert, a file name, a quality and a maximum size.
 */
package com.media.images.imgconvert.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;
import com.media.images.imgconvert.OutputFormat;

import java.util.ArrayList;

public class ConvertConfig implements Parcelable {
    public final OutputFormat outputFormat;
    public final ArrayList<LocalMedia> mediaList;
    public String fileName;
    /**
     * quality and maxSize stay 0, and fileName stays null, until they are set.
     */
    public int quality;
    public int maxSize;

    public ConvertConfig(OutputFormat outputFormat, ArrayList<LocalMedia> mediaList) {
        this.outputFormat = outputFormat;
        // The list is kept by reference, so later changes the caller makes to it show up here.
        this.mediaList = mediaList;
    }

    public int getQuality() {
        return quality;
    }

    public ArrayList<LocalMedia> getMediaList() {
        return mediaList;
    }

    public OutputFormat getOutputFormat() {
        return outputFormat;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes format, media list, quality, maxSize and fileName; the Parcel constructor must
        // read them back in exactly this order.
        dest.writeParcelable(this.outputFormat, flags);
        dest.writeTypedList(this.mediaList);
        dest.writeInt(this.quality);
        dest.writeInt(this.maxSize);
        dest.writeString(this.fileName);
    }

    public ConvertConfig(Parcel in) {
        this.outputFormat = in.readParcelable(OutputFormat.class.getClassLoader());
        // Builds a new list through LocalMedia.CREATOR, so an unparcelled config does not share
        // its list with the sender.
        this.mediaList = in.createTypedArrayList(LocalMedia.CREATOR);
        this.quality = in.readInt();
        this.maxSize = in.readInt();
        this.fileName = in.readString();
    }

    public static final Parcelable.Creator<ConvertConfig> CREATOR = new Parcelable.Creator<ConvertConfig>() {
        @Override
        public ConvertConfig createFromParcel(Parcel source) {
            return new ConvertConfig(source);
        }

        @Override
        public ConvertConfig[] newArray(int size) {
            return new ConvertConfig[size];
        }
    };
}
