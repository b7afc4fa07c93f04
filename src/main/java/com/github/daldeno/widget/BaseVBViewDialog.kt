package com.github.daldeno.widget

import androidx.viewbinding.ViewBinding

/**
 * A base class for [ViewDialog]s that use ViewBinding.
 *
 * @param VB The type of the ViewBinding for the dialog's layout.
 * @see ViewDialog
 * @see ViewBinding
 */
abstract class BaseVBViewDialog<VB : ViewBinding> : ViewDialog()
