/*
 * Tracks which bottom panels of the gif maker screen are open and keeps the activity's crop guide,
 * preview and playback in step with them. Each panel kind has its own listener object that records
 * or clears the matching field and calls back into the activity. The shared bottomDialog slot is
 * filled through showBottomDialog, while the add-sticker panel keeps its own field and stays out
 * of that slot. A field is cleared only when the hidden dialog is the same instance it holds, so a
 * callback from an older panel cannot drop a newer one.
 */
package com.garvelia.gif.feature.gifmaker.actions

import android.view.ViewGroup
import com.garvelia.gif.R
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.bottom.AddImageStickerBottomDialog
import com.garvelia.gif.feature.gifmaker.bottom.AddStickerBottomDialog
import com.garvelia.gif.feature.gifmaker.bottom.BGBottomActionDialog
import com.garvelia.gif.feature.gifmaker.bottom.BottomViewDialog
import com.garvelia.gif.feature.gifmaker.bottom.CropBottomActionDialog
import com.garvelia.gif.feature.gifmaker.bottom.OnBottomPanelStateChangeListener
import com.garvelia.gif.feature.gifmaker.widget.rangeslider.FrameRangeSlider

class BottomActionsController(val activity: GifMakerActivity) {
    var bottomDialog: BottomViewDialog? = null
    var cropDialog: CropBottomActionDialog? = null
    var bgDialog: BGBottomActionDialog? = null
    var addStickerDialog: AddStickerBottomDialog? = null
    var addImageStickerDialog: AddImageStickerBottomDialog? = null

    /**
     * Used by panels that have no field of their own: it hides the crop guide and refreshes the
     * preview on both show and hide, and on hide it frees the shared slot if this panel holds it.
     */
    val commonDialogStateChangeListener = object : OnBottomPanelStateChangeListener {
        override fun onShown(dialog: BottomViewDialog) {
            activity.setCropGuideVisible(false)
            activity.refreshPreview()
        }

        override fun onHidden(dialog: BottomViewDialog) {
            if (bottomDialog === dialog) {
                bottomDialog = null
            }
            activity.setCropGuideVisible(false)
            activity.refreshPreview()
        }
    }

    val cropDialogStateChangeListener = object : OnBottomPanelStateChangeListener {
        override fun onShown(dialog: BottomViewDialog) {
            // The type checks make this listener ignore any other dialog kind, so only a crop
            // panel turns the guide on or off.
            if (dialog is CropBottomActionDialog) {
                cropDialog = dialog
                activity.setCropGuideVisible(true)
                activity.refreshPreview()
            }
        }

        override fun onHidden(dialog: BottomViewDialog) {
            if (bottomDialog === dialog) {
                bottomDialog = null
            }
            if (dialog is CropBottomActionDialog) {
                if (cropDialog === dialog) {
                    cropDialog = null
                }
                activity.setCropGuideVisible(false)
                activity.refreshPreview()
            }
        }
    }

    val bgDialogStateChangeListener = object : OnBottomPanelStateChangeListener {
        override fun onShown(dialog: BottomViewDialog) {
            if (dialog is BGBottomActionDialog) {
                bgDialog = dialog
            }
        }

        override fun onHidden(dialog: BottomViewDialog) {
            if (bottomDialog === dialog) {
                bottomDialog = null
            }
            if (dialog is BGBottomActionDialog) {
                if (bgDialog === dialog) {
                    bgDialog = null
                }
                // Closing the background panel ends editing in the activity; this listener does
                // not refresh the preview or change the crop guide.
                activity.dismissEditing()
            }
        }
    }

    val addStickerDialogStateChangeListener = object : OnBottomPanelStateChangeListener {
        override fun onShown(dialog: BottomViewDialog) {
            if (dialog is AddStickerBottomDialog) {
                addStickerDialog = dialog
                // Playback is paused while the text sticker panel is open.
                activity.pausePlayback()
                activity.setCropGuideVisible(false)
                activity.refreshPreview()
            }
        }

        // This listener never touches bottomDialog, because showAddStickerDialog does not put this
        // panel in the shared slot.
        override fun onHidden(dialog: BottomViewDialog) {
            if (dialog is AddStickerBottomDialog) {
                if (addStickerDialog === dialog) {
                    addStickerDialog = null
                }
                activity.setCropGuideVisible(false)
                activity.refreshPreview()
                // Clear the selection on every sticker range slider
                val sticker = activity.stickerController
                val container = sticker.frameRangeContainer
                // Every FrameRangeSlider child is deselected, and other kinds of child view are
                // skipped.
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    if (child is FrameRangeSlider) {
                        child.setStickerSelected(false)
                    }
                }
            }
        }
    }

    val addImageStickerDialogStateChangeListener = object : OnBottomPanelStateChangeListener {
        override fun onShown(dialog: BottomViewDialog) {
            if (dialog is AddImageStickerBottomDialog) {
                addImageStickerDialog = dialog
                activity.pausePlayback()
                activity.setCropGuideVisible(false)
                activity.refreshPreview()
            }
        }

        override fun onHidden(dialog: BottomViewDialog) {
            if (dialog is AddImageStickerBottomDialog) {
                if (addImageStickerDialog === dialog) {
                    addImageStickerDialog = null
                }
                activity.setCropGuideVisible(false)
                activity.refreshPreview()
            }
        }
    }

    /**
     * If a panel in the shared slot is still showing, it is dismissed and the slot cleared before
     * the new one is stored and shown. A stored panel that is no longer showing is simply
     * overwritten.
     */
    fun showBottomDialog(dialog: BottomViewDialog) {
        // Only one common bottom dialog is shown at a time
        if (bottomDialog?.isShowing() == true) {
            bottomDialog?.dismiss()
            bottomDialog = null
        }
        bottomDialog = dialog
        dialog.show()
    }

    fun showAddStickerDialog() {
        // A second request while the panel is open does nothing. Otherwise a new panel is built in
        // ll_bottom and stored at once, not left for its listener to store.
        if (addStickerDialog?.isShowing() == true) {
            return
        }
        val container = activity.findViewById<ViewGroup>(R.id.ll_bottom)
        val dialog = AddStickerBottomDialog(container, activity)
        dialog.listener = addStickerDialogStateChangeListener
        addStickerDialog = dialog
        dialog.show()
    }

    fun showAddImageStickerDialog() {
        // Returns early only when the shared slot holds a showing image-sticker panel. Otherwise a
        // new panel is built in fr_sticker_bottom and goes through showBottomDialog, which first
        // dismisses any other panel showing in that slot.
        if (bottomDialog?.isShowing() == true && bottomDialog is AddImageStickerBottomDialog) {
            return
        }
        val container = activity.findViewById<ViewGroup>(R.id.fr_sticker_bottom)
        val dialog = AddImageStickerBottomDialog(container, activity)
        dialog.listener = addImageStickerDialogStateChangeListener
        showBottomDialog(dialog)
    }
}
