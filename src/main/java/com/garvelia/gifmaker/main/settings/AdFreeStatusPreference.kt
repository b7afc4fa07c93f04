/*
 * Shows a settings row, using its own layout, that tells whether the ad-free period is active and
 * opens DailyRewardActivity when tapped. Binding fills the title, keeps the status TextView in a
 * field and writes the status through updateStatusText. That method can be called again later to
 * refresh the text; before the first bind the field is null and the call does nothing.
 */
package com.garvelia.gifmaker.main.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.github.daldeno.ads.AdManager
import com.garvelia.gifmaker.R
import com.garvelia.gifmaker.ads.DailyRewardActivity

class AdFreeStatusPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {
    
    /**
     * Set on each bind; stays null before binding or when the layout has no R.id.status view.
     */
    private var statusView: TextView? = null
    
    init {
        layoutResource = R.layout.preference_ad_free_status
    }
    
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        
        val titleView = holder.findViewById(R.id.title) as? TextView
        statusView = holder.findViewById(R.id.status) as? TextView
        
        titleView?.text = context.getString(R.string.ad_free_status_title)
        
        updateStatusText()
        
        // This replaces any click listener that super.onBindViewHolder put on the same itemView.
        holder.itemView.setOnClickListener {
            DailyRewardActivity.start(context)
        }
    }
    
    fun updateStatusText() {
        val adManager = AdManager
        val adFree = adManager.isAdFree(context)
        // The expiry date is only looked up when there is a view to show it in
        statusView?.text = if (adFree) {
            val expiryDate = adManager.getAdFreeExpiryDate(context)
            // The expiry value from AdManager fills the format argument of the string resource as
            // it is.
            context.getString(R.string.ad_free_status_activated_with_date, expiryDate)
        } else {
            context.getString(R.string.ad_free_status_not_activated)
        }
    }
}
