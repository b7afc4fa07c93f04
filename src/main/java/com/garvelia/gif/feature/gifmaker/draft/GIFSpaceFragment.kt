/*
 * Lists saved GIF drafts in a two-column grid and lets the user open or delete them, treating each
 * subdirectory of gifMakerDir as one draft. refresh scans those directories on the IO dispatcher,
 * deletes drafts whose config.json is missing or empty, and takes the first image in each frames
 * directory as the preview. Back on the main thread, the result replaces the adapter's list and
 * the screen switches between the grid and the empty view. Deleting a draft goes through a
 * confirmation dialog, drops its row from the adapter and then removes its directory.
 */
package com.garvelia.gif.feature.gifmaker.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorretec.file.FileX
import com.lorretec.utils.UiUtil
import com.garvelia.R
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.feature.gifmaker.model.DraftPreviewModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LambdaDispatcher

class GIFSpaceFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: DraftPreviewAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var layoutEmpty: View
    /**
     * Set in onCreate, which runs before onViewCreated, so it is ready for the first refresh.
     */
    lateinit var gifMakerDir: File
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gifMakerDir = File(requireContext().filesDir, "gifmaker")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gif_space, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        layoutEmpty = view.findViewById(R.id.emptyView)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // The empty view stays up until the first scan finishes and finds drafts.
        layoutEmpty.visibility = View.VISIBLE
        recyclerView.visibility = View.INVISIBLE
        // 计算item尺寸和间距
        val context = requireContext()
        val spacing = UiUtil.dpToPx(context, 8f)
        val screenWidth = UiUtil.getScreenResolution(context).width
        val totalSpacing = spacing * 3
        // Two columns share the width left after three gaps; with 24 px spacing on a 1080 px
        // screen this gives (1080 - 72) / 2 = 504 px, which the adapter uses as thumbnail height.
        val itemWidth = (screenWidth - totalSpacing) / 2

        // 初始化组件
        adapter = DraftPreviewAdapter(
            itemHeight = itemWidth,
            itemClickListener = { item ->
                if (!item.previewImage.isNullOrEmpty() &&
                    File(item.previewImage).exists()
                ) {
                    LambdaDispatcher(0x1C, this).invoke(item)
                } else {
                    // A draft whose preview file has disappeared since the last scan only shows a
                    // toast.
                    Toast.makeText(requireContext(), getString(R.string.empty_draft), Toast.LENGTH_SHORT).show()
                }
            },
            longClickListener = { i, m, v ->
                requireContext().showAlertDialog(
                    title = getString(R.string.lable_delete_draft),
                    message = getString(R.string.msg_delete_draft),
                    positiveButtonText = getString(R.string.btn_delete),
                    negativeButtonText = getString(R.string.btn_cancel),
                    onPositiveClick = {
                        adapter.items.removeAt(i)
                        adapter.notifyItemRemoved(i)
                        adapter.notifyItemRangeChanged(i, adapter.items.size - i)
                        // 强制刷新SwipeRefreshLayout布局
                        swipeRefreshLayout.requestLayout()
                        // 删除草稿目录
                        try {
                            // The row is already gone from the adapter here, so if removing the
                            // directory fails, the draft reappears on the next refresh as long as
                            // its files still pass the scan.
                            val draftDir = File(gifMakerDir, m.draftId)
                            if (draftDir.exists()) {
                                FileX.deleteDir(draftDir)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (adapter.items.size == 0) {
                            layoutEmpty.visibility = View.VISIBLE
                            recyclerView.visibility = View.INVISIBLE
                        }
                    },
                    onNegativeClick = {

                    }
                )
            }
        )

        // 配置GridLayoutManager
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, spacing, spacing, spacing * 4))
        // Two spans, matching the spanCount given to the decoration above, whose last argument
        // leaves four gaps of space under the final row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter

        // 添加下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        // 手动触发刷新加载草稿
        refresh()
    }

    /**
     * Runs from the pull gesture and from onViewCreated; each call starts its own coroutine, and
     * whichever finishes last sets the list.
     */
    fun refresh() {
        lifecycleScope.launch(Dispatchers.Main) {
            swipeRefreshLayout.isRefreshing = true

            val draftPreviewModels = withContext(Dispatchers.IO) {
                val list = mutableListOf<DraftPreviewModel>()
                // 草稿目录路径
                if (gifMakerDir.exists() && gifMakerDir.isDirectory) {
                    // listFiles returns null on an I/O error, which counts as no drafts; its order
                    // is unspecified, so the grid follows the file system's order.
                    gifMakerDir.listFiles()?.forEach { draftDir ->
                        if (draftDir.isDirectory) {
                            val draftId = draftDir.name
                            // The folder name serves as both the id used for deletion and the
                            // shown title.
                            val title = draftDir.name

                            // 检查config.json是否存在且不为空
                            val configFile = File(draftDir, "config.json")
                            // A draft without a non-empty config.json is deleted during the scan,
                            // while one with a config but no image frame is only left out of the
                            // list.
                            if (configFile.exists() && configFile.length() > 0) {
                                // 查找frames目录中的图片文件
                                val framesDir = ImageCacheUtils.getFramesDir(draftDir)
                                if (framesDir.exists() && framesDir.isDirectory) {
                                    val imageExtensions = listOf("jpg", "jpeg", "png", "webp", "bmp", "gif", "heic")
                                    // Matches extensions case-insensitively, so A.PNG counts;
                                    // which frame becomes the preview depends on listing order.
                                    val previewImageFile = framesDir.listFiles()?.find { file ->
                                        file.isFile && file.extension.lowercase() in imageExtensions
                                    }
                                    previewImageFile?.let {
                                        if (it.exists()) {
                                            list.add(
                                                DraftPreviewModel(
                                                    draftId = draftId,
                                                    previewImage = it.absolutePath,
                                                    displayName = title
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                FileX.deleteDir(draftDir)
                            }
                        }
                    }
                }
                list
            }

            // A fresh copy replaces the list, and notifyDataSetChanged rebinds every cell because
            // old and new rows are not compared.
            adapter.items = ArrayList(draftPreviewModels)

            adapter.notifyDataSetChanged()
            if (adapter.itemCount > 0) {
                layoutEmpty.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            } else {
                layoutEmpty.visibility = View.VISIBLE
                recyclerView.visibility = View.INVISIBLE
            }
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
