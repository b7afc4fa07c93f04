/*
 * Manages the user's image stickers, held in UserStickerManager's shared list. initViews loads
 * that list and gives it to a four-column grid adapter. It also observes the view model's edit
 * flag, which switches the adapter into selection mode and shows or hides the delete button.
 * Imports, deletes and reorders all write back into the shared list, save it and push it to the
 * adapter again.
 */
package com.garvelia.gif.custom

import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.garvelia.R
import com.garvelia.common.recyclerview.SimpleItemTouchHelperCallback
import com.garvelia.databinding.ActivityUserStickerManageBinding
import com.garvelia.gif.feature.gifmaker.imagesticker.StickerImportHelper
import com.garvelia.gif.feature.gifmaker.imagesticker.UserStickerManager
import com.github.daldeno.base.BaseVBActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The user's image stickers (filesDir/stickers): import from the gallery, drag to reorder, and in
 * edit mode check stickers and delete them.
 */
class StickerManageActivity : BaseVBActivity<ActivityUserStickerManageBinding>() {

    /**
     * Kept in a ViewModel so the flags survive a configuration change; both flows start false.
     */
    class StickerManageViewModel : ViewModel() {
        val editMode = MutableStateFlow(false)
        val selectionState = MutableStateFlow(false)
    }

    val viewModel: StickerManageViewModel by viewModels()

    lateinit var stickerAdapter: UserStickerManageAdapter
    lateinit var itemTouchHelper: ItemTouchHelper
    lateinit var stickerImportHelper: StickerImportHelper

    val documentPickerLauncher = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        stickerImportHelper.handleSelectedImages(uris)
    }

    override fun createBinding(): ActivityUserStickerManageBinding {
        return ActivityUserStickerManageBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Skipped and failed imports are shown together as one count, and the grid is refilled
        // from the shared list afterwards.
        stickerImportHelper = StickerImportHelper(this, this, contentResolver) { success, failed, skipped ->
            Toast.makeText(this, getString(R.string.sticker_import_result, success, failed + skipped), Toast.LENGTH_SHORT).show()
            stickerAdapter.setStickers(UserStickerManager.stickers)
        }
        // The count callback enables the delete button only while at least one sticker is checked.
        stickerAdapter = UserStickerManageAdapter(
            this,
            StartFlowCallback(this),
            { count -> binding.actionButton.isEnabled = count > 0 },
            StickerFlowStarter(this)
        )
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = stickerAdapter
        // Swiping is switched off on the callback; long-press drag is left at the callback's
        // default here.
        itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(stickerAdapter).apply { swipeEnabled = false })
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnEdit.setOnClickListener { toggleEditMode() }
        binding.btnImport.setOnClickListener {
            documentPickerLauncher.launch(arrayOf("image/jpeg", "image/webp", "image/png"))
        }
        binding.actionButton.setOnClickListener(DeleteSelectedClickListener(this))

        // The stickers are loaded into the shared list before the adapter is given that list.
        UserStickerManager.loadStickers(this)
        stickerAdapter.setStickers(UserStickerManager.stickers)
        lifecycleScope.launch {
            // A StateFlow hands its current value to a new collector at once, so the button and
            // the edit text are set from the start and again on every toggle.
            viewModel.editMode.collect { editing ->
                stickerAdapter.setSelectionMode(editing)
                binding.actionButton.visibility = if (editing) android.view.View.VISIBLE else android.view.View.GONE
                binding.btnEdit.setText(if (editing) R.string.sticker_manage_done else R.string.sticker_manage_edit)
            }
        }
    }

    fun toggleEditMode() {
        viewModel.editMode.value = !viewModel.editMode.value
    }

    /**
     * Deletes the checked stickers' files, removes them from the saved list and shows the rest.
     */
    fun deleteStickers(items: List<UserStickerItem>) {
        // Each file is deleted and its sticker removed from the shared list, and then the list is
        // saved once for the whole batch.
        for (item in items) {
            UserStickerManager.getStickerFile(this, item.sticker).delete()
            UserStickerManager.stickers.remove(item.sticker)
        }
        UserStickerManager.saveStickers(this)
        stickerAdapter.setStickers(UserStickerManager.stickers)
        // Clears the selection flag once the checked items are gone.
        viewModel.selectionState.value = false
    }

    /**
     * Saves the stickers in the order the list shows them.
     */
    fun saveStickerOrder() {
        val ordered = stickerAdapter.items.map { it.sticker }
        // The shared list is replaced in place, in the adapter's order, before it is saved.
        UserStickerManager.stickers.clear()
        UserStickerManager.stickers.addAll(ordered)
        UserStickerManager.saveStickers(this)
    }
}
