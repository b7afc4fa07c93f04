/*
 * Describes one output file format as a name, a file extension and a mutable selected flag, with a
 * factory for each supported format and fromName to rebuild one from its name. Instances travel in
 * a Parcel through writeToParcel and the Parcel constructor, which must keep the same field order.
 * equals compares name and extension only, so a selected copy and an unselected copy of the same
 * format are equal.
 */
package com.media.images.imgconvert;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class OutputFormat implements Parcelable {
    /**
     * fromName matches these strings exactly and case-sensitively, so "jpg" finds nothing.
     */
    public static final String FORMAT_JPG = "JPG";
    public static final String FORMAT_PNG = "PNG";
    public static final String FORMAT_WEBP = "WEBP";
    public static final String FORMAT_GIF = "GIF";
    public static final String FORMAT_PDF = "PDF";
    public static final String FORMAT_HEIC = "HEIC";
    public static final String FORMAT_BMP = "BMP";


    public final String name;
    public final String extension;

    public static OutputFormat createBmp() {
        return new OutputFormat(OutputFormat.FORMAT_BMP, ".bmp");
    }


    /**
     * GIF, JPG and WEBP start selected; the other factories leave selected false.
     */
    public static OutputFormat createGif() {
        return new OutputFormat(OutputFormat.FORMAT_GIF, ".gif", true);
    }

    public static OutputFormat createHeic() {
        return new OutputFormat(OutputFormat.FORMAT_HEIC, ".heic");
    }

    public static OutputFormat createJpg() {
        return new OutputFormat(OutputFormat.FORMAT_JPG, ".jpg", true);
    }

    public static OutputFormat createPdf() {
        return new OutputFormat(OutputFormat.FORMAT_PDF, ".pdf");
    }

    public static OutputFormat createPng() {
        return new OutputFormat(OutputFormat.FORMAT_PNG, ".png");
    }

    public static OutputFormat createWebp() {
        return new OutputFormat(OutputFormat.FORMAT_WEBP, ".webp", true);
    }

    /**
     * Not part of equals. select() only ever sets it to true, and no method here clears it.
     */
    public boolean selected = false;

    public OutputFormat(String name, String extension) {
        this.name = name;
        this.extension = extension;
    }

    public OutputFormat(String name, String extension, boolean selected) {
        this.name = name;
        this.extension = extension;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof OutputFormat) {
            OutputFormat other = (OutputFormat) obj;
            if (other.getName().equals(getName()) && other.getExtension().equals(getExtension()))
                return true;
        }
        return false;
    }

    /**
     * Returns a fresh instance on each call, with the factory's default selected state. Returns
     * null for null or for any name outside the seven constants.
     */
    public static OutputFormat fromName(String formatName) {
        if (FORMAT_JPG.equals(formatName)) {
            return createJpg();
        } else if (FORMAT_PNG.equals(formatName)) {
            return createPng();
        } else if (FORMAT_WEBP.equals(formatName)) {
            return createWebp();
        } else if (FORMAT_GIF.equals(formatName)) {
            return createGif();
        } else if (FORMAT_PDF.equals(formatName)) {
            return createPdf();
        }else if (FORMAT_HEIC.equals(formatName)) {
            return createHeic();
        }
        else if (FORMAT_BMP.equals(formatName)) {
            return createBmp();
        }else
            return null;
    }

    public String getExtension() {
        return extension;
    }

    public boolean isSelected() {
        return selected;
    }

    public void select() {
        selected = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(extension);
        // The boolean goes as one byte, 1 or 0; the Parcel constructor reads any nonzero byte back
        // as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Reads name, then extension, then the selected byte, the order writeToParcel writes them.
     * Changing one order without the other misreads every field after the change.
     */
    public OutputFormat(Parcel in) {
        name = in.readString();
        extension = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<OutputFormat> CREATOR = new Creator<OutputFormat>() {
        @Override
        public OutputFormat createFromParcel(Parcel in) {
            return new OutputFormat(in);
        }

        @Override
        public OutputFormat[] newArray(int size) {
            return new OutputFormat[size];
        }
    };
}
