/*
 * Connects the image-adjust panel to the activity-scoped CanvasConfigViewModel. The change button
 * and the preview image each get an ImagePickClickListener that holds this fragment, and the two
 * differ only in their integer. The size slider reports through an ImageAdjustCallback, and a
 * second ImageAdjustCallback watches selectedRatio. Before the observer is attached, the stored
 * cornerRadius is copied into the slider.
 */
package com.garvelia.gif.feature.single.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.android.material.imageview.ShapeableImageView
import com.garvelia.gif.R
import com.garvelia.gif.feature.single.CanvasConfigViewModel
import com.garvelia.gif.feature.single.ResetableSlider

import unnamed.ImageAdjustCallback
import unnamed.ImagePickClickListener

class ImageAdjustFragment : Fragment() {

    private lateinit var sliderSize: ResetableSlider
    lateinit var ivPreview: ShapeableImageView
    lateinit var btnChange: Button
    val viewModelLazy: CanvasConfigViewModel by activityViewModels()
    /**
     * Nullable and set from iv_image in onViewCreated; it is a separate view from ivPreview.
     */
    var previewImage: ShapeableImageView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.frag_image_adjust, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ivPreview = view.findViewById(R.id.iv_preview)
        sliderSize = view.findViewById(R.id.size_slider)
        btnChange = view.findViewById(R.id.button_change)
        previewImage = view.findViewById(R.id.iv_image)
        btnChange.setOnClickListener(ImagePickClickListener(this, 0))
        ivPreview.setOnClickListener(ImagePickClickListener(this, 1))
        sliderSize.onValueChanged = ImageAdjustCallback(this, 0)
        // The slider shows cornerRadius times 100, so a stored 0.25 appears as 25; a null value
        // leaves the slider where the layout put it.
        viewModelLazy.cornerRadius.value?.let { value ->
            sliderSize.setValue(value * 100)
        }

        // Bound to viewLifecycleOwner, so the callback stops when the view is destroyed; LiveData
        // also sends the current value at once if one is set.
        viewModelLazy.selectedRatio.observe(viewLifecycleOwner, ImageAdjustCallback(this, 1)::invoke)
    }
}
