/*
 * Shows the sticker menu panel, with nine action entries plus a close button. Each is wired to a
 * StickerMenuClickListener that carries this dialog and its own code. While the panel is shown,
 * the activity's sticker view is switched to stroke-only mode, and onHide switches it back. The
 * base show() calls onShow after the view is added. The panel height is the helper's collapsed
 * height.
 */
package com.garvelia.gif.feature.gifmaker.bottom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.actions.BottomHeightHelper
import unnamed.StickerMenuClickListener

class AddStickerBottomDialog(
    container: ViewGroup,
    val activity: GifMakerActivity
) : BottomViewDialog(container) {
    val bottomHeightHelper = BottomHeightHelper(activity)

    override fun getContentHeight(): Int {
        return bottomHeightHelper.collapsedHeight
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LinearLayout {
        val view = inflater.inflate(R.layout.gif_maker_add_sticker, container, false)
        val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
        if (close != null) {
            val root = view as LinearLayout
            // Codes run 0 to 8 in menu order (add text, add image, edit text, duplicate, delete,
            // add keyframe, remove keyframe, keyframes, save template), and close takes 9. A
            // listener that switches on the code must keep this numbering.
            root.findViewById<View>(R.id.sticker_menu_add_text).setOnClickListener(StickerMenuClickListener(this, 0))
            root.findViewById<View>(R.id.sticker_menu_add_image).setOnClickListener(StickerMenuClickListener(this, 1))
            root.findViewById<View>(R.id.sticker_menu_edit_text).setOnClickListener(StickerMenuClickListener(this, 2))
            root.findViewById<View>(R.id.sticker_menu_duplicate).setOnClickListener(StickerMenuClickListener(this, 3))
            root.findViewById<View>(R.id.sticker_menu_delete).setOnClickListener(StickerMenuClickListener(this, 4))
            root.findViewById<View>(R.id.sticker_menu_add_keyframe).setOnClickListener(StickerMenuClickListener(this, 5))
            root.findViewById<View>(R.id.sticker_menu_remove_keyframe).setOnClickListener(StickerMenuClickListener(this, 6))
            root.findViewById<View>(R.id.sticker_menu_keyframes).setOnClickListener(StickerMenuClickListener(this, 7))
            root.findViewById<View>(R.id.sticker_menu_save_template).setOnClickListener(StickerMenuClickListener(this, 8))
            close.setOnClickListener(StickerMenuClickListener(this, 9))
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close))
    }

    override fun onShow() {
        val controller = activity.stickerController
        // stickerView may be null, in which case nothing changes. invalidate forces a redraw so
        // the stroke-only flag shows at once.
        val stickerView = controller.stickerView
        stickerView?.showStrokeOnlyMode = true
        stickerView?.invalidate()
    }

    override fun onHide() {
        val controller = activity.stickerController
        val stickerView = controller.stickerView
        // Clears the flag set in onShow and redraws. With no sticker view it does nothing.
        stickerView?.showStrokeOnlyMode = false
        stickerView?.invalidate()
    }
}
