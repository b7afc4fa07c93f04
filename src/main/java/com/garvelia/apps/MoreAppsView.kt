/*
 * Self-contained view that inflates its own layout and lists apps in a vertical RecyclerView. It
 * fills the list from MoreAppsRepository during construction. Later setApps calls hand a new list
 * to the same adapter.
 */
package com.garvelia.apps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appinfo.AppInfo

class MoreAppsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val recyclerView: RecyclerView
    /**
     * Declared above the init block, so it already exists when init attaches it and loads the
     * first list.
     */
    private val adapter = MoreAppsAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_more_apps, this, true)
        recyclerView = findViewById(R.id.recyclerMoreApps)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Use repository to get app list
        setApps(MoreAppsRepository.getApps(context))
    }

    fun setApps(apps: List<AppInfo>) {
        adapter.setApps(apps)
    }
}
