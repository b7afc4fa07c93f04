/*
 * Shows media items in a four-column grid with 2dp gaps, backed by a MediaAdapter that shares the
 * PickerViewModel's SelectedMediaManager. onViewCreated first sets the layout manager and divider.
 * It builds the adapter only when mediaList is set, G() is true and v() returns a context. If the
 * view model has no mediaManager, it reports a failure through MultiTypeCallback and stops before
 * any adapter exists.
 */
package com.github.pelvenor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.lorretec.media.MediaStoreItem
import com.lorretec.utils.UiUtil
import com.github.pelvenor.BaseFragment
import com.github.pelvenor.adapter.MediaAdapter
import com.github.pelvenor.databinding.FragRecentVideoBinding
import com.github.pelvenor.interf.OnSampleClickListener
import com.github.pelvenor.interf.ShareAction
import com.garvelia.common.widget.GridGallerySpaceDivider
import com.github.pelvenor.utils.SelectedMediaManager
import com.github.pelvenor.viewmodel.PickerViewModel
import unnamed.MultiActionLambda
import unnamed.MultiTypeCallback

class MediasFragment : BaseFragment<FragRecentVideoBinding>(), ShareAction {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragRecentVideoBinding.inflate(inflater, container, false)

    /**
     * Passed to both the GridLayoutManager and the divider so the gaps line up with the column
     * count.
     */
    private val spanCount = 4

    private val viewModel by lazy {
        getDefaultViewModel<PickerViewModel>()
    }

    private var mediaList: ArrayList<MediaStoreItem>? = null
    private var mediaAdapter: MediaAdapter? = null

    internal val onItemClickListener = object : OnSampleClickListener<MediaStoreItem> {
        override fun onClickItem(item: MediaStoreItem) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = v() ?: return

        binding.items.layoutManager = GridLayoutManager(context, spanCount)

        binding.items.g(
            GridGallerySpaceDivider().apply {
                firstColumn = false
                // Converted from dp so the gap scales with screen density.
                spacing = UiUtil.dpToPx(context, 2f)
                this.spanCount = this@MediasFragment.spanCount
            }
        )

        if (mediaList == null) return
        if (!G()) return
        val context2 = v() ?: return

        // Held in a local so the adapter can be built outside the run block; it stays null if the
        // view model is null.
        var mediaManager: SelectedMediaManager? = null
        viewModel?.run {
            mediaManager = this.mediaManager
            // takeIf yields the view model only when the manager is missing; the apply block then
            // reports the failure and returns from onViewCreated.
            takeIf {
                mediaManager == null
            }?.apply {
                MultiTypeCallback.fail("必须先调用 init(maxCount) 初始化 PickerViewModel")
                return
            }
        }

        if (mediaManager != null) {
            mediaList = mediaList
            mediaAdapter =
                MediaAdapter(context2, spanCount, mediaManager, object : MultiActionLambda {
                    // type and data2 are ignored; data must be a MediaStoreItem, or the cast
                    // throws ClassCastException.
                    override fun action(type: Int, data: Any?, data2: Any) {
                        doItemClick(data as MediaStoreItem)
                    }
                })
            mediaAdapter?.setData(mediaList!!)
            binding.items.adapter = mediaAdapter!!
        }
    }

    private fun doItemClick(item: MediaStoreItem) {
    }
}
