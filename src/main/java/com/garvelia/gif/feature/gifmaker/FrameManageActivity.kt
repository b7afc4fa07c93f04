/*
 * Hosts a grid screen where the user reorders, deletes, adds and picks GIF frames, then returns
 * the chosen frames to the caller. Incoming FrameSource items are copied once into the ViewModel's
 * source and display lists, and the adapter renders displayFrames, with drag reordering through an
 * ItemTouchHelper. The ViewModel's ready flag acts as selection mode: the edit button enters it
 * and, once in it, confirms a selection, while back leaves it. Imports and finalizing run in the
 * ViewModel, and the activity answers its busy flow with a progress dialog and its event flow by
 * refreshing the grid, showing errors or finishing with RESULT_OK.
 */
package com.garvelia.gif.feature.gifmaker

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.lorretec.utils.UiUtil
import com.github.daldeno.base.BaseVBActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.R
import com.garvelia.common.recyclerview.SimpleItemTouchHelperCallback
import com.garvelia.databinding.ActivityGifMakerFrameManageBinding
import com.garvelia.gif.feature.dialog.GIFProgressDialog
import com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter
import com.garvelia.gif.feature.gifmaker.view.FrameSource
import java.io.File
import kotlinx.coroutines.launch

class FrameManageActivity : BaseVBActivity<ActivityGifMakerFrameManageBinding>() {
    val viewModel: FrameManageViewModel by lazy {
        ViewModelProvider(this)[FrameManageViewModel::class.java]
    }

