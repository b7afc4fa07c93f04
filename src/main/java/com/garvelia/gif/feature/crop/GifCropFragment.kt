/*
 * Crop tab fragment that shows a horizontal list of aspect ratios. Each pick writes the chosen
 * ratio into the host activity's crop parameters and then asks the activity to apply it. The list
 * and its listener are wired in onViewCreated, and picks are dropped while the fragment has no
 * GifCropActivity host.
 */
package com.garvelia.gif.feature.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.common.crop.AspectRatioAdapter
import com.garvelia.common.crop.AspectRatios
import com.garvelia.common.crop.OnAspectRatioChangedListener
import unnamed.RunnableDispatcher

class GifCropFragment : BaseCropFragment() {
    val aspectRatioListener = object : OnAspectRatioChangedListener {
        override fun onAspectRatioChanged(aspectX: Int, aspectY: Int) {
            // Both parts of the ratio are stored before applyAspectRatio runs, so the activity
            // reads the new values; with no host the pick is ignored.
            getCropActivity()?.let { activity ->
                activity.viewModel.cropParams.aspectX = aspectX
                activity.viewModel.cropParams.aspectY = aspectY
                activity.applyAspectRatio()
            }
        }
    }

    /**
     * Assigned in onViewCreated; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AspectRatioAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gif_crop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.aspect_ratio_list)
        adapter = AspectRatioAdapter(AspectRatios.createRatioList())
        adapter.listener = aspectRatioListener
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
        // With no item animator, item updates redraw at once instead of animating.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // Posted to the list's message queue, so the dispatcher runs only after this method
        // returns and the list has been attached.
        recyclerView.post(RunnableDispatcher(12, this))
    }
}
