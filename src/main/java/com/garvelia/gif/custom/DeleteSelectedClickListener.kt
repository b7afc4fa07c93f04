/*
 * Turns selection mode on through the view model, collects the adapter's items whose isSelected
 * flag is set, and hands them to the activity's deleteStickers. Selection mode is switched on even
 * when nothing is selected.
 */
package com.garvelia.gif.custom

import android.view.View
import kotlinx.coroutines.flow.update

class DeleteSelectedClickListener(
    private val activity: StickerManageActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.viewModel.selectionState.update { true }
        val adapter = activity.stickerAdapter
        val items = mutableListOf<UserStickerItem>()
        adapter.items.forEach {
            if (it.isSelected) {
                items.add(it)
            }
        }
        if (items.isEmpty()) {
            return
        }
        activity.deleteStickers(items)
    }

}
