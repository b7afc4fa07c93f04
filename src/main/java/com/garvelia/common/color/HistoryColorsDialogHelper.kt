/*
 * Shows a bottom sheet of previously used colours laid out as a grid and reports each pick through
 * onColorPicked. The dialog inflates its own layout, and the close button dismisses it. The grid
 * gets one column per 48dp of screen width. The adapter's click callback stores the pick in the
 * local selectedColor and forwards it. The sheet is made non-draggable with a fixed peek height,
 * and its window background is cleared before the dialog is shown.
 */
package com.garvelia.common.color

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.BottomSheetShowListener

object HistoryColorsDialogHelper {

    fun showHistoryColorsDialog(
        context: Context, historyColors: List<Int>, currentColor: Int?, onColorPicked: ((Int) -> Unit)
    ) {
        val dialog = BottomSheetDialog(context, R.style.Theme_BottomSheetDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_history_colors, null)
        val rv = view.findViewById<RecyclerView>(R.id.rvHistoryColors)
        val btnClose = view.findViewById<ImageView>(R.id.btnClose)
        view.findViewById<TextView>(R.id.tvTitle).text =
            context.getString(R.string.color_library_desc)

        btnClose.setOnClickListener { dialog.dismiss() }

        // Columns are the screen width divided by 48dp in pixels, using integer division; if
        // dpToPx gives 144 for a 1080px-wide screen, that is 1080 / 144 = 7 columns.
        var spanCount = UiUtil.getScreenResolution(context).width / (UiUtil.dpToPx(context, 48f).toInt());
        // A screen narrower than one cell would give 0 columns, and GridLayoutManager needs at
        // least 1.
        spanCount = if (spanCount < 1) 1 else spanCount

        // Captured by the adapter callback below and overwritten on each pick.
        var selectedColor = currentColor
        val adapter = HistoryColorAdapter(
            spanCount,
            historyColors,
            currentColor
        ) { newNumber: Int ->
            selectedColor = newNumber
            onColorPicked.invoke(selectedColor ?: Color.WHITE)
        }
        rv.layoutManager = GridLayoutManager(context, spanCount)
        rv.adapter = adapter

        // setContentView must come first, because it places the view in the sheet container whose
        // layout params carry the BottomSheetBehavior that the next lines look up.
        dialog.setContentView(view);
        val parent = view.parent as View
        // BottomSheetBehavior.from throws if the parent's layout params hold no
        // BottomSheetBehavior, so this depends on the dialog's own container.
        val behavior = BottomSheetBehavior.from(parent)
        behavior.setDraggable(false);
        behavior.peekHeight = context.resources.getDimensionPixelSize(R.dimen.dp_400)

        dialog.setOnShowListener(BottomSheetShowListener(dialog, view, context))

        // Clears the window background so only the inflated layout's own background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
