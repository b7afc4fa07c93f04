/*
 * Subclasses build the binding from the inflater and container they are given, and the base class
 * keeps it in binding for use after onCreateView.
 */
package com.github.daldeno.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment on a ViewBinding: onCreateView builds the binding and returns its root.
 */
abstract class BaseVBFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so reading it before this line runs throws.
        binding = createBinding(inflater, container)
        return binding.root
    }
}
