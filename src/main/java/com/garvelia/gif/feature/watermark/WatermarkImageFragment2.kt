/*
 * Shows the host activity's watermark icons in a horizontal list. The view binding lives only
 * between onCreateView and onDestroyView. onViewCreated builds a WatermarkIconAdapter2 from
 * AddWatermark2Activity.iconItems, with a MiscLambda as its click callback.
 */
package com.garvelia.gif.feature.watermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvelia.databinding.FragWatermarkImage2Binding
import unnamed.MiscLambda

class WatermarkImageFragment2 : Fragment() {

    private var _binding: FragWatermarkImage2Binding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    var contentHelper: ((Any?, Any?) -> Any?)? = null
    private var iconAdapter: WatermarkIconAdapter2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragWatermarkImage2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as? AddWatermark2Activity
        val iconItems = activity?.iconItems ?: ArrayList()
        
        // With fewer than two icons, or a host other than AddWatermark2Activity, no adapter is set
        // and the list stays empty.
        if (iconItems.size < 2) return

        val callbacks = MiscLambda(3, this)
        
        iconAdapter = WatermarkIconAdapter2(requireContext(), iconItems, callbacks)
        
        binding.watermarkImageList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.watermarkImageList.adapter = iconAdapter
    }
}
