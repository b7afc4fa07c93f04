/*
 * Callback bound to a VideoToGIFConfigDialogV2. Kind 0 applies a chosen FpsOption and refreshes
 * the dialog's labels and warnings, while any other kind takes a String and puts it in the file
 * name field.
 */
package unnamed

import com.lorretec.utils.ToastUtil
import com.garvelia.gif.feature.dialog.VideoToGIFConfigDialogV2
import com.garvelia.gif.model.FpsOption

class VideoConfigLambda(
    private val dialog: VideoToGIFConfigDialogV2,
    private val kind: Int,
) : (Any?) -> Any? {
    // kind 0: FpsOption click -> update dialog info text + warnings
    // kind 1: text input -> show it in the dialog (toast if empty)
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val fpsOption = value as FpsOption
                // Stored before the refresh calls below, so they run after the new option is in
                // place.
                dialog.selectedFps = fpsOption
                dialog.binding.fpsText.text = dialog.context.getString(R.string.fps_value_features, fpsOption.fps)
                dialog.binding.infoText.text = dialog.buildInfoText()
                dialog.updateSpeedLabel()
                dialog.updateWarningColor()
                dialog.updateWarningVisibility()
                return Unit
            }
            else -> {
                val trimmed = value as String
                // An empty string shows a toast and leaves fileNameText unchanged.
                if (trimmed.length == 0) {
                    ToastUtil.showToast(dialog.context, 0, dialog.context.getString(R.string.file_name_empty_features))
                } else {
                    dialog.binding.fileNameText.setText(trimmed)
                }
                return Unit
            }
        }
    }
}
