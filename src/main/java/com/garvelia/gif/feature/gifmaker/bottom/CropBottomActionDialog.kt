/*
 * Shows the crop aspect-ratio panel, built like the canvas panel. It has a horizontal
 * AspectRatioAdapter list from AspectRatios.createRatioList, preselected with the config's
 * cropRatio, and a done button sent to a ClickDispatcher with code 10. Picking a ratio calls
 * activity.setCropAspectRatio with its width and height. The binding keeps the list, the title
 * view and the tv_crop_save_size text view together.
 */
package com.garvelia.gif.feature.gifmaker.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garvelia.common.crop.AspectRatioAdapter
import com.garvelia.common.crop.AspectRatios
import com.garvelia.common.crop.OnAspectRatioChangedListener
import com.garvelia.databinding.GifMakerCropBinding
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.actions.BottomHeightHelper
import com.garvelia.gif.feature.gifmaker.widget.BottomActionTitleView
import unnamed.ClickDispatcher

class CropBottomActionDialog(
    container: ViewGroup,
    val activity: GifMakerActivity,
) : BottomViewDialog(container) {
    val bottomHeightHelper = BottomHeightHelper(activity)
    /**
     * Assigned once all four required views are found, and null before createContentView runs.
     */
    var binding: GifMakerCropBinding? = null
    var adapter: AspectRatioAdapter? = null

    override fun getContentHeight(): Int {
        return bottomHeightHelper.expandedHeight
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LinearLayout {
        val view = inflater.inflate(R.layout.gif_maker_crop, container, false)
        // id tracks the last lookup, so the exception names the first required view that is
        // missing.
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recyclerView != null) {
            id = R.id.bottom_action_title_view
            val bottomActionTitleView = ViewBindings.findChildViewById<BottomActionTitleView>(view, id)
            if (bottomActionTitleView != null) {
                id = R.id.tv_crop_save_size
                val cropTitle = ViewBindings.findChildViewById<TextView>(view, id)
                if (cropTitle != null) {
                    val root = view as LinearLayout
                    val binding = GifMakerCropBinding(root, recyclerView, bottomActionTitleView, cropTitle)
                    this.binding = binding
                    // Unlike the canvas panel, this listener updates no label; the chosen ratio
                    // goes to the activity as two separate ints.
                    val adapter = AspectRatioAdapter(AspectRatios.createRatioList()).apply {
                        listener = object : OnAspectRatioChangedListener {
                            override fun onAspectRatioChanged(ratioWidth: Int, ratioHeight: Int) {
                                activity.setCropAspectRatio(ratioWidth, ratioHeight)
                            }
                        }
                    }
                    this.adapter = adapter
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                    // Removing the item animator stops rows from animating when the selected ratio
                    // changes.
                    recyclerView.itemAnimator = null
                    recyclerView.adapter = adapter
                    // The starting selection comes from config.cropRatio.
                    adapter.setSelectedRatio(activity.gifMakerHolder.config.cropRatio)
                    bottomActionTitleView.setOnDoneClickListener(ClickDispatcher(10, this))
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
