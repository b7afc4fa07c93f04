/*
 * Category header for a preference screen that uses its own row layout. On every bind it copies
 * the category title into that layout's title view and makes the badge text view visible.
 */
package com.garvelia.apps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder

class ADPreferenceCategory @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : PreferenceCategory(context, attrs) {

    init {
        layoutResource = R.layout.preference_category_ad
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val title = holder.findViewById(R.id.categoryTitle) as TextView
        val adBadge = holder.findViewById(R.id.categoryAdBadge) as TextView
        title.text = this.title
        adBadge.visibility = View.VISIBLE
    }
}
