/*
 * Handles clicks for the video-to-GIF config dialog, with action selecting what the click does. It
 * can adjust the resolution, save, save toward the watermark step behind a frame limit, rename, or
 * pick an fps. Each editing callback writes its result back into the dialog's fields and binding.
 * It then re-applies trim settings when the trim start is nonzero, so the GIF settings follow the
 * new value.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.ToastUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.garvelia.R
import com.garvelia.gif.feature.dialog.FpsAdapter
import com.garvelia.gif.feature.dialog.RenameDialog
import com.garvelia.gif.feature.dialog.ResolutionAdjustDialog
import com.garvelia.gif.feature.dialog.VideoToGIFConfigDialogV2
import com.garvelia.gif.feature.video.FpsSelectionDialog

class VideoConfigClickListener(val dialog: VideoToGIFConfigDialogV2, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Without a chosen size, derive it from the video size and the scale setting
                val sourceW = dialog.targetSize?.first ?: (dialog.videoWidth * (dialog.scaleValue / 10.0f)).toInt()
                // Example: a 1920x1080 video with scaleValue 5 gives 960x540. Dividing by 10.0f
                // keeps the fraction instead of truncating it to zero.
                val sourceH = dialog.targetSize?.second ?: (dialog.videoHeight * (dialog.scaleValue / 10.0f)).toInt()
                // The callback gets the new size and a scale, which is truncated to Int before it
                // is stored and passed to the resolution chips.
                ResolutionAdjustDialog(dialog.context, dialog.videoWidth, dialog.videoHeight, sourceW, sourceH) { newW, newH, scale ->
                    dialog.targetSize = Pair(newW, newH)
                    dialog.scaleValue = scale.toInt()
                    dialog.binding.resolutionTextView.text = "${newW}x${newH}"
                    dialog.updateResolutionChips(scale.toInt(), dialog.binding.quality.progress)
                    if (dialog.state.trimStartMs != 0L) {
                        dialog.applyTrimToGifSettings(true)
                    }
                }.show()
            }
            1 -> dialog.saveGif(false)
            2 -> {
                // Above 300 estimated frames only a toast is shown and nothing is saved. Exactly
                // 300 is still allowed.
                if (dialog.estimatedFrameCount() > 300) {
                    val ctx = dialog.context
                    ToastUtil.showToast(ctx, 0, ctx.getString(R.string.frame_limit_exceeded, 300))
                } else {
                    dialog.saveGif(sendToWaterMark = true)
                }
            }
            3 -> {
                val ctx = dialog.context
                val oldName = dialog.binding.fileNameText.text.toString()
                // The rename is applied through renameDialog.onRename when the positive button is
                // pressed. The input UI itself is built below.
                val renameDialog = RenameDialog(ctx, oldName) { newName ->
                    dialog.binding.fileNameText.text = newName
                    if (dialog.state.trimStartMs != 0L) {
                        dialog.applyTrimToGifSettings(true)
                    }
                }
                val contentView = LayoutInflater.from(ctx).inflate(2131427445, null)
                val nameInput = contentView.findViewById<EditText>(2131231961)
                // The .gif suffix is display only. onRename receives just the text typed in the
                // EditText.
                contentView.findViewById<TextInputLayout>(2131231377).suffixText = ".gif"
                nameInput.setText(oldName)
                val builder = MaterialAlertDialogBuilder(ctx)
                builder.setTitle(2131820828)
                builder.setView(contentView)
                builder.setPositiveButton(2131820711) { _, _ -> renameDialog.onRename(nameInput.text.toString()) }
                // A null listener means the negative button only dismisses the dialog.
                builder.setNegativeButton(2131820698, null)
                builder.show()
            }
            else -> {
                val fpsDialog = FpsSelectionDialog()
                val ctx = dialog.context
                val options = dialog.fpsOptions
                // The fps is stored both as the view's tag and as formatted text.
                val onFpsSelected: (Int) -> Unit = { fps ->
                    dialog.binding.fpsText.setTag(fps)
                    dialog.binding.fpsText.text = dialog.context.getString(R.string.fps_format_no_space, fps)
                    if (dialog.state.trimStartMs != 0L) dialog.applyTrimToGifSettings(true)
                }
                val recyclerView = RecyclerView(ctx)
                recyclerView.layoutManager = LinearLayoutManager(ctx)
                recyclerView.adapter = FpsAdapter(options) { fps ->
                    onFpsSelected(fps)
                    // This dismisses the alert stored in fpsDialog.dialog. The field is assigned
                    // before show, so it is set by the time a row can be tapped.
                    fpsDialog.dialog?.dismiss()
                }
                val builder = MaterialAlertDialogBuilder(ctx)
                builder.setTitle(2131821507)
                builder.setNegativeButton(2131820698, null)
                builder.setView(recyclerView)
                val alertDialog = builder.create()
                // The alert must be stored here before showing, or the adapter callback would have
                // nothing to dismiss.
                fpsDialog.dialog = alertDialog
                alertDialog.show()
            }
        }
    }
}
