/*
 * Builds a horizontal banner that inflates layout_partial_access_banner into itself and hides
 * itself when the select_more button in that layout is tapped.
 */
package com.github.pelvenor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.AttrRes
import androidx.viewbinding.ViewBindings

import com.github.pelvenor.R
import com.google.android.material.button.MaterialButton

class PartialAccessBanner @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr){
    init {
        orientation = LinearLayout.HORIZONTAL
        val root = LayoutInflater.from(context).inflate(R.layout.layout_partial_access_banner, this, false)
        addView(root)
        // Throws a NullPointerException naming the resource when the inflated layout lacks
        // select_more, so a broken layout fails while the banner is being constructed.
        val selectMore = ViewBindings.findChildViewById<MaterialButton>(root, R.id.select_more)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.select_more)
            )
        // Sets this banner's own visibility, so the whole banner disappears; nothing in this class
        // shows it again.
        selectMore.setOnClickListener{
            visibility = GONE
        }
    }
}
