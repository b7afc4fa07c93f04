/*
 * Supplies one value for a Compose text context-menu toolbar when invoked, with the mode choosing
 * which. Mode 0 yields TextContextMenuData and mode 1 a Rect. Both pass a labelled callback
 * wrapping a Ref to toolbarProvider.e.e, then read the Ref and throw if it is still null. Mode 2
 * computes the rectangle that mode 1 wraps: dataProvider's Rect for the layout coordinates,
 * shifted by a position offset, or Rect.Zero when the coordinates fail d().
 */
package unnamed

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class TextContextMenuSupplier(
    private val toolbarProvider: AndroidTextContextMenuToolbarProvider,
    private val dataProvider: TextContextMenuDataProvider,
    private val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        if (mode == 0) {
            val dataBuilderScope = toolbarProvider.f
            val function = DataProviderFunction(2, dataProvider)
            val result = Ref.ObjectRef<Any?>()
            // The Ref starts null. If this call returns without the Ref being filled, the next
            // line throws as an unset lateinit would.
            toolbarProvider.e.e("dataBuilder", dataBuilderScope, ResultRefFunction(1, result, function))
            val element = result.element
                ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            return element as TextContextMenuData
        } else if (mode == 1) {
            val positionerScope = toolbarProvider.g
            // Mode 1 wraps a mode-2 supplier with the same providers, so the rectangle is computed
            // only when that function is invoked.
            val function = TextContextMenuSupplier(toolbarProvider, dataProvider, 2)
            val result = Ref.ObjectRef<Any?>()
            toolbarProvider.e.e("positioner", positionerScope, ResultRefFunction(1, result, function))
            val element = result.element
                ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            return element as Rect
        } else {
            // Any mode other than 0 or 1 ends up here.
            val layoutCoordinates = toolbarProvider.c.invoke() as LayoutCoordinates
            val attachedLayoutCoordinates = if (layoutCoordinates.d()) layoutCoordinates else null
            if (attachedLayoutCoordinates == null) {
                return Rect.Zero
            }
            // The provider's Rect is shifted by the Offset that W returns for Offset.Zero. For
            // example, a Rect from (10, 5) to (30, 15) with an offset of (100, 200) becomes (110,
            // 205) to (130, 215).
            return dataProvider.H1(attachedLayoutCoordinates).translate(attachedLayoutCoordinates.W(Offset.Zero))
        }
    }
}
