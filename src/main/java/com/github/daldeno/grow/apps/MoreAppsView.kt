/*
 * Wraps the recommended-apps list in a plain FrameLayout for use outside preference screens. The
 * init block builds the list once, and setApps replaces its contents.
 */
package com.github.daldeno.grow.apps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class MoreAppsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val adapter: MoreAppsAdapter

    init {
        // attachToRoot true makes the inflated layout a child of this view, so the findViewById
        // below can find the list.
        LayoutInflater.from(context).inflate(R.layout.more_apps, this, true)
        val recycler = findViewById(R.id.moreApps) as RecyclerView
        recycler.layoutManager = LinearLayoutManager(context, OrientationHelper.VERTICAL, false)
        adapter = MoreAppsAdapter()
        recycler.adapter = adapter
    }

    /**
     * Copies the given entries into the adapter's list, so later changes to the caller's list are
     * not shown until this is called again.
     */
    fun setApps(apps: List<RecommendApp>) {
        adapter.items.apply {
            clear()
            addAll(apps)
        }
        adapter.notifyDataSetChanged()
    }
}
