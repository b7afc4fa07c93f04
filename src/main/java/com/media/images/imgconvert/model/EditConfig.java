/*
 * Holds the settings for saving an edited image: file name, format, background color and quality.
 * The defaults are an empty name, the first supported format, white and 100. It is Parcelable, and
 * copyFrom can take all four values from another instance.
 */
package com.media.images.imgconvert.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.media.images.OutputPathHolder;

public class EditConfig implements Parcelable {
    public String fileName;

    public String format;

    public int bgColor;
    public int imageQuality;

    public EditConfig() {
        fileName = "";
        // 默认使用第一个可用的输出格式
        format = OutputPathHolder.supportedFormats()[0];
        bgColor = Color.WHITE;
        imageQuality = 100;
    }

    /**
     * 从另一个EditConfig复制数据
     *
     * @param source 数据源EditConfig
     */
    public void copyFrom(@NonNull EditConfig source) {
        // Copies field by field into this instance instead of replacing it, so anything holding
        // this object sees the new values.
        this.fileName = source.fileName;
        this.format = source.format;
        this.bgColor = source.bgColor;
        this.imageQuality = source.imageQuality;
    }

    @Override
    public String toString() {
        return "EditConfig{" + "fileDisplayName='" + fileName + '\'' + ", format='" + format + '\'' + ", bgColor=" + bgColor + ", imageQuality=" + imageQuality + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order here must match the Parcel constructor below.
        dest.writeString(this.fileName);
        dest.writeString(this.format);
        dest.writeInt(this.bgColor);
        dest.writeInt(this.imageQuality);
    }

    public EditConfig(Parcel in) {
        this.fileName = in.readString();
        this.format = in.readString();
        this.bgColor = in.readInt();
        this.imageQuality = in.readInt();
    }

    public static final Parcelable.Creator<EditConfig> CREATOR = new Parcelable.Creator<EditConfig>() {
        @Override
        public EditConfig createFromParcel(Parcel source) {
            return new EditConfig(source);
        }

        @Override
        public EditConfig[] newArray(int size) {
            return new EditConfig[size];
        }
    };
}
