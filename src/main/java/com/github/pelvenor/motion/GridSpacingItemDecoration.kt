package com.github.pelvenor.motion

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距装饰器
 * 控制媒体列表条目间距（每行3列）
 *
 * @property spacing 默认间距
 */
class GridSpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    /** 顶部间距 */
    val topSpacing = spacing
    /** 底部间距 */
    val bottomSpacing = spacing

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 获取view的position
        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val columnIndex = position % 3 //第n列
        // Ceiling division into rows of three, e.g. a value of 7 gives (7 + 2) / 3 = 3 rows, the
        // last holding one cell.
        val totalRowCount = (state.itemCount + 2) / 3 // 总行数
        val rowIndex = position / 3 // 第n行
        val halfSpacing = spacing / 2

        // Outer edges get no gap and every column gives up the same width, so with spacing 9
        // adjacent columns sit 6 + 3 = 9 apart.
        outRect.left = columnIndex * spacing / 3//左部
        outRect.right = spacing - (columnIndex + 1) * spacing / 3//右部
        outRect.top = if (rowIndex == 0) topSpacing else halfSpacing //顶部
        outRect.bottom = if ((rowIndex == totalRowCount - 1)) bottomSpacing else halfSpacing//底部
    }
}
