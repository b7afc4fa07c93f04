/*
 * Bundles five unrelated two-argument callbacks into one Function2 class, choosing the body by
 * kind and always returning Unit. Kinds 0, 1 and 3 forward the captured object and the composer to
 * composable functions. Kind 2 renders the content of a single pager page. Any other kind applies
 * a picked colour to a TextStrokeFragment. The first constructor always sets kind 0 and does not
 * store its changed argument.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.foundation.pager.PagerIntervalContent
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material3.SnackbarHostKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

import com.garvelia.common.addtext.TextStrokeFragment
import com.garvelia.common.color.ColorSource
import com.garvelia.gif.feature.batch.BatchCompressCallbacks
import com.garvelia.gif.feature.batch.BatchCompressScreenKt

/**
 * Two-argument lambda whose body is selected by [kind]; [captured] and [key] are the
 * values captured by the selected body.
 */
class UiActionLambda : Function2<Any?, Any?, Any?> {
    val kind: Int
    val captured: Any?
    val key: Int

    constructor(modifier: Modifier, changed: Int, key: Int) {
        kind = 0
        captured = modifier
        this.key = key
    }

    constructor(key: Int, kind: Int, captured: Any?) {
        this.kind = kind
        this.captured = captured
        this.key = key
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // Kind 0 passes key unchanged as the last argument, while kinds 1 and 3 OR it with 1
            // before passing it on.
            0 -> AndroidCursorHandle_androidKt.b(captured as Modifier, first as Composer, RecomposeScopeImplKt.a(1), key)
            1 -> BatchCompressScreenKt.d(captured as BatchCompressCallbacks, first as Composer, RecomposeScopeImplKt.a(key or 1))
            2 -> {
                val provider = captured as PagerLazyLayoutItemProvider
                val composer = first as Composer
                val flags = second as Int
                // When composer.B returns false, the page content is not invoked and composer.u is
                // called instead.
                if (composer.B(flags and 1, (flags and 3) != 2)) {
                    // Resolve the page's interval and invoke its item content with the local index.
                    val interval = (provider.b.c() as MutableIntervalList<*>).b(key)
                    // For example, key 7 with interval.a 5 hands index 2 to the item content.
                    val localIndex = key - interval.a
                    val item = (interval.c as PagerIntervalContent).b
                    item.invoke(PagerScopeImpl, localIndex, composer, 0)
                } else {
                    composer.u()
                }
            }
            3 -> SnackbarHostKt.a(captured as SnackbarHostState, first as Composer, RecomposeScopeImplKt.a(key or 1))
            else -> {
                val fragment = captured as TextStrokeFragment
                val color = first as Int
                val source = second as ColorSource
                // Colour results that carry a different request key are ignored, so only the
                // picker request this lambda was created for can change the fragment.
                if (fragment.pickerRequestKey == key) {
                    // With the stroke toggle on, the colour goes to the current stroke; otherwise
                    // it is applied as the plain colour.
                    if (fragment.layoutStroke.binding.toggle.isChecked) {
                        fragment.applyStrokeColor(fragment.currentStroke, color, source)
                    } else {
                        fragment.applyColor(color, source)
                    }
                }
            }
        }
        return Unit
    }
}
