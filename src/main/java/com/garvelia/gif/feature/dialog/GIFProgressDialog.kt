/*
 * Shows a non-cancelable dialog from a fixed layout. The window is sized to its content and sits
 * on a rounded background drawn in code.
 */
package com.garvelia.gif.feature.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.WindowManager
import com.lorretec.utils.UiUtil
import com.garvelia.R

class GIFProgressDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gif_progress)

        window?.apply {
            // A 16dp radius converted to pixels, so the corners look the same across screen
            // densities.
            val cornerRadiusPx = UiUtil.dpToPx(this@GIFProgressDialog.context, 16f)

            val shape = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                // The fill colour is read through the dialog's context, so it follows that
                // context's resources and theme.
                setColor(ColorStateList.valueOf(this@GIFProgressDialog.context.getColor(R.color.bgColor)))
                cornerRadius = cornerRadiusPx.toFloat()
            }
            setBackgroundDrawable(shape)
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        setCancelable(false)
    }

}
