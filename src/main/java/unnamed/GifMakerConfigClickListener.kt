/*
 * Routes a click in the GIF maker config dialog by caseIndex: 0 closes the dialog and hands the
 * listener a file name and a scale ratio, and any other value opens a ResolutionAdjustDialog. Both
 * branches take the target size from mSize when it is set, and otherwise from mQuality read as
 * tenths of the frame size.
 */
package unnamed

import android.view.View
import com.garvelia.gif.feature.dialog.ResolutionAdjustDialog
import com.garvelia.gif.feature.gifmaker.GifMakerConfigDialog
import java.util.Objects

class GifMakerConfigClickListener(
    val dialog: GifMakerConfigDialog,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(dialog) {
            when (caseIndex) {
                // Save
                0 -> {
                    dismiss()

                    // A null text gives an empty name, so the listener then receives ".gif".
                    val name: String = biding.tieFileName.text?.toString()?.trim() ?: ""
                    val size = mSize
                    // The ratio is target width over frame width. For example, mSize (320, 240) on
                    // a 640-wide frame gives 0.5, and with no mSize an mQuality of 7 gives 0.7.
                    // This is float division, so a zero frameWidth yields Infinity instead of
                    // throwing.
                    val ratio: Float = if (size != null) {
                        size.first.toFloat() / frameWidth
                    } else {
                        mQuality / 10.0f
                    }
                    listener(
                        "$name.gif",
                        ratio
                    )
                }

                // Adjust the resolution
                else -> {
                    val size = mSize
                    // The value is truncated toward zero: an mQuality of 7 on a 641-wide frame
                    // gives 448.7, which becomes 448.
                    val width: Int =
                        if (size != null) size.first else (mQuality / 10.0f * frameWidth).toInt()
                    val size1 = mSize
                    val height: Int =
                        if (size1 != null) size1.second else (mQuality / 10.0f * frameHeight).toInt()
                    ResolutionAdjustDialog(
                        Objects.requireNonNull(context),
                        frameWidth, frameHeight, width, height,
                        SwitchLambda(17, dialog)
                    ).show()
                }
            }
        }
    }
}
