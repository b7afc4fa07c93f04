/*
 * Shows the device's GIF images in a four-column grid, optionally limited to one directory passed
 * in the fragment arguments. onCreate reads that directory, then onViewCreated builds the grid and
 * its adapter, hooks up pull-to-refresh and runs the first load. Each load checks permissions,
 * queries the media store off the main thread for image/gif, and then either fills the adapter or
 * shows the empty view. The empty view's message depends on whether permission was granted.
 * Tapping an item opens the GIF editor with that item's URI.
 */
package com.garvelia.gif.feature.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseBindingFragment
import com.garvelia.R
import com.garvelia.gif.feature.GifEditorActivity
import databinding.FragmentGifsBinding
import decoration.GridSpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaQuery
import permission.PermissionHelper
import util.DisplayUtils

class GIFsFragment : BaseBindingFragment<FragmentGifsBinding>() {
    private var adapter: GifAdapter? = null
    /**
     * Empty means no directory filter. It is set from the arguments in onCreate and stays empty
     * when the fragment comes from newInstance.
     */
    private var directoryPath: String = ""

    companion object {
        const val ARG_DIRECTORY_PATH = "directory_path"
        
        fun newInstance(): GIFsFragment {
            return GIFsFragment()
        }
        
        fun newInstanceWithDirectory(directoryPath: String): GIFsFragment {
            return GIFsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DIRECTORY_PATH, directoryPath)
                }
            }
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentGifsBinding {
        return FragmentGifsBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Picks the message for the two empty cases: permission granted but nothing found, or
     * permission missing.
     */
    private fun showEmptyView(isPermissionOk: Boolean) {
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyText.text = if (isPermissionOk) {
            getString(R.string.no_content)
        } else {
            getString(R.string.no_content_permission_required)
        }
    }

    private fun hideEmptyView() {
        binding.emptyView.visibility = View.GONE
    }

    /**
     * Both exits turn the refresh spinner off, so a pull-to-refresh stops spinning whether
     * permission is missing or the query completes.
     */
    private fun loadGifs() {
        val context = requireContext()
        if (!PermissionHelper.hasPermissions(context)) {
            binding.swipeRefreshLayout.isRefreshing = false
            showEmptyView(false)
            return
        }

        // The query runs on the IO dispatcher and the result is handled back on Main, where the
        // views are touched. lifecycleScope ties this work to the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                val builder = MediaQuery.Builder(requireContext().contentResolver)
                builder.mimeTypes(arrayOf("image/gif"))
                // 如果指定了目录路径，则只查询该目录下的 GIF
                if (directoryPath.isNotEmpty()) {
                    builder.directory(directoryPath)
                }
                builder.query()
            }
            
            binding.swipeRefreshLayout.isRefreshing = false

            if (list.isEmpty()) {
                showEmptyView(true)
            } else {
                hideEmptyView()
                // If setupRecyclerView has not yet assigned the adapter, this null check drops the
                // items. onViewCreated runs setup first for that reason.
                adapter?.setItems(list)
            }
        }
    }

    private fun setupRecyclerView() {
        val spanCount = 4
        val spaceWidth = DisplayUtils.dpToPx(requireContext(), 2f)

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            
            val itemDecoration = GridSpacingItemDecoration(
                spanCount,
                spaceWidth,
                spaceWidth,
                spaceWidth * 2,
                DisplayUtils.dpToPx(requireContext(), 56f)
            )
            addItemDecoration(itemDecoration)
            
            // 计算 item 宽度
            val screenWidth = DisplayUtils.getScreenSize(requireContext()).width
            // Splits the screen width left after spacing evenly across the columns. For example,
            // with a 1080 px screen and totalSpacing() returning 40, the result is (1080 - 40) / 4
            // = 260.
            val itemWidth = (screenWidth - itemDecoration.totalSpacing()) / spanCount
            
            // 设置适配器
            val gifAdapter = GifAdapter(requireContext(), itemWidth,
                onItemClick = { item, _ ->
                    // 点击跳转到 GIF 编辑器
                    GifEditorActivity.start(requireActivity(), item.uri)
                }
            )
            // Inside apply, a plain adapter refers to the RecyclerView's property. The qualified
            // this is needed to store the fragment's own reference, which loadGifs uses.
            this@GIFsFragment.adapter = gifAdapter
            adapter = gifAdapter
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadGifs()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle and a missing key both fall back to the empty string, which
        // means all GIFs are loaded.
        directoryPath = arguments?.getString(ARG_DIRECTORY_PATH) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before loadGifs delivers results, so setup comes before the first
        // load.
        setupRecyclerView()
        setupSwipeRefresh()
        loadGifs()
    }
}
