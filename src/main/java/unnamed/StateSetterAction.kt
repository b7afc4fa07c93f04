/*
 * A one-argument action whose state number selects a branch and casts target and the argument for
 * it. Branches update UI enablement, run a context-menu builder block, ask for confirmation before
 * acting on a text style, add a picked image as a sticker, test set membership, or record a chosen
 * watermark layout. Kind 15 returns a Boolean, and the other handled kinds return Unit. Any other
 * state throws.
 */
package unnamed

import androidx.compose.foundation.content.MediaType
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.nativeCanvas

class StateSetterAction(
    private val state: Int,
    private val target: Any?
) : Function1<Any?, Any?> {


    override fun invoke(newValue: Any?): Any? {
        return when (state) {
            6 -> {
                val activity = (target as com.garvelia.gif.custom.StickerManageActivity)
                val count = newValue as Int
                (activity.binding as com.garvelia.databinding.ActivityUserStickerManageBinding).actionButton
                    .isEnabled = count > 0
                kotlin.Unit
            }
            8 -> {
                val scope = (target as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope)
                val lambda = newValue as Function1<androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope, kotlin.Unit>
                // Applies the supplied builder block to the stored scope.
                lambda.invoke(scope)
                kotlin.Unit
            }
            12 -> {
                val fragment = (target as com.garvelia.common.addtext.template.TextTemplateStyleFragment)
                val style = newValue as com.garvelia.common.addtext.template.TextTemplateStyle
                val context = fragment.requireContext()
                val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                builder.setTitle(2131821550)
                builder.setMessage(2131821271)
                // Confirm hands the fragment and style to DialogClickHandler kind 7. Cancel has a
                // null listener, so it only closes the dialog.
                builder.setPositiveButton(R.string.confirm, DialogClickHandler(7, fragment, style))
                builder.setNegativeButton(R.string.cancel, null)
                builder.show()
                kotlin.Unit
            }
            14 -> {
                val fragment = (target as com.garvelia.gif.feature.gifmaker.imagesticker.UserImageStickerFragment)
                val file = newValue as java.io.File
                val path = file.absolutePath
                val activity = fragment.activity
                // Only a GifMakerActivity host receives the sticker path. A different host, or a
                // null activity when the fragment is detached, makes this a no-op.
                if (activity is com.garvelia.gif.feature.GifMakerActivity) {
                    activity.addImageSticker(path)
                }
                kotlin.Unit
            }
            15 -> {
                val selectedIds = (target as Set<Any?>)
                val sticker = newValue as com.garvelia.gif.feature.gifmaker.imagesticker.model.UserSticker
                // Returns whether the sticker's first component is in the selected set.
                selectedIds.contains(sticker.component1())
            }
            16 -> {
                val fragment = (target as com.garvelia.gif.feature.watermark.WatermarkLayoutFragment2)
                val layout = newValue as com.garvelia.gif.feature.watermark.WatermarkLayout
                fragment.selectedLayout = layout
                // selectedLayout is stored before notifying, and nothing is notified when listener
                // is null.
                fragment.listener?.invoke(layout)
                kotlin.Unit
            }
            else -> throw IllegalArgumentException("kind $state")
        }
    }
}
