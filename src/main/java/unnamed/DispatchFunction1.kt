/*
 * Handles a one-argument callback whose behaviour is chosen by id. Only id 3 is handled: it takes
 * a selected count and updates the save button and the select-all toggle. Any other id throws
 * IllegalArgumentException. The four constructor values are cast to fixed types, so passing the
 * wrong types fails with ClassCastException at call time, not at construction.
 */
package unnamed

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import com.garvelia.gif.feature.GifMakerActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DispatchFunction1(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val id: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (id) {
      3 -> {
        val saveButton = first as Button
        val context: Context = second as GifMakerActivity
        val uncheckAllButton: TextView = third as Button
        val slots = fourth as List<*>
        // The callback argument must be the number of selected slots.
        val count = p1 as Int
        saveButton.text = "${context.getString(R.string.button_ok)} ($count)"
        // A count of 0 disables saving; any positive count enables it.
        saveButton.isEnabled = count > 0
        // With 5 slots, a count of 5 shows unselect_all and a count of 3 shows select_all, so the
        // toggle offers the opposite of the current state.
        uncheckAllButton.text = context.getString(if (count == slots.size) R.string.unselect_all else R.string.select_all)
        return Unit
      }
      else -> throw IllegalArgumentException("kind $id")
    }
  }
}
