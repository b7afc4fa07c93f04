/*
 * Preference row that shows apps in a nested RecyclerView. The list is loaded from
 * MoreAppsRepository when the preference is built. setApps swaps in a new list and calls
 * notifyChanged, so the row binds again with that list.
 */
package com.garvelia.apps

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appinfo.AppInfo

class MoreAppsPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Preference(context, attrs) {

    private var apps: List<AppInfo> = MoreAppsRepository.getApps(context)

    fun setApps(apps: List<AppInfo>) {
        this.apps = apps
        notifyChanged()
    }

    init {
        layoutResource = R.layout.preference_more_apps
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val recyclerView = holder.findViewById(R.id.recyclerMoreApps) as RecyclerView
        // A fresh adapter is made on every bind and filled from the current apps list.
        val adapter = MoreAppsAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setApps(apps)
    }
}
