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

/**
 * Sticker menu panel. Each button passes its own index to StickerMenuClickListener.
 */
class AddStickerBottomDialog(
    container: ViewGroup,
    val activity: GifMakerActivity
) : BottomViewDialog(container) {
    val bottomHeightHelper = BottomHeightHelper(activity)

    /**
     * Collapsed height only, with nothing added.
     */
    override fun getContentHeight(): Int {
        return bottomHeightHelper.collapsedHeight
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LinearLayout {
        val view = inflater.inflate(2131427507, container, false)
        // The close button is the only child required here; if it is missing, the method throws
        // below.
        val close = ViewBindings.findChildViewById<ImageView>(view, 2131231295)
        if (close != null) {
            val root = view as LinearLayout
            // Indexes 0 to 8 go to the menu entries and 9 goes to close. The listener tells the
            // buttons apart only by this number, so keep the numbers unique.
            root.findViewById<View>(2131231827).setOnClickListener(StickerMenuClickListener(this, 0))
            root.findViewById<View>(2131230828).setOnClickListener(StickerMenuClickListener(this, 1))
            root.findViewById<View>(2131231830).setOnClickListener(StickerMenuClickListener(this, 2))
            root.findViewById<View>(2131231828).setOnClickListener(StickerMenuClickListener(this, 3))
            root.findViewById<View>(2131231829).setOnClickListener(StickerMenuClickListener(this, 4))
            root.findViewById<View>(2131230796).setOnClickListener(StickerMenuClickListener(this, 5))
            root.findViewById<View>(2131230797).setOnClickListener(StickerMenuClickListener(this, 6))
            root.findViewById<View>(2131230798).setOnClickListener(StickerMenuClickListener(this, 7))
            root.findViewById<View>(2131231651).setOnClickListener(StickerMenuClickListener(this, 8))
            close.setOnClickListener(StickerMenuClickListener(this, 9))
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231295))
    }

    /**
     * While this panel is up, the sticker view draws in stroke-only mode. If stickerView is null,
     * nothing happens.
     */
    override fun onShow() {
        val controller = activity.stickerController
        val stickerView = controller.stickerView
        stickerView?.showStrokeOnlyMode = true
        stickerView?.invalidate()
    }

    /**
     * Turns stroke-only mode back off and redraws when the panel hides.
     */
    override fun onHide() {
        val controller = activity.stickerController
        val stickerView = controller.stickerView
        stickerView?.showStrokeOnlyMode = false
        stickerView?.invalidate()
    }
}
