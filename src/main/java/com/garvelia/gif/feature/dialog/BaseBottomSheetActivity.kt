/*
 * Hosts a subclass's layout inside a sheet anchored to the bottom of the screen over a scrim, with
 * all setup done in a final onCreate. Subclasses only supply getLayoutResId. That layout is
 * inflated into the sheet container, which is sized to a share of the display height. The sheet
 * then slides up from below while the scrim fades in, and it closes with no window transition.
 */
package com.garvelia.gif.feature.dialog

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garvelia.R
import unnamed.ClickActionHandler

abstract class BaseBottomSheetActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    lateinit var scrim: View
    lateinit var sheet: FrameLayout

    /**
     * Called once from onCreate, after the base layout is set and before the sheet is sized.
     */
    abstract fun getLayoutResId(): Int

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Consumes back presses so the sheet is not dismissed by the back key
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            },
        )

        setContentView(R.layout.activity_base_bottom_sheet)

        window?.run {
            setGravity(Gravity.BOTTOM)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(null)
            // A null background with a translucent pixel format lets the faded scrim show what
            // lies behind the window.
            attributes = attributes.apply { format = PixelFormat.TRANSLUCENT }
        }

        scrim = findViewById(R.id.scrim)
        sheet = findViewById(R.id.sheetContainer)

        // Passing the sheet without attaching gives the content layout params from the sheet;
        // addView then attaches it.
        val content = layoutInflater.inflate(getLayoutResId(), sheet, false)
        sheet.addView(content)

        val heightPixels = resources.displayMetrics.heightPixels
        val sheetLayoutParams = sheet.layoutParams as FrameLayout.LayoutParams
        // Example: on a 2000-pixel-tall display the sheet is 1360 pixels high, and toInt drops any
        // fraction.
        sheetLayoutParams.height = (heightPixels * 0.68f).toInt()
        sheetLayoutParams.gravity = Gravity.BOTTOM
        sheet.layoutParams = sheetLayoutParams

        scrim.setOnClickListener(ClickActionHandler(0, this))
        sheet.setOnClickListener(ClickActionHandler(1))

        // Starting one full sheet height below its resting place means the 300 ms move to 0 slides
        // the sheet fully into view. The scrim fades from 0 to 0.6 over the same time.
        sheet.translationY = sheetLayoutParams.height.toFloat()
        scrim.alpha = 0f
        sheet.animate().translationY(0f).setDuration(300).setInterpolator(DecelerateInterpolator(1.5f)).start()
        scrim.animate().alpha(0.6f).setDuration(300).start()
    }

    /**
     * Only delegates to the superclass, and being final stops subclasses from changing touch
     * dispatch.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean = super.dispatchTouchEvent(ev)

    final override fun finish() {
        super.finish()
        // Runs after super.finish with 0 for both animations, so the activity closes without a
        // window transition.
        overridePendingTransition(0, 0)
    }
}
