/*
 * Carries a media entry's URI and metadata across Android Parcels. Two items are equal when their
 * URI strings match ignoring case and their dateModified values are equal; all other fields are
 * ignored, and hashCode folds case to stay consistent with that. writeToParcel and ParcelCreator
 * must handle the fields in the same order, and CREATOR exposes the creator to the framework.
 */
package com.github.pelvenor.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class MediaItem(
    val uri: Uri? = null, // nullable is permitted
    val displayName: String = "",
    val sizeBytes: Long = 0L,
    val width: Int = 0,
    val height: Int = 0,
    val mimeType: String = "",
    val dateModified: Long = 0L,
    val duration: Long = 0L,
    val xmp: String = ""
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (other is MediaItem) {
      // A null uri becomes the string "null", so two items without a URI but with the same
      // dateModified compare equal.
      if (this.uri.toString().equals(other.uri.toString(), ignoreCase = true) && this.dateModified == other.dateModified) {
        return true
      }
    }

    return false
  }

  override fun hashCode(): Int {
    // Folds case the same way as the ignoreCase comparison in equals, so equal items hash alike.
    val folded = uri.toString().map { Character.toLowerCase(Character.toUpperCase(it)) }
    return 31 * folded.hashCode() + dateModified.hashCode()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The order of these writes fixes the layout that createFromParcel reads back; changing one
    // side alone shifts every later field.
    dest.writeParcelable(uri, flags)
    dest.writeString(displayName)
    dest.writeLong(sizeBytes)
    dest.writeInt(width)
    dest.writeInt(height)
    dest.writeString(mimeType)
    dest.writeLong(dateModified)
    dest.writeLong(duration)
    dest.writeString(xmp)
  }

  class ParcelCreator : Parcelable.Creator<MediaItem> {
    override fun createFromParcel(parcel: Parcel): MediaItem {
      return MediaItem(
          uri = parcel.readParcelable(MediaItem::class.java.classLoader),
          displayName = parcel.readString()!!,
          sizeBytes = parcel.readLong(),
          width = parcel.readInt(),
          height = parcel.readInt(),
          mimeType = parcel.readString()!!,
          dateModified = parcel.readLong(),
          duration = parcel.readLong(),
          xmp = parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<MediaItem?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MediaItem> = ParcelCreator()
  }
}
