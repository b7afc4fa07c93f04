/*
 * Builds a cancelable Material alert dialog that lists recommended apps, leaving out the running
 * app itself. Its button closes the dialog and then runs an optional callback.
 */
package com.github.daldeno.grow

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.daldeno.databinding.DialogExitAppsBinding
import com.github.daldeno.grow.apps.RecommendApp
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class ADExitAppsDialog(val context: Context, private val apps: List<RecommendApp>) {

    val dialog: AlertDialog
    var callback: (() -> Unit)? = null

    init {
        val binding = DialogExitAppsBinding.inflate(LayoutInflater.from(context))
        dialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .setCancelable(true)
            .create()

        val packageName = context.packageName
        val gameList = arrayListOf<RecommendApp>()
        apps.forEach {
            // Entries whose package matches the current app are dropped, so the app never
            // recommends itself, and the other entries keep their order.
            if (it.packageName != packageName) {
                gameList.add(it)
            }
        }

        binding.appList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = RecommendAppAdapter(gameList) { dialog.dismiss() }
        }
        binding.button.setOnClickListener {
            dialog.dismiss()
            // The callback is read at click time, so it can be assigned after construction.
            callback?.invoke()
        }
    }
}
