/*
 * Hosts a horizontal list of the five watermark positions and passes a changed choice to listener.
 * onViewCreated rebuilds the items and creates the adapter, whose click callback ignores clicks on
 * the current layout. It then pushes selectedLayout into the adapter, so a value set before the
 * view existed is shown. selectedLayout outlives the view, while binding is cleared in
 * onDestroyView.
 */
package com.garvelia.gif.feature.watermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvelia.databinding.FragWatermarkLayout2Binding
import unnamed.LambdaDispatcher

class WatermarkLayoutFragment2 : Fragment() {

    private var binding: FragWatermarkLayout2Binding? = null
    var listener: LambdaDispatcher? = null

    private var adapter: WatermarkLayoutAdapter? = null
    /**
     * The owner may set this before the view exists. It is applied to the adapter at the end of
     * onViewCreated, but setting it later does not update the list.
     */
    var selectedLayout: WatermarkLayout = WatermarkLayout.BOTTOM_RIGHT

    private val items = mutableListOf<WatermarkLayoutItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragWatermarkLayout2Binding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clearing first keeps entries from doubling when the view is recreated on the same
        // fragment instance.
        items.clear()
        items.add(WatermarkLayoutItem(WatermarkLayout.TOP_LEFT))
        items.add(WatermarkLayoutItem(WatermarkLayout.TOP_RIGHT))
        items.add(WatermarkLayoutItem(WatermarkLayout.BOTTOM_LEFT))
        items.add(WatermarkLayoutItem(WatermarkLayout.BOTTOM_RIGHT))
        items.add(WatermarkLayoutItem(WatermarkLayout.CENTER))

        adapter = WatermarkLayoutAdapter(items) { clickedItem ->
            val newLayout = clickedItem.layout
            if (newLayout != selectedLayout) {
                // The adapter's highlight is moved first, then the fragment's own copy is updated,
                // and only then is listener told the new layout.
                adapter?.setSelectedLayout(newLayout)
                selectedLayout = newLayout
                listener?.invoke(newLayout)
            }
        }

        binding!!.watermarkLayoutList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.watermarkLayoutList.adapter = adapter
        adapter?.setSelectedLayout(selectedLayout)
    }
}
