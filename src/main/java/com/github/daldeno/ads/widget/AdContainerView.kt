/*
 * Vertical container that inflates a banner frame and a spacer and controls them through
 * AdBannerContainer. hide collapses the whole container. hideBanner collapses only the frame and
 * spacer and leaves the container's own visibility unchanged. show makes all three visible, so it
 * undoes either kind of hiding.
 */
package com.github.daldeno.ads.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.github.daldeno.R

class AdContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AdBannerContainer {

    private val adBanner: FrameLayout
    private val adSpacer: View

    init {
        orientation = VERTICAL
        // With attachToRoot true, the inflated children join this view, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.ad_layout_container, this, true)
        adBanner = findViewById(R.id.ad_banner)
        adSpacer = findViewById(R.id.ad_spacer)
    }

    override fun getBanner(): FrameLayout {
        return adBanner
    }

    override fun hide() {
        visibility = GONE
    }

    override fun show() {
        visibility = View.VISIBLE
        adSpacer.visibility = VISIBLE
        adBanner.visibility = View.VISIBLE
    }

    override fun hideBanner() {
        adBanner.visibility = GONE
        adSpacer.visibility = GONE
    }
}
