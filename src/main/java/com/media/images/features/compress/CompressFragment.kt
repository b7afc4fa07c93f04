package com.media.images.features.compress

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.lorretec.utils.UiUtil
import com.media.images.R

/** A page of the compress screen: one way to compress. */
abstract class CompressFragment : Fragment()

/** Compress by quality: the images keep their resolution. */
class QualityFragment : CompressFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = UiUtil.dpToPx(requireContext(), 16f)
        return TextView(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            setText(R.string.desc_compress_quality_images2)
        }
    }
}

/** Compress to a size: the expected size of each image in KB. */
class SizeFragment : CompressFragment() {
    /** The size typed, in KB; 0 when the field is empty. */
    var sizeKb: Long = DEFAULT_SIZE_KB
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = UiUtil.dpToPx(context, 16f)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        layout.addView(TextView(context).apply { setText(R.string.desc_compress_size_images2) })
        layout.addView(EditText(context).apply {
            id = R.id.et_size_kb_images2
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(sizeKb.toString())
            doAfterTextChanged { sizeKb = it?.toString()?.toLongOrNull() ?: 0L }
        })
        return layout
    }

    companion object {
        const val DEFAULT_SIZE_KB = 200L
    }
}
