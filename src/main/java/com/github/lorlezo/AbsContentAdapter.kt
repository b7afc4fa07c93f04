package com.github.lorlezo

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.recyclerview.widget.RecyclerView

import com.lorretec.media.MediaStoreItem

import java.util.Locale

/**
 * Abstract base adapter that provides shared selection handling and keyword highlighting
 * for media content lists.
 */
abstract class AbsContentAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var items: MutableList<MediaStoreItem>? = null

    val selectedItems: MutableList<MediaStoreItem> = ArrayList()
    var style: SelectStyle? = null
    var selectionListener: SelectionListener? = null

    fun toggleSelection(item: MediaStoreItem, position: Int) {
        var isCurrentSelected = selectedItems.contains(item)

        // When deselecting, every row that was selected before the toggle is refreshed, not only
        // the toggled one. When selecting, only the new positions are needed. Items no longer
        // found in items are dropped as -1.
        var previousSelectedPositions : MutableList<Int> = run {
            if (!isCurrentSelected){
                mutableListOf()
            }else{
                selectedItems.map { items?.indexOf(it) ?: -1 }.filter { it >= 0 }.toMutableList()
            }
        }
        // 执行切换操作
        if (isCurrentSelected) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }

        // 3. 计算新的选中索引列表
        val newSelectedPositions = selectedItems.map { items?.indexOf(it) ?: -1 }.filter { it >= 0 }

        // 4. 使用 Set 合并并去重需要刷新的位置索引
        val affectedPositions = mutableSetOf<Int>().apply {
            // The tapped position is always refreshed, even if the item cannot be found in items.
            add(position)
            addAll(previousSelectedPositions)
            addAll(newSelectedPositions)
        }

        // 5. 精准刷新有状态变化的 Item
        affectedPositions.forEach { pos ->
            if (pos >= 0) {
                // The payload lets a payload-aware bind update only the selection state instead of
                // rebinding the whole row.
                notifyItemChanged(pos, "selection_changed")
            }
        }
        selectionListener?.onSelectionChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun highlightKeyword(text: String): CharSequence {
        if (TextUtils.isEmpty(this.keyword)) {
            return text
        }

        // Only the text is lowercased; keyword is matched as is, so it must already be lowercase
        // to match. Only the first match is coloured, e.g. "My Photo" with "photo" colours 3..8.
        val lowerCaseText = text.lowercase(Locale.getDefault())
        val keyword = this.keyword!!
        val index = lowerCaseText.indexOf(keyword)

        if (index == -1) {
            return text
        }

        val spannableString = SpannableString(text)
        val colorSpan = ForegroundColorSpan(Color.RED)
        spannableString.setSpan(colorSpan, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    var keyword: String? = null

    companion object
}
