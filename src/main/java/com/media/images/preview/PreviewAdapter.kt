/*
 * Adapter for full-screen SubsamplingScaleImageView pages, one per uri. It keeps its own copy of
 * the list, so removing a page does not change the caller's list, and getUris returns a further
 * copy. A tap on any page goes to one optional listener, without the page's position.
 */
package com.media.images.preview

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * The pages of [MultiImagesPreviewActivity]: one zoomable image per uri.
 */
class PreviewAdapter(uris: List<Uri>) : RecyclerView.Adapter<PreviewAdapter.PageHolder>() {

    interface OnPageClickListener {
        fun onPageClick()
    }

    private val uris = ArrayList(uris)
    private var pageClickListener: OnPageClickListener? = null

    fun setOnPageClickListener(listener: OnPageClickListener) {
        pageClickListener = listener
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getUri(position: Int): Uri? = uris.getOrNull(position)

    fun getUris(): ArrayList<Uri> = ArrayList(uris)

    fun removeAt(position: Int) {
        // An out-of-range position is ignored. notifyItemRemoved then shifts the later pages down
        // by one.
        if (position !in uris.indices) return
        uris.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = SubsamplingScaleImageView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The click listener is set once when the view is created, because it does not depend on
        // the position.
        view.setOnClickListener { pageClickListener?.onPageClick() }
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.imageView.setImage(ImageSource.uri(uris[position]))
    }

    override fun getItemCount(): Int = uris.size

    class PageHolder(val imageView: SubsamplingScaleImageView) : RecyclerView.ViewHolder(imageView)
}
