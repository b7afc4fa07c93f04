/*
 * Shows a preference category through its own layout: the init block sets that layout before any
 * binding, and each bind writes the category title into one view and makes the other view visible.
 */
package com.github.daldeno.grow.apps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder

class ADPreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PreferenceCategory(context, attrs) {

    init {
        layoutResource = R.layout.ad_preference_category
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Both views are looked up again on every bind, after the base class has bound the shared
        // holder.
        val titleView = holder.findViewById(R.id.category_title) as TextView

        val imageView = holder.findViewById(R.id.category_image) as TextView

        titleView.text = title
        imageView.visibility = View.VISIBLE
    }
}