    /**
     * Created in initViews; the adapter's drag listener reaches it lazily, so it can be assigned
     * after the adapter exists.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var adapter: FrameManageAdapter

    private var progressDialog: GIFProgressDialog? = null

    /**
     * Registered as a field initializer, before the activity is started, as the result API
     * requires. Picked images are always inserted after the last displayed frame.
     */
    private val pickFramesLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            viewModel.importImages(uris, viewModel.displayFrames.size)
        }

    override fun initViews() {
        Android15Compat.applyWindowInsets(-1, binding.rootLayout)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackRequested()
            }
        })

        val imagePaths = intent.getParcelableArrayListExtra<FrameSource>(EXTRA_IMAGE_PATHS)
        // At least two frames are needed to make a GIF, so a missing list or one with fewer than
        // two items closes the screen at once.
        if (imagePaths == null || imagePaths.size < 2) {
            finish(); return
        }
        // A missing work directory throws IllegalStateException rather than continuing without a
        // place for imported files.
        val workDir = intent.getStringExtra(EXTRA_GIF_MAKER_DIR)
            ?: error("EXTRA_GIF_MAKER_DIR is required")

        with(viewModel) {
            // Lists are seeded only when empty, so a recreated activity keeps the frames already
            // held by the ViewModel instead of resetting them from the intent.
            if (sourceFrames.isEmpty()) {
                this.workDir = workDir
                // Each list gets its own fresh FrameSource objects built from path and name, so
                // the two lists share no instances.
                sourceFrames.addAll(imagePaths.map {
                    FrameSource(imagePath = it.imagePath, displayName = it.displayName).apply { reset() }
                })
                displayFrames.addAll(imagePaths.map {
                    FrameSource(imagePath = it.imagePath, displayName = it.displayName).apply { reset() }
                })
            }
        }

        binding.ivEdit.setOnClickListener {
            if (viewModel.ready.value as Boolean) confirmSelection() else enterEditMode()
        }
        binding.ivDone.setOnClickListener(FinalizeClickListener(this))
        binding.ivDelete.setOnClickListener { deleteSelectedFrames() }
        binding.ivSelectAll.setOnClickListener { toggleSelectAll() }
        binding.fabAdd.setOnClickListener { pickFramesLauncher.launch("image/*") }

        // The adapter is given displayFrames directly; long-pressing a drag handle hands the view
        // holder to the ItemTouchHelper.
        adapter = FrameManageAdapter(
            activity = this,
            frames = viewModel.displayFrames,
            listener = { holder -> itemTouchHelper?.startDrag(holder) }
        )

        val callBack: SimpleItemTouchHelperCallback = object : SimpleItemTouchHelperCallback(adapter) {}
        // Swiping is off so frames can only be moved, never dismissed by a swipe; long-press
        // starts a drag.
        callBack.swipeEnabled = false
        callBack.longPressDragEnabled = true
        itemTouchHelper = ItemTouchHelper(callBack)
        val itemSpacing: Int = UiUtil.dpToPx(this, 2f)
        val scrollableExtraPadding: Int = UiUtil.dpToPx(this, 64f)

        binding.rvFrames.layoutManager = GridLayoutManager(this, 3)
        binding.rvFrames.itemAnimator = null
        // Even spacing around each frame, with extra room below the last row
        binding.rvFrames.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val pad = itemSpacing
                outRect.left = pad
                outRect.right = pad
                outRect.top = pad
                val itemCount = parent.adapter!!.itemCount
                val layoutManager = parent.layoutManager as GridLayoutManager
                val position = parent.getChildAdapterPosition(view)

                if (position == RecyclerView.NO_POSITION) return

                val spanCount = layoutManager.spanCount
                // Finds the first index of the last row by integer division. With 7 items and 3
                // columns, (7 - 1) / 3 * 3 = 6, so only position 6 gets the extra bottom space
                // that lets it scroll clear of the add button.
                val lastRowStart = (itemCount - 1) / spanCount * spanCount

                if (position >= lastRowStart) {
                    outRect.bottom = pad + scrollableExtraPadding
                } else {
                    outRect.bottom = pad
                }
            }
        })
        binding.rvFrames.setAdapter(adapter)

        itemTouchHelper?.attachToRecyclerView(binding.rvFrames)
        // Selection mode survives a configuration change in the ViewModel; restore its views.
        if (viewModel.ready.value as Boolean) enterEditMode()


        // Both collectors run only while the activity is at least STARTED and are restarted after
        // it returns to the foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.busy.collect { isBusy ->
                        if (isBusy) {
                            (progressDialog ?: GIFProgressDialog(this@FrameManageActivity)
                                .also { progressDialog = it })
                                .show()
                        } else {
                            progressDialog?.dismiss()
                        }
                    }
                }
                launch {
                    viewModel.eventFlow.collect { event ->
                        when (event) {
                            is FrameManageViewModel.FrameManageEvent.FramesImported -> {
                                val totalSize = event.totalSize
                                LogUtils.debug("FrameManageActivity: frames imported, size=$totalSize")
                                refreshFrameList()
                                // Scrolls to the last inserted frame, capped at the list end.
                                // Inserting 3 frames at index 5 into a list now of size 8 gives
                                // min(5 + 3 - 1, 7) = 7; an empty list gives -1 and no scroll.
                                val scrollTarget = (event.insertIndex + event.count - 1).coerceAtMost(totalSize - 1)
                                if (scrollTarget >= 0) {
                                    binding.rvFrames.scrollToPosition(scrollTarget)
                                }
                            }

                            is FrameManageViewModel.FrameManageEvent.ImportFailed -> {
                                Toast.makeText(this@FrameManageActivity, event.errorMessage, Toast.LENGTH_SHORT).show()
                            }

                            is FrameManageViewModel.FrameManageEvent.FinalizeDone -> {
                                val intent = Intent().apply {
                                    // The caller reads the chosen frames from "_result_data" and
                                    // the change flag from "_data_changed".
                                    putParcelableArrayListExtra("_result_data", event.frames)
                                    putExtra("_data_changed", true)
                                }
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the ready flag before touching views so that back handling and a later recreation both
     * see selection mode. Any earlier selection is cleared so counting starts at zero.
     */
    private fun enterEditMode() {
        viewModel._ready.value = true
        binding.ivEdit.setImageResource(R.drawable.ic_check)
        binding.ivDelete.setImageResource(R.drawable.ic_delete)
        binding.fabAdd.visibility = View.VISIBLE
        binding.tvTitle.text = getString(R.string.title_select_frames)
        binding.tvSelectedCount.visibility = View.GONE
        adapter.selectedPositions.clear()
        adapter.notifyDataSetChanged()
        adapter.selectionMode = true
        itemTouchHelper?.attachToRecyclerView(binding.rvFrames)
    }

    /**
     * Positions, not frame objects, are read from the adapter, so they index into displayFrames as
     * it currently stands.
     */
    private fun confirmSelection() {
        val selected = adapter.selectedPositions
        if (selected.isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_no_frame_selected), Toast.LENGTH_SHORT).show()
            return
        }
        if (selected.size < 2) {
            Toast.makeText(this, getString(R.string.msg_no_frame_selected), Toast.LENGTH_SHORT).show()
            return
        }
        val remaining = viewModel.displayFrames.size - selected.size
        // Selecting every frame leaves zero and is allowed; otherwise at least two frames must
        // stay. With 5 frames, picking 4 leaves 1 and is rejected, while picking 3 or 5 passes.
        if (remaining > 0 && remaining < 2) {
            Toast.makeText(this, getString(R.string.msg_min_two_frames), Toast.LENGTH_SHORT).show()
            return
        }
        // Sorting keeps the returned frames in grid order: positions {4, 0, 2} yield frames 0, 2
        // and 4.
        viewModel.finalizeAndReturn(ArrayList(selected.sorted().map { viewModel.displayFrames[it] }))
    }

    private fun exitEditMode() {
        viewModel._ready.value = false
        binding.ivEdit.setImageResource(R.drawable.ic_edit)
        binding.ivDelete.setImageResource(R.drawable.ic_delete)
        binding.fabAdd.visibility = View.VISIBLE
        binding.tvTitle.text = getString(R.string.msg_add_frames)
        binding.tvSelectedCount.visibility = View.GONE
        adapter.selectedPositions.clear()
        adapter.notifyDataSetChanged()
        adapter.selectionMode = false
        adapter.selectedPositions.clear()
        adapter.notifyDataSetChanged()
        itemTouchHelper?.attachToRecyclerView(binding.rvFrames)
    }

    /**
     * Deletion is refused unless at least two frames would remain. Removal works on displayFrames
     * only, leaving sourceFrames as first received.
     */
    fun deleteSelectedFrames() {
        val selected = adapter.selectedPositions.toList()
        if (selected.isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_no_frame_selected), Toast.LENGTH_SHORT).show()
            return
        }
        val remainingCount = viewModel.displayFrames.size - selected.size
        if (remainingCount < 2) {
            Toast.makeText(this, getString(R.string.msg_min_two_frames), Toast.LENGTH_SHORT).show()
            return
        }

        val frames = viewModel.displayFrames
        // Highest positions first so earlier removals don't shift later ones
        selected.sortedDescending().forEach { position ->
            if (position in frames.indices) frames.removeAt(position)
        }
        // Marks the list as changed, which makes back ask before discarding.
        viewModel._hasFrames.value = true

        exitEditMode()
        refreshFrameList()
    }

    /**
     * The adapter reports whether everything is now selected, which picks the icon; the count
     * label is refreshed from the adapter's selection.
     */
    private fun toggleSelectAll() {
        val isAllSelected = adapter.toggleSelectAll()
        binding.ivSelectAll.setImageResource(if (isAllSelected) R.drawable.ic_deselect_all else R.drawable.ic_select_all)
        binding.tvSelectedCount.text = getString(R.string.msg_selected_count, adapter.selectedPositions.size)
    }

    private fun refreshFrameList() {
        // The snapshot is taken before clearing so that, if the adapter holds the same list it was
        // given, the frames are not lost by the clear.
        val frames = ArrayList(viewModel.displayFrames)
        adapter.frames.clear()
        adapter.frames.addAll(frames)
        binding.rvFrames.scrollToPosition(0)
        adapter.notifyDataSetChanged()
    }

    /**
     * Back first leaves selection mode; only outside it does it offer to discard or close.
     */
    private fun onBackRequested() {
        if (viewModel.ready.value as Boolean) {
            exitEditMode()
            return
        }

        // With changes pending, the user must confirm before the screen closes with
        // RESULT_CANCELED.
        if (viewModel.hasFrames.value as Boolean) {
            MaterialAlertDialogBuilder(this).apply {
                setTitle(R.string.title_discard_changes)
                setMessage(R.string.msg_discard_changes)
                setNegativeButton(R.string.action_cancel, null)
                setPositiveButton(R.string.action_confirm) { _, _ ->
                    setResult(RESULT_CANCELED)
                    finish()
                }
                show()
            }
        } else {
            // With no changes, the import_temp folder under the work directory is removed before
            // closing; the confirm path above leaves it in place.
            val dir = File(viewModel.workDir, "import_temp")
            if (dir.exists()) dir.deleteRecursively()
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog does not outlive the window of the activity that showed it.
        progressDialog?.dismiss()
    }

    override fun createBinding(): ActivityGifMakerFrameManageBinding {
        return ActivityGifMakerFrameManageBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Key for the FrameSource list the caller must supply, holding at least two items.
         */
        const val EXTRA_IMAGE_PATHS = "_data"
        const val EXTRA_GIF_MAKER_DIR = "extra_gif_maker_dir"
    }
}
