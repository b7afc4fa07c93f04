/*
 * Routes clicks from the sticker bottom dialog, by `type`, to the activity and its sticker
 * controller: adding, editing, duplicating and deleting stickers, saving or removing a keyframe of
 * the selected sticker's matrix, and saving text properties as a template. Keyframes live in the
 * shared KeyframeManager object. After changing them, a branch notifies its listeners or
 * invalidates the sticker's slider so the timeline redraws. Type 7 builds a keyframe list dialog
 * whose buttons are wired to MultiActionClickListener types 8 and 9. Any type not listed just
 * dismisses the dialog.
 */
package unnamed

import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.ToastUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.gif.feature.gifmaker.adapter.KeyframeAdapter
import com.garvelia.gif.feature.gifmaker.bottom.AddStickerBottomDialog
import com.garvelia.gif.feature.gifmaker.sticker.AdvanceTextSticker
import com.garvelia.gif.feature.gifmaker.sticker.DrawableSticker
import com.garvelia.gif.feature.gifmaker.sticker.KeyframeManager
import com.garvelia.gif.feature.gifmaker.sticker.MatrixKeyframe
import java.io.File

class StickerMenuClickListener(val dialog: AddStickerBottomDialog, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = dialog.activity
        when (type) {
            0 -> context.addTextSticker()
            1 -> context.bottomActionsController.showAddImageStickerDialog()
            2 -> context.stickerController.editSelectedText()
            3 -> {
                val controller = context.stickerController
                // The `!!` throws if the controller has no sticker view yet.
                val currentSticker = controller.stickerView!!.currentSticker
                if (currentSticker == null) {
                    Toast.makeText(controller.activity, R.string.no_sticker_selected_maker, Toast.LENGTH_SHORT).show()
                } else {
                    // Duplicate the selected sticker with a new id and a copy of its matrix
                    if (currentSticker is AdvanceTextSticker) {
                        val width = currentSticker.width
                        val height = currentSticker.height
                        val properties = currentSticker.textProperties.duplicate()
                        // Matrix's copy constructor gives the new sticker its own matrix, so
                        // moving the copy leaves the original in place. The current time in
                        // milliseconds serves as the new sticker's id.
                        val matrix = Matrix(currentSticker.matrix)
                        controller.addTextSticker(width, height, properties, System.currentTimeMillis(), matrix)
                    }
                    if (currentSticker is DrawableSticker) {
                        val width = currentSticker.width
                        val height = currentSticker.height
                        // A drawable sticker with no name returns here without adding a copy.
                        val imagePath = currentSticker.name ?: return
                        val matrix = Matrix(currentSticker.matrix)
                        controller.addDrawableSticker(width, height, imagePath, System.currentTimeMillis(), matrix)
                    }
                }
            }
            4 -> context.stickerController.deleteTextSticker()
            5 -> {
                val controller = context.stickerController
                val stickerView = controller.stickerView
                if (stickerView != null) {
                    val currentSticker = stickerView.currentSticker
                    if (currentSticker != null) {
                        val id = currentSticker.id
                        // The value of getDuration, truncated to Int, is used as the frame index
                        // of the new keyframe.
                        val frame = controller.framesPlayer.getDuration().toInt()
                        // getValues fills exactly nine floats, the full 3x3 matrix in row-major
                        // order.
                        val values = FloatArray(9)
                        currentSticker.matrix.getValues(values)
                        val keyframe = MatrixKeyframe(frame, values.toList())
                        // Replace any keyframe of this sticker at the same frame
                        val keyframes = KeyframeManager.keyframesById.getOrPut(id) { ArrayList() }
                        // With keyframes at frames 5 and 12 and a new one at 12, the old 12 is
                        // removed and the new one appended, leaving 5 and then the new 12. The
                        // list is appended to, not sorted.
                        keyframes.removeAll { it.frameIndex == keyframe.frameIndex }
                        keyframes.add(keyframe)
                        // Removes every stickerKeys entry whose key pair has this sticker id as
                        // its first element, and does so before listeners are notified.
                        KeyframeManager.stickerKeys.keys.removeIf { it.first == id }
                        KeyframeManager.notifyListeners()
                        controller.frameRangeContainer.findSliderByStickerId(id)?.invalidate()
                    }
                }
            }
            6 -> {
                val controller = context.stickerController
                val stickerView = controller.stickerView
                if (stickerView != null) {
                    val currentSticker = stickerView.currentSticker
                    if (currentSticker != null) {
                        val id = currentSticker.id
                        // removeKeyframe reports whether a keyframe existed at the current frame.
                        // Only then is the slider redrawn; otherwise the user is told there is
                        // none.
                        if (KeyframeManager.removeKeyframe(controller.framesPlayer.getDuration().toInt(), id)) {
                            controller.frameRangeContainer.findSliderByStickerId(id)?.invalidate()
                        } else {
                            val activity = controller.activity
                            ToastUtil.showToast(activity, 0, activity.getString(R.string.no_keyframe_at_frame_maker))
                        }
                    }
                }
            }
            7 -> {
                val controller = context.stickerController
                val activity = controller.activity
                // With no sticker view or no selected sticker, the branch returns without any
                // message.
                val core = controller.stickerView?.currentSticker?.id ?: return
                val frames = KeyframeManager.getKeyframes(core)
                if (frames.size > 0) {
                    val action = ProgressOrStickerAction(controller, core)
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_keyframes_maker, null)
                    val imageButton = contentView.findViewById<ImageButton>(com.garvelia.gif.feature.R.id.iv_cancel)
                    val button = contentView.findViewById<Button>(com.garvelia.gif.feature.R.id.tv_select_all)
                    val button3 = contentView.findViewById<Button>(com.garvelia.gif.feature.R.id.tv_ok)
                    val recyclerView = contentView.findViewById<RecyclerView>(com.garvelia.gif.feature.R.id.rv_keyframes)
                    val adapter = KeyframeAdapter(frames, DispatchFunction1(button3, activity, button, frames, 3))
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    recyclerView.adapter = adapter
                    val dialogBuilder = MaterialAlertDialogBuilder(activity)
                    dialogBuilder.setView(contentView)
                    val alertDialog = dialogBuilder.create()
                    imageButton.setOnClickListener { alertDialog.dismiss() }
                    // The dialog is created before both buttons are wired, so the OK handler (type
                    // 9) can dismiss it. Select-all uses type 8 with the adapter, the button and
                    // the activity.
                    button.setOnClickListener(MultiActionClickListener(adapter, button, activity, 8))
                    button3.setOnClickListener(MultiActionClickListener(alertDialog, adapter, action, 9))
                    alertDialog.show()
                } else {
                    ToastUtil.showToast(activity, 0, activity.getString(2131820930))
                }
            }
            8 -> {
                val controller = context.stickerController
                val activity = controller.activity
                val properties = (controller.stickerView?.currentSticker as? AdvanceTextSticker)?.textProperties
                if (properties == null) {
                    ToastUtil.showToast(activity, 0, activity.getString(2131821275))
                } else {
                    val file = File(activity.filesDir, "text_templates")
                    // mkdirs ensures the folder exists before listing it. If listFiles returns
                    // null, for example on an I/O error, the count is taken as 0.
                    file.mkdirs()
                    val listFiles = file.listFiles(ResourceFileFilter(1))
                    val size = listFiles?.size ?: 0
                    // Ask for confirmation once the template limit is reached
                    if (size >= 50) {
                        val dialogBuilder = MaterialAlertDialogBuilder(activity)
                        dialogBuilder.setTitle(2131821551)
                        // The limit of 50 is also passed as the format argument of the message, so
                        // the text shows the same number the check uses.
                        val string = activity.getString(2131821273, Integer.valueOf(50))
                        dialogBuilder.setMessage(string)
                        dialogBuilder.setPositiveButton(2131820653, DialogClickHandler(6, controller, properties))
                        dialogBuilder.setNegativeButton(R.string.cancel, null)
                        dialogBuilder.show()
                    } else {
                        // Below the limit, the template is saved straight away without asking.
                        controller.saveAsTemplate(properties)
                    }
                }
            }
            else -> dialog.dismiss()
        }
    }
}
