package unnamed

import android.animation.ValueAnimator
import android.widget.ImageButton
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.github.lorlezo.BaseMediaSelectActivity
import com.github.lorlezo.BaseMotionSelectActivity
import com.github.pelvenor.BaseMultiImagePickerActivity
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.FadeThroughDrawable

// Applies an animator's current value to one of several targets selected by [kind].
class AnimatorUpdateDispatcher(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

	public override fun onAnimationUpdate(animation: ValueAnimator) {
		when (this.kind) {
			0 -> {
				val activity = this.target as BaseMediaSelectActivity
				val animatedValue = animation.getAnimatedValue() as Int
				val binding = activity.binding
				// The params object is changed in place and then set again. setLayoutParams is
				// what requests a new layout, so without it the height change would not be
				// applied.
				var layoutParams = binding.folderList.getLayoutParams()
				layoutParams.height = animatedValue
				val currentBinding = activity.binding
				currentBinding.folderList.setLayoutParams(layoutParams)
			}

			1 -> {
				val activity = this.target as BaseMotionSelectActivity
				val animatedValue = animation.getAnimatedValue() as Int
				val binding = activity.binding
				var layoutParams = binding.folderList.getLayoutParams()
				layoutParams.height = animatedValue
				val currentBinding = activity.binding
				currentBinding.folderList.setLayoutParams(layoutParams)
			}

			2 -> {
				val activity = this.target as BaseMultiImagePickerActivity
				val animatedValue = animation.getAnimatedValue() as Int
				val binding = activity.binding
				var layoutParams = binding.headerLayout.getLayoutParams()
				layoutParams.height = animatedValue
				val currentBinding = activity.binding
				currentBinding.headerLayout.setLayoutParams(layoutParams)
			}

			// Kinds 3 and 4 were copies of Material's own listeners (DeterminateDrawable's
			// amplitude animator, DrawerLayoutUtils' scrim fade); they read private members, and
			// the library runs its own copies.

			5 -> {
				val layout = this.target as ClippableRoundedCornerLayout
				val animatedValue = animation.getAnimatedValue() as FloatArray
				// The current bounds are passed unchanged. Only the animated array varies from
				// frame to frame.
				layout.updateClipBoundsAndCornerRadii(layout.getLeft().toFloat(), layout.getTop().toFloat(), layout.getRight().toFloat(), layout.getBottom().toFloat(), animatedValue)
			}

			7 -> {
				(this.target as FadeThroughDrawable).setProgress(animation.getAnimatedValue() as Float)
			}

			6 -> {
				val drawable = this.target as DrawerArrowDrawable
				val animatedValue = animation.getAnimatedValue() as Float
				// setProgress skips invalidateSelf for an equal value, which avoids a redraw when
				// the animator repeats a value.
				drawable.progress = animatedValue
			}

			else -> {
				(this.target as ImageButton).setAlpha(animation.getAnimatedValue() as Float)
			}
		}
	}
}
