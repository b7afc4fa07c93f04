/*
 * Keyframe that holds a frame index and raw matrix values, serializable with kotlinx.serialization
 * and parcelable by hand. The parcel layout is the frame index, the value count, then each float,
 * and Creator reads them back in that same order.
 */
package com.garvelia.gif.feature.gifmaker.sticker

import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MatrixKeyframe(
    val frameIndex: Int,
    val matrixValues: List<Float>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(frameIndex)
        // The count written here lets createFromParcel size and fill the list, so the write order
        // must match Creator.
        dest.writeInt(matrixValues.size)
        matrixValues.forEach {
            dest.writeFloat(it)
        }
    }

    fun toMatrix(): Matrix {
        val m = Matrix()
        // Matrix.setValues reads nine values, so a list shorter than nine makes it throw.
        m.setValues(matrixValues.toFloatArray())
        return m
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatrixKeyframe> = Creator()
    }

    class Creator : Parcelable.Creator<MatrixKeyframe> {
        override fun createFromParcel(parcel: Parcel): MatrixKeyframe {
            val frameIndex = parcel.readInt()
            val n = parcel.readInt()
            val values = ArrayList<Float>(n)
            for (i in 0 until n) {
                values.add(parcel.readFloat())
            }
            return MatrixKeyframe(frameIndex, values)
        }

        override fun newArray(size: Int): Array<MatrixKeyframe?> {
            return arrayOfNulls(size)
        }
    }
}
