/*
 * A card-styled bottom button that reads the optional mbb_text attribute, inflates its layout into
 * itself and applies a shape overlay. Clicks on the inner bottom_action button are passed to
 * whatever listener was given to the card, with the card as the clicked view. setOnClickListener
 * on the card stores that listener, and the inner button reads it at click time.
 */
package com.media.images.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.media.images.R
import kotlin.jvm.JvmOverloads

class MaterialBottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.materialCardViewElevatedStyle
) : MaterialCardView(context, attrs, defStyle) {

    var layoutContainer: View? = null
    /**
     * Stays the empty string when no attributes are passed, but becomes null when attributes exist
     * without mbb_text, because getString returns null for an absent attribute.
     */
    private var text: String? = ""
    private var clickListener: OnClickListener? = null

    init {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        attrs?.let {
            var styledAttrs: TypedArray? = null
            try {
                styledAttrs = context.obtainStyledAttributes(it, R.styleable.MaterialBottomButton, defStyle, 0)
                text = styledAttrs.getString(R.styleable.MaterialBottomButton_mbb_text)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    styledAttrs?.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // inflate
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_bottom_button, this, true)
        layoutContainer = findViewById(R.id.layout_container)


        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.ShapeAppearanceOverlay_App_Card_Media
        ).build()
        setShapeAppearanceModel(shapeAppearanceModel)

        findViewById<MaterialButton>(R.id.bottom_action).apply {
            setOnClickListener {
                // The listener is read on each click, so one set after construction still works;
                // while it is null a click does nothing.
                clickListener?.onClick(this@MaterialBottomButton)
            }
            setText(this@MaterialBottomButton.text)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Clips children to the card's outline so the inner content follows the shape applied in
        // init.
        setClipToOutline(true)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        this.clickListener = l
    }
}
