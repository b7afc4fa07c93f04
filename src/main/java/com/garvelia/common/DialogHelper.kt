/*
 * Builds a loading dialog from the dialog_laoding layout that back press and outside touches
 * cannot dismiss, with a transparent window sized to its content.
 */
package com.garvelia.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.garvelia.common.widget.SimplestProgressDialog

object DialogHelper {

    fun createLoadingDialog(context: Context, message: String): SimplestProgressDialog {
        val dialog = SimplestProgressDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_laoding, null)
        dialog.setContentView(view)
        val messageView = view.findViewById<TextView>(R.id.message)
        // An empty message keeps whatever text the layout defines.
        if (message.isNotEmpty()) {
            messageView.text = message
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.getWindow()?.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Has no members, so implementing it adds no behavior.
     */
    interface ExitDialogListener {

    }
}
