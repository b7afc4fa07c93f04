package unnamed

import android.animation.ValueAnimator
import android.widget.ImageButton
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.github.lorlezo.BaseMediaSelectActivity
import com.github.lorlezo.BaseMotionSelectActivity
import com.github.pelvenor.BaseMultiImagePickerActivity
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.FadeThroughDrawable
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.progressindicator.DeterminateDrawable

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
				var layoutParams = binding.contentLayout.getLayoutParams()
				layoutParams.height = animatedValue
				val currentBinding = activity.binding
				currentBinding.contentLayout.setLayoutParams(layoutParams)
			}

			3 -> {
				val drawable = this.target as DeterminateDrawable
				// The animator's raw fraction goes through the drawable's own interpolator before
				// it is stored.
				drawable.q.e = drawable.v.getInterpolation(drawable.u.getAnimatedFraction())
			}

			4 -> {
				val drawerLayout = this.target as DrawerLayout
				// 0x99000000 scrim with its alpha driven by the animation fraction
				drawerLayout.setScrimColor(
					ColorUtils.f(-1728053248, AnimationUtils.c(DrawerLayoutUtils.a, animation.getAnimatedFraction(), 0))
				)
			}

			5 -> {
				val layout = this.target as ClippableRoundedCornerLayout
				val animatedValue = animation.getAnimatedValue() as FloatArray
				// The current bounds are passed unchanged. Only the animated array varies from
				// frame to frame.
				layout.a(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom(), animatedValue)
			}

			7 -> {
				(this.target as FadeThroughDrawable).a(animation.getAnimatedValue() as Float)
			}

			6 -> {
				val drawable = this.target as DrawerArrowDrawable
				val animatedValue = animation.getAnimatedValue() as Float
				// Equal values skip invalidateSelf, which avoids a redraw when the animator
				// repeats a value.
				if (drawable.i != animatedValue) {
					drawable.i = animatedValue
					drawable.invalidateSelf()
				}
			}

			else -> {
				(this.target as ImageButton).setAlpha(animation.getAnimatedValue() as Float)
			}
		}
	}
}
