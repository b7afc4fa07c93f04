/*
 * Handles two kinds of input for ImageAdjustFragment, chosen by mode. Mode 0 takes a Float slider
 * value and stores it as the corner radius. Every other mode takes a picked image Uri and updates
 * the preview, the button label and the placeholder view to match it.
 */
package unnamed

import android.net.Uri
import android.view.View
import com.garvelia.gif.feature.single.frag.ImageAdjustFragment
import com.garvelia.gif.utils.GlideUtils

class ImageAdjustCallback(
    val fragment: ImageAdjustFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val mode = mode
        val fragment = fragment
        when (mode) {
            0 -> {
                // The slider gives a percentage, so 25f is stored as 0.25f.
                fragment.viewModelLazy.cornerRadius.value = (value as Float) / 100f
            }

            else -> {
                // A value that is neither a Uri nor null throws ClassCastException here.
                value as Uri?
                if (value == null) {
                    fragment.ivPreview.setImageDrawable(null)
                    fragment.btnChange.text = fragment.getString(R.string.pick_image)
                    // previewImage is nullable, so ?. skips the placeholder when it is absent.
                    fragment.previewImage?.visibility = View.VISIBLE
                } else {
                    fragment.btnChange.text = fragment.getString(R.string.change_image)
                    fragment.previewImage?.visibility = View.GONE
                    // The Uri is shown only through GlideUtils, after the placeholder is hidden.
                    GlideUtils.loadImage(fragment.requireContext(), value, fragment.ivPreview, true)
                }
            }
        }
    }
}
