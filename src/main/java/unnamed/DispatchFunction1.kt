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
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.LegacyTextFieldState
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

/**
 * Holds five lambdas selected by id. Each branch casts the four captured values and p1 to its own
 * types, so a mismatched id throws ClassCastException.
 */
class DispatchFunction1(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val id: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (id) {
      0 -> {
        val animatable = first as Animatable<Any?, AnimationVector>
        val endState = second as AnimationState<Any?, AnimationVector>
        val block = third as ((Animatable<Any?, AnimationVector>) -> Unit)?
        val clampingNeeded = fourth as Ref.BooleanRef
        val frame = p1 as AnimationScope<Any?, AnimationVector>
        val internalState = animatable.c
        SuspendAnimationKt.j(frame, internalState)
        val clampedValue = animatable.b(frame.value)
        // On a clamp, both states take the clamped value, block still runs once, the animation is
        // cancelled, and clampingNeeded records that the run stopped this way.
        if (clampedValue != frame.value) {
          internalState.b.value = clampedValue
          endState.b.value = clampedValue
          if (block != null) {
            block.invoke(animatable)
          }

          frame.cancelAnimation()
          clampingNeeded.element = true
        } else if (block != null) {
          block.invoke(animatable)
        }

        return Unit
      }
      1 -> {
        val state = first as LegacyTextFieldState
        val inputService = second as TextInputService
        val value = third as TextFieldValue
        val imeOptions = fourth as ImeOptions
        val scope = p1 as DisposableEffectScope
        // A session starts only when state.b() is true; either way, an empty onDispose is
        // returned.
        if (state.b()) {
          val processor = state.d
          val onValueChange = state.v
          val onImeActionPerformed = state.w
          val ref = Ref.ObjectRef<TextInputSession>()
          // The callback reads the session through ref, which is filled only after the session is
          // created below.
          val onEditCommand = RemoveItemCallback(processor, onValueChange, ref, 14)
          val platformService = inputService.a
          platformService.d(value, imeOptions, onEditCommand, onImeActionPerformed)
          val session = TextInputSession(inputService, platformService)
          inputService.b.set(session)
          ref.element = session
          state.e = session
        }

        return scope.onDispose { }
      }
      2 -> {
        val toolingOverride = first as MutableState<State<Long>?>
        val transition = second as InfiniteTransition
        val previousDurationScale = third as Ref.FloatRef
        val coroutineScope = fourth as CoroutineScope
        val frameTimeNanos = p1 as Long
        // A tooling override, when set, replaces the frame clock.
        val currentTimeNanos = toolingOverride.value?.value ?: frameTimeNanos
        val animations = transition.a
        // Restart timing on the first frame or when the duration scale changed
        if (transition.c == Long.MIN_VALUE || previousDurationScale.element != SuspendAnimationKt.i(coroutineScope.coroutineContext)) {
          transition.c = frameTimeNanos
          animations.forEach { it.h = true }
          previousDurationScale.element = SuspendAnimationKt.i(coroutineScope.coroutineContext)
        }

        val durationScale = previousDurationScale.element
        if (durationScale == 0.0F) {
          // Animations are disabled: jump straight to the target values
          animations.forEach {
            val animationState = it as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
            animationState.d.value = animationState.f.c
            animationState.h = true
          }
        } else {
          // Scale 0 is handled above, so there is no division by zero. For example, 1_000_000_000
          // ns elapsed at scale 2.0 gives 500_000_000 ns of play time.
          val playTimeNanos = ((currentTimeNanos - transition.c) / durationScale).toLong()
          var allFinished = true
          animations.forEach {
            val animationState = it as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
            var finished = animationState.g
            if (!finished) {
              transition.b.value = false
              // When h is set, the start is rebased to the current play time, so elapsed time
              // restarts from zero.
              if (animationState.h) {
                animationState.h = false
                animationState.i = playTimeNanos
              }

              val elapsedNanos = playTimeNanos - animationState.i
              animationState.d.value = animationState.f.f(elapsedNanos)
              finished = animationState.f.e(elapsedNanos)
              animationState.g = finished
            }

            if (!finished) {
              allFinished = false
            }
          }

          // This stays true while any animation is still unfinished.
          transition.d.value = !allFinished
        }

        return Unit
      }
      3 -> {
        val saveButton = first as Button
        val context: Context = second as GifMakerActivity
        val uncheckAllButton: TextView = third as Button
        val slots = fourth as List<*>
        val count = p1 as Int
        saveButton.text = "${context.getString(2131820726)} ($count)"
        // Shows the count in parentheses and disables saving at zero.
        saveButton.isEnabled = count > 0
        // Uses one label when every slot is counted and another otherwise.
        uncheckAllButton.text = context.getString(if (count == slots.size) 2131820953 else 2131821424)
        return Unit
      }
      4 -> {
        val prefetchState = first as LazyLayoutPrefetchState
        val itemContentFactory = second as LazyLayoutItemContentFactory
        val subcomposeLayoutState = third as SubcomposeLayoutState
        val prefetchScheduler = fourth as PrefetchScheduler
        val scope = p1 as DisposableEffectScope
        prefetchState.d = PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, prefetchScheduler)
        // The provider exists only for the effect's lifetime and is cleared on dispose.
        return scope.onDispose { prefetchState.d = null }
      }
      else -> {
        val previousValue = first as Ref.FloatRef
        val scrollingLogic = second as MouseWheelScrollingLogic
        val nestedScrollScope = third as NestedScrollScope
        val onAnimationStep = fourth as androidx.compose.foundation.gestures.d
        val frame = p1 as AnimationScope<Float, AnimationVector1D>
        // frame.value is cumulative, so the delta is measured from the last value applied.
        val scrollDelta: Float = frame.value - previousValue.element
        if (!MouseWheelScrollableKt.a(scrollDelta)) {
          // When the unconsumed part passes the check, the animation is cancelled without
          // advancing previousValue.
          val remainingScroll: Float = scrollDelta - scrollingLogic.a(nestedScrollScope, scrollDelta)
          if (!MouseWheelScrollableKt.a(remainingScroll)) {
            frame.cancelAnimation()
            return Unit
          }
          previousValue.element += scrollDelta
        }

        // A true result from onAnimationStep ends the animation.
        if (onAnimationStep.invoke(previousValue.element) as Boolean) {
          frame.cancelAnimation()
        }

        return Unit
      }
    }
  }
}
