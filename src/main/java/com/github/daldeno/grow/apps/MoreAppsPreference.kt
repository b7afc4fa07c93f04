/*
 * Embeds a vertical list of recommended apps inside a preference screen. Set apps, then call
 * notifyChanged; the next bind builds a new adapter and copies the list into it.
 */
package com.github.daldeno.grow.apps

import android.content.Context
import android.util.AttributeSet

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class MoreAppsPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Preference(context, attrs) {

    /**
     * Assigning a new list does not redraw anything; notifyChanged triggers the rebind that shows
     * it.
     */
    var apps: List<RecommendApp> = emptyList()

    init {
        layoutResource = R.layout.preference_more_apps
    }

    /** Rebinds the preference so a new [apps] list is shown. */
    public override fun notifyChanged() = super.notifyChanged()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val rv = holder.findViewById(R.id.moreApps) as RecyclerView
        // Each bind creates a new adapter and layout manager, so no list state carries over
        // between binds.
        val adapter = MoreAppsAdapter()
        rv.layoutManager = LinearLayoutManager(context, OrientationHelper.VERTICAL, false)
        rv.adapter = adapter
        adapter.items.apply {
            clear()
            addAll(apps)
        }
        adapter.notifyDataSetChanged()
    }
}
