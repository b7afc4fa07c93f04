/*
 * Shows a non-cancelable loading dialog with a hidden cancel button. It schedules two delayed
 * AdLoadingRunnable tasks on the main looper, at 6 and 15 seconds. dismiss removes both tasks,
 * closes the dialog and drops the binding. The cancel button calls dismiss before
 * onCancelCallback. show2 does nothing while a dialog is showing, so one dialog never gets its
 * tasks scheduled twice.
 */
package com.garvelia.gifmaker.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

import com.lorretec.utils.UiUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.gifmaker.R
import com.garvelia.gifmaker.databinding.DialogAdLoadingBinding

import unnamed.AdLoadingRunnable

class AdLoadingDialog(private val context: Context) {

    /**
     * Kept after dismiss; show2 checks its isShowing to decide whether to build a new dialog.
     */
    var dialog: AlertDialog? = null
        private set

    /**
     * 取消回调（用户主动点击按钮时触发）
     */
    var onCancelCallback: (() -> Unit)? = null
    var onTimeoutCallback: (() -> Unit)? = null // 超时回调

    var binding: DialogAdLoadingBinding? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * removeCallbacks matches by instance, so these must stay the same objects that show2 posts.
     */
    private val shortTimeoutTask = AdLoadingRunnable(this, 0)
    private val longTimeoutTask = AdLoadingRunnable(this, 1)

    /**
     * 关闭对话框
     */
    fun dismiss() {
        // 移除所有超时回调
        handler.removeCallbacks(shortTimeoutTask)
        handler.removeCallbacks(longTimeoutTask)
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // After dismiss, btnCancelLoading is unreachable until show2 builds a new binding.
        binding = null
    }

    /**
     * 显示加载弹窗，并启动两个超时检查
     */
    fun show2() {
        // 如果当前已有弹窗在显示，则不执行任何操作，避免重复触发
        if (dialog?.isShowing == true) {
            return
        }

        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; the dialog window size is set after show instead.
        val rootView = inflater.inflate(R.layout.dialog_ad_loading, null, false)
        val rootView2 = rootView
        val i = R.id.btn_cancel_loading
        val viewCancel = rootView2.findViewById<MaterialButton?>(i)
        // A missing cancel button fails at once, naming the resource id.
        if (viewCancel == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(i)}")
        }

        binding = DialogAdLoadingBinding((rootView as LinearLayout), viewCancel)
        viewCancel.visibility = View.GONE


        binding?.btnCancelLoading?.setOnClickListener {
            dismiss()
            onCancelCallback?.invoke()
        }

        dialog = MaterialAlertDialogBuilder(context)
            .setView(binding?.root)
            .setCancelable(false)
            .create().apply {
                // Width is set after show(): 240 dp converted to pixels, with height wrapping the
                // content.
                show()
                // 设置宽度
                window?.setLayout(UiUtil.dpToPx(context, 240f), ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        // 启动超时检查
        handler.postDelayed(shortTimeoutTask, 6 * 1000)
        handler.postDelayed(longTimeoutTask, 15 * 1000)
    }

}
