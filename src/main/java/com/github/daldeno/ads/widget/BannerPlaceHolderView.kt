/*
 * Horizontal card with an icon, title, description and action button. Text and icon come from XML
 * attributes at construction, from the single setters, or all at once from setBannerItem, which
 * also stores the item the click handlers use. Until setBannerItem runs, taps on the card or the
 * button do nothing. A card tap opens the item's store page, and a button tap calls the registered
 * listener instead when one is set.
 */
package com.github.daldeno.ads.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.daldeno.R
import com.github.daldeno.ads.data.BannerPlaceHolderItem

class BannerPlaceHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvTitle: TextView
    private val tvDesc: TextView
    private val btnAction: Button
    private var item: BannerPlaceHolderItem? = null
    private var bannerClickListener : ((item: BannerPlaceHolderItem)->Unit)? = null


    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.ad_placeholder_banner, this, true)
        ivIcon = findViewById(R.id.ivCardIcon)
        tvTitle = findViewById(R.id.tvCardTitle)
        tvDesc = findViewById(R.id.tvCardDesc)
        btnAction = findViewById(R.id.btnCardAction)

        // Applies only when inflated from XML. A missing icon attribute reads as 0 and leaves the
        // icon's visibility as the layout set it.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.firstAttrIds)
            tvTitle.text = a.getString(R.styleable.firstAttrIds_ap_title) ?: ""
            tvDesc.text = a.getString(R.styleable.firstAttrIds_ap_desc) ?: ""
            btnAction.text = a.getString(R.styleable.firstAttrIds_ap_action)
                ?: context.getString(R.string.ads_btn_def_download)
            val iconId = a.getResourceId(R.styleable.firstAttrIds_ap_icon, 0)
            if (iconId != 0) {
                ivIcon.setImageResource(iconId)
                ivIcon.visibility = VISIBLE
            }
            // Returns the TypedArray for reuse once all values have been read.
            a.recycle()
        }

        // listeners
        setOnClickListener { item?.let { openPlayStore(it) } }
        // A set listener's invoke returns Unit, which is non-null, so the elvis branch opens the
        // store only when no listener is registered.
        btnAction.setOnClickListener { item?.let{bannerClickListener?.invoke(it)?:openPlayStore(it)} }
    }

    fun openPlayStore(item: BannerPlaceHolderItem) {
        val pkg = item.packageName
        // An empty packageName, the data class default, opens nothing.
        if (pkg.isNotEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
                context.startActivity(intent)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
                context.startActivity(intent)
            }
        }
    }

    // API for programmatic control
    fun setOnBannerClickListener(listener:(item: BannerPlaceHolderItem)->Unit) {
        this.bannerClickListener = listener
    }

    /**
     * An icon of 0 means no icon and collapses the image view.
     */
    fun setIcon(iconRes: Int) {
        if (iconRes != 0) {
            ivIcon.setImageResource(iconRes)
            ivIcon.visibility = VISIBLE
        } else {
            ivIcon.visibility = GONE
        }
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setDescription(desc: String) {
        tvDesc.text = desc
    }

    fun setActionText(action: String) {
        btnAction.text = action
    }

    /**
     * Unlike setActionText, an empty actionText here falls back to the default download label.
     */
    fun setBannerItem(item: BannerPlaceHolderItem) {
        this.item = item
        tvTitle.text = item.title
        tvDesc.text = item.desc
        btnAction.text = item.actionText.ifEmpty { context.getString(R.string.ads_btn_def_download )}
        if (item.iconRes != 0) {
            ivIcon.setImageResource(item.iconRes)
            ivIcon.visibility = VISIBLE
        } else {
            ivIcon.visibility = GONE
        }
    }
}
