/*
 * Shows the canvas aspect-ratio panel: a horizontal list of ratios from
 * AspectRatios.createRatioList, a title label showing the current ratio, and a done button sent to
 * a ClickDispatcher with code 9. The binding and adapter are kept as fields so updateRatioLabel
 * can reach the label after creation. Picking a ratio first updates the activity's crop layout,
 * then the label.
 */
package com.garvelia.gif.feature.gifmaker.bottom

import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garvelia.R
import com.garvelia.common.crop.AspectRatioAdapter
import com.garvelia.common.crop.AspectRatios
import com.garvelia.common.crop.OnAspectRatioChangedListener
import com.garvelia.databinding.GifMakerCanvasBinding
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.actions.BottomHeightHelper
import com.garvelia.gif.feature.gifmaker.widget.BottomActionTitleView
import unnamed.ClickDispatcher

class CanvasBottomActionDialog(
    container: ViewGroup,
    val activity: GifMakerActivity,
) : BottomViewDialog(container) {
    val bottomHeightHelper = BottomHeightHelper(activity)
    /**
     * Set in createContentView and null until then. updateRatioLabel does nothing while it is
     * null.
     */
    var binding: GifMakerCanvasBinding? = null
    var adapter: AspectRatioAdapter? = null

    override fun getContentHeight(): Int {
        return bottomHeightHelper.expandedHeight
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LinearLayout {
        val view = inflater.inflate(R.layout.gif_maker_canvas, container, false)
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recyclerView != null) {
            id = R.id.bottom_action_title_view
            val bottomActionTitleView = ViewBindings.findChildViewById<BottomActionTitleView>(view, id)
            if (bottomActionTitleView != null) {
                id = R.id.tv_canvas_title
                val canvasTitle = ViewBindings.findChildViewById<TextView>(view, id)
                if (canvasTitle != null) {
                    val root = view as LinearLayout
                    // The binding is stored before the adapter is set up because updateRatioLabel,
                    // called further down, reads this.binding and would otherwise leave the label
                    // untouched.
                    val binding = GifMakerCanvasBinding(root, recyclerView, bottomActionTitleView, canvasTitle)
                    this.binding = binding
                    val adapter = AspectRatioAdapter(AspectRatios.createRatioList()).apply {
                        listener = object : OnAspectRatioChangedListener {
                            override fun onAspectRatioChanged(ratioWidth: Int, ratioHeight: Int) {
                                activity.updateCropLayout(Point(ratioWidth, ratioHeight))
                                updateRatioLabel(Point(ratioWidth, ratioHeight))
                            }
                        }
                    }
                    this.adapter = adapter
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                    // With no item animator, selection changes redraw rows without change
                    // animations.
                    recyclerView.itemAnimator = null
                    recyclerView.adapter = adapter
                    // Both the list selection and the label start from the config's canvasAspect.
                    val point = activity.gifMakerHolder.config.canvasAspect
                    adapter.setSelectedRatio(point)
                    updateRatioLabel(point)
                    bottomActionTitleView.setOnDoneClickListener(ClickDispatcher(9, this))
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    fun updateRatioLabel(ratio: Point) {
        val binding = binding ?: return
        // Any positive component gives an x:y label; for example, (16, 9) becomes 16:9 and (0, 5)
        // becomes 0:5. Only when both components are zero or below is the canvas_ratio_title_fix
        // string shown.
        binding.canvasTitle.text = if (ratio.x > 0 || ratio.y > 0) {
            "${ratio.x}:${ratio.y}"
        } else {
            activity.getString(R.string.canvas_ratio_title_fix)
        }
    }

}
