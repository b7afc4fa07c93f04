package unnamed

import androidx.compose.foundation.content.MediaType
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.nativeCanvas
import kotlinx.coroutines.sync.MutexImpl

/**
 * State selects the branch, and target and the argument are cast per branch. Every branch returns
 * Unit except 10, 11 and 15.
 */
class StateSetterAction(
    private val state: Int,
    private val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Always selects state 17, which falls to the else branch. The owner argument is not stored.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(17, mutex)

    override fun invoke(newValue: Any?): Any? {
        return when (state) {
            0 -> {
                (target as androidx.compose.runtime.SnapshotMutableDoubleStateImpl).doubleValue = newValue as Double
                kotlin.Unit
            }
            1 -> {
                (target as androidx.compose.runtime.SnapshotMutableFloatStateImpl).floatValue = newValue as Float
                kotlin.Unit
            }
            2 -> {
                (target as androidx.compose.runtime.SnapshotMutableIntStateImpl).intValue = newValue as Int
                kotlin.Unit
            }
            3 -> {
                (target as androidx.compose.runtime.SnapshotMutableLongStateImpl).longValue = newValue as Long
                kotlin.Unit
            }
            4 -> {
                (target as androidx.compose.runtime.SnapshotMutableStateImpl<Any?>).value = newValue
                kotlin.Unit
            }
            5 -> {
                val scatterSet = target as androidx.collection.MutableScatterSet<Any?>
                // State objects record a read with flag 4 before being added. Any other value is
                // only added.
                if (newValue is androidx.compose.runtime.snapshots.StateObjectImpl) {
                    newValue.`recordReadIn_h_f27i8$runtime`(4)
                }
                scatterSet.add(newValue)
                kotlin.Unit
            }
            6 -> {
                val activity = (target as com.garvelia.gif.custom.StickerManageActivity)
                val count = newValue as Int
                (activity.binding as com.garvelia.databinding.ActivityUserStickerManageBinding).actionButton
                    .isEnabled = count > 0
                kotlin.Unit
            }
            7 -> {
                val drawable = (target as android.graphics.drawable.Drawable)
                val drawScope = newValue as androidx.compose.ui.graphics.drawscope.DrawScope
                val canvas = drawScope.u1().a()
                // the packed size holds the width in the high 32 bits and the height in the low 32 bits
                drawable.setBounds(0, 0, Float.fromBits((drawScope.e() shr 32).toInt()).toInt(), Float.fromBits((drawScope.e() and 0xffffffffL).toInt()).toInt())
                drawable.draw(canvas.nativeCanvas)
                kotlin.Unit
            }
            8 -> {
                val scope = (target as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope)
                val lambda = newValue as Function1<androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope, kotlin.Unit>
                lambda.invoke(scope)
                kotlin.Unit
            }
            9 -> {
                val modifierNode = (target as androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode)
                modifierNode.u
                throw NullPointerException()
            }
            10 -> {
                val modifierNode = (target as MediaTypesProvider)
                val clipDescription = (newValue as DragAndDropEvent).a.clipDescription
                val contentTypes = modifierNode.invoke() as Iterable<MediaType>
                // True if any provided type is MediaType.c or the clip description has that type's
                // MIME string. An empty list gives false.
                contentTypes.any { contentType -> contentType == MediaType.c || clipDescription.hasMimeType(contentType.a) }
            }
            11 -> {
                val scrollerPosition = (target as androidx.compose.foundation.text.TextFieldScrollerPosition)
                // Clamps so that a stays within 0..b and returns the delta actually applied. With
                // a=10 and b=30, a delta of 25 gives 20 (a becomes 30), and -15 gives -10 (a
                // becomes 0).
                var adjusted = newValue as Float
                val requested = scrollerPosition.a.floatValue + adjusted
                if (requested > scrollerPosition.b.floatValue) {
                    adjusted = scrollerPosition.b.floatValue - scrollerPosition.a.floatValue
                } else if (requested < 0f) {
                    adjusted = -scrollerPosition.a.floatValue
                }
                val newScroll = scrollerPosition.a.floatValue + adjusted
                scrollerPosition.a.floatValue = newScroll
                adjusted
            }
            12 -> {
                val fragment = (target as com.garvelia.common.addtext.template.TextTemplateStyleFragment)
                val style = newValue as com.garvelia.common.addtext.template.TextTemplateStyle
                val context = fragment.requireContext()
                val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                builder.setTitle(2131821550)
                builder.setMessage(2131821271)
                // Confirming runs DialogClickHandler branch 7 with this fragment and style. The
                // negative button only closes the dialog.
                builder.setPositiveButton(2131820711, DialogClickHandler(7, fragment, style))
                builder.setNegativeButton(2131820698, null)
                builder.show()
                kotlin.Unit
            }
            13 -> {
                val serializer = (target as kotlinx.serialization.internal.TripleSerializer<Any, Any, Any>)
                val builder = newValue as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // Elements are named first, second and third in the same order as the triple's
                // components.
                builder.a("first", serializer.a.descriptor)
                builder.a("second", serializer.b.descriptor)
                builder.a("third", serializer.c.descriptor)
                kotlin.Unit
            }
            14 -> {
                val fragment = (target as com.garvelia.gif.feature.gifmaker.imagesticker.UserImageStickerFragment)
                val file = newValue as java.io.File
                val path = file.absolutePath
                val activity = fragment.activity
                // The sticker is added only when the host is GifMakerActivity. A detached
                // fragment, whose activity is null, is ignored.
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
                // The selection is stored even when no listener is set.
                fragment.selectedLayout = layout
                fragment.listener?.invoke(layout)
                kotlin.Unit
            }
            else -> {
                // Handles state 17 and any unknown state by unlocking with a null owner.
                val mutexImpl = (target as kotlinx.coroutines.sync.MutexImpl)
                mutexImpl.a(null)
                kotlin.Unit
            }
        }
    }
}
