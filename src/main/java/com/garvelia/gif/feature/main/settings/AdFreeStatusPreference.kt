/*
 * Renders a settings row that shows whether the user is currently ad-free. The row's layout is set
 * at construction. Each bind fills the title, stores the status view and calls refreshStatus,
 * which rewrites the status text from AdManager. refreshStatus can be called again later, such as
 * on resume, but changes nothing until a bind has stored the view.
 */
package com.garvelia.gif.feature.main.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.github.daldeno.ads.AdManager
import com.garvelia.R

class AdFreeStatusPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    /**
     * Null before the first bind, or when the layout has no tv_status TextView, so refreshStatus
     * writes nothing.
     */
    private var statusText: TextView? = null

    init {
        layoutResource = R.layout.item_settings_ad_free
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val titleText = holder.findViewById(R.id.tv_title) as? TextView
        statusText = holder.findViewById(R.id.tv_status) as? TextView
        titleText?.text = context.getString(R.string.settings_ad_free_status)
        refreshStatus()
    }

    fun refreshStatus() {
        val ctx = context
        val isFree = AdManager.isAdFree(ctx)
        // When ad-free, the expiry date from AdManager is the format argument of the active
        // string.
        statusText?.text = if (isFree) ctx.getString(R.string.radar_ad_free_active, AdManager.getAdFreeExpiryDate(ctx)) 
                           else ctx.getString(R.string.radar_ad_free_inactive)
    }
}
