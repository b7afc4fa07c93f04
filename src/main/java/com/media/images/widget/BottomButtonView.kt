/*
 * A card that inflates a layout holding one MaterialButton, copies the optional btnText attribute
 * onto it, and exposes that button along with two helpers that forward text and click listeners to
 * the inner button rather than to the card.
 */
package com.media.images.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.media.images.R
import kotlin.jvm.JvmOverloads

class BottomButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    val button: MaterialButton

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_bottom_button, this, true)
            .findViewById<View>(R.id.bt_bottom)

        // The cast throws if the bt_bottom view in the inflated layout is not a MaterialButton.
        button = view as MaterialButton

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomButtonView)

        typedArray.getString(R.styleable.BottomButtonView_btnText)?.let { text ->
            button.text = text
        }

        typedArray.recycle()
    }

    fun setButtonText(text: String) {
        button.text = text
    }

    fun setOnButtonClickListener(listener: View.OnClickListener) {
        button.setOnClickListener(listener)
    }
}
