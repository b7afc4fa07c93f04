package com.github.daldeno.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding

/**
 * Dialog on a ViewBinding: onCreate builds the binding and sets its root as the content.
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context) : AppCompatDialog(context) {

    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
    }
}
