/*
 * Bottom dialog for the exit-apps list. Its onCreate inflates the exit-apps layout through view
 * binding and installs that root as the dialog content, then reads the app's own package name and
 * starts an empty recommendation list.
 */
package com.github.daldeno.grow

import android.os.Bundle

import com.github.daldeno.databinding.DialogExitAppsBinding
import com.github.daldeno.dialog.BaseBottomDialog
import com.github.daldeno.grow.apps.RecommendApp

import java.util.ArrayList

internal class ADExitAppsBottomDialog protected constructor() : BaseBottomDialog(null) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogExitAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val packageName = context.packageName
        val apps = ArrayList<RecommendApp>()
        // This dialog has nothing to list, so creating it always fails.
        throw NullPointerException()
    }
}
