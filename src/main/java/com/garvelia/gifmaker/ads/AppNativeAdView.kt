/*
 * A FrameLayout card that inflates layout_native_ad_simple into itself and shows a RecommendApp's
 * title, description and icon. Clicks on the open button and on the card pass the current app to
 * their own listeners. The close icon calls a listener with no argument. Until setApp is called,
 * action and root clicks do nothing.
 */
package com.garvelia.gifmaker.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.github.daldeno.grow.apps.RecommendApp
import com.garvelia.gifmaker.R

class AppNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconIv: ImageView
    private val nameTv: TextView
    private val descTv: TextView
    private val btOpen: TextView
    private val ivClose: ImageView

    private var app: RecommendApp? = null
    private var actionClickListener: ((RecommendApp) -> Unit)? = null
    private var closeClickListener: (() -> Unit)? = null
    private var rootClickListener: ((RecommendApp) -> Unit)? = null

    init {
        // The layout is attached to this view, so the findViewById calls below find its children.
        inflate(context, R.layout.layout_native_ad_simple, this)
        iconIv = findViewById(R.id.iconImage)
        nameTv = findViewById(R.id.nameText)
        descTv = findViewById(R.id.descText)
        btOpen = findViewById(R.id.openButton)
        ivClose = findViewById(R.id.closeImage)
        // Listeners are read at click time, so setters called after init still take effect.
        btOpen.setOnClickListener{ app?.let { actionClickListener?.invoke(it) } }
        ivClose.setOnClickListener{  closeClickListener?.invoke() }
        setOnClickListener{
            app?.let { rootClickListener?.invoke(it) }
        }
    }
    fun setApp(app: RecommendApp) {
        this.app = app
        nameTv.text = app.title
        descTv.text = app.description
        // iconRes is set directly as a drawable resource id.
        iconIv.setImageResource(app.iconRes)
    }
    fun setOnActionClickListener(listener: (RecommendApp) -> Unit) {
        this.actionClickListener = listener
    }
    fun setOnRootClickListener(listener: (RecommendApp) -> Unit) {
        this.rootClickListener = listener
    }
    fun setOnCloseClickListener(listener: () -> Unit) {
        this.closeClickListener = listener
    }

}
