/*
 * Shows a horizontal list of fixed width-to-height pairs and writes the tapped pair into the
 * activity-scoped CanvasConfigViewModel as a CanvasRatio. When the view is created, the adapter
 * gets a click callback that maps the reported index back into the list. The ViewModel's current
 * ratio is then read to preselect the matching entry. Because the ViewModel belongs to the
 * activity, the chosen ratio outlives this fragment's view and is visible to other fragments in
 * the same activity.
 */
package com.garvelia.gif.feature.single.frag

import com.garvelia.gif.feature.single.data.CanvasRatio
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvelia.gif.R
import com.garvelia.gif.feature.single.CanvasConfigViewModel

/**
 * 画布比例界面
 */
class CanvasRatioFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    val ratioViewModel: CanvasConfigViewModel by activityViewModels()

    /**
     * Ordered (width, height) pairs; the adapter reports positions in this list, so the click
     * handler and the preselect lookup both depend on this order.
     */
    val ratios = listOf(
        1f to 1f,
        2f to 1f,
        1f to 2f,
        3f to 1f,
        1f to 3f,
        2f to 3f,
        3f to 2f,
        4f to 3f,
        3f to 4f,
        5f to 4f,
        4f to 5f,
        16f to 9f,
        9f to 16f
    )

    /**
     * Starts at 1:1 and changes only in the preselect step below; a click updates the ViewModel
     * but not this field.
     */
    var selectedRatio = ratios[0]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.frag_ratio, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.recycler_view)

        val adapter = CanvasRatioAdapter(ratios){ index ->
            val (w, h) = ratios[index]
            // Example: tapping index 11 destructures 16f to 9f and stores CanvasRatio(16f, 9f).
            ratioViewModel.ratio.value = CanvasRatio(w, h)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A null ratio leaves the adapter's own default. Floats are compared exactly, so a stored
        // ratio that is not in the list (say 7:5) gives -1 and is skipped.
        ratioViewModel.ratio.value?.let { canvasRatio ->
            val index = ratios.indexOfFirst { (w, h) -> w == canvasRatio.widthRatio && h == canvasRatio.heightRatio }
            if(index >= 0){
                selectedRatio = ratios[index]
                // The refresh runs only when the adapter is not already on that position.
                if(index != adapter.selectedPosition) {
                    adapter.selectedPosition = index
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }


}
