/*
 * Hosts a MediasFragment in the media container and manages a filter bar made of a filter text and
 * a clear button. Both the close button and the clear button finish the hosting activity.
 * onViewCreated wires the buttons, sets a vertical list layout and adds the child fragment, then
 * hides the filter bar by passing an empty string. hideSearchBar and showFilterText return at once
 * unless G() is true.
 */
package com.github.pelvenor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.lorretec.picker.MediaFolder
import com.github.daldeno.base.BaseVBFragment
import com.github.pelvenor.R
import com.github.pelvenor.databinding.FragFolderMediaBinding
import com.github.pelvenor.interf.OnSampleClickListener
import com.github.pelvenor.interf.ShareAction
import com.github.pelvenor.viewmodel.PickerViewModel

class FolderMediaFragment : BaseVBFragment<FragFolderMediaBinding>(), ShareAction {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragFolderMediaBinding.inflate(inflater, container, false)
    }

    /**
     * Created lazily, so the view model is fetched only on first access.
     */
    private val viewModel: PickerViewModel by lazy {
        getDefaultViewModel()
    }

    private lateinit var mediasFragment: MediasFragment

    private val onItemClickListener = object : OnSampleClickListener<MediaFolder> {
        override fun onClickItem(item: MediaFolder) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.btnClose.setOnClickListener {
            activity?.finish()
        }

        binding.clearFilterButton.setOnClickListener {
            activity?.finish()
        }

        binding.items.layoutManager = LinearLayoutManager(view.context)

        mediasFragment = MediasFragment()
        // Adds the fragment to the container (operation 1) on first creation only
        if (savedInstanceState == null) {
            val transaction = u().d()
            transaction.h(R.id.media_container, mediasFragment, null, 1)
            transaction.c()
        }
        showFilterText("")
    }

    /**
     * Acts only while the media container is visible: it hides the container and clears the filter
     * bar, so a second call in a row does nothing.
     */
    fun hideSearchBar() {
        if (!G()) return
        if (binding.mediaContainer.visibility == View.VISIBLE) {
            binding.mediaContainer.visibility = View.GONE
            showFilterText("")
        }
    }

    /**
     * An empty string hides both the filter text and its clear button; any other text shows both,
     * e.g. "mp4" makes both visible with "mp4" as the text.
     */
    fun showFilterText(filterText: String) {
        if (!G()) return
        if (filterText.isEmpty()) {
            binding.filterText.visibility = View.GONE
            binding.clearFilterButton.visibility = View.GONE
        } else {
            binding.filterText.visibility = View.VISIBLE
            binding.clearFilterButton.visibility = View.VISIBLE
            binding.filterText.text = filterText
        }
    }
}
