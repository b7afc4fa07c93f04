/*
 * Holds a progress bar's color, location and thickness so they can travel inside a Parcel.
 * writeToParcel writes color, location and then thickness, and the Parcel constructor reads them
 * back in that same order, so the two must change together. Built directly from color and
 * location, the style gets a default thickness of 8.
 */
package com.garvelia.gif.feature.gifmaker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressBarStyle implements Parcelable {
    private int color;
    private int location;
    private float thickness;

    /**
     * Reads must follow the order of writeToParcel: int, int, float.
     */
    public ProgressBarStyle(Parcel parcel) {
        color = parcel.readInt();
        location = parcel.readInt();
        thickness = parcel.readFloat();
    }

    public int getColor() {
        return color;
    }

    public int getLocation() {
        return location;
    }

    public float getThickness() {
        return thickness;
    }

    public void setColor(int color){
        this.color =color;
    }

    public void setLocation(int location){
        this.location = location;
    }

    public void setThickness(float thickness){
        this.thickness = thickness;
    }

    /**
     * Lets the platform rebuild instances, and arrays of them, from a Parcel by calling the Parcel
     * constructor.
     */
    public static final Creator<ProgressBarStyle> CREATOR = new Creator<ProgressBarStyle>() {
        @Override
        public ProgressBarStyle createFromParcel(Parcel source) {
            return new ProgressBarStyle(source);
        }

        @Override
        public ProgressBarStyle[] newArray(int size) {
            return new ProgressBarStyle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
        dest.writeInt(location);
        dest.writeFloat(thickness);
    }

    /**
     * Thickness is not a parameter here and starts at 8.
     */
    public ProgressBarStyle(int color,int location) {
        this.color = color;
        this.location = location;
        this.thickness = 8;
    }
}
