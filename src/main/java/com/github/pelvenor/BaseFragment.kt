/*
 * Fragment base that inflates a subclass-supplied ViewBinding in onCreateView and clears it in
 * onDestroyView, so the binding lives only as long as the fragment's view.
 */
package com.github.pelvenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

internal abstract class BaseFragment<VB : ViewBinding> : Fragment() {

  private var binding: VB? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = createBinding(inflater, container)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  internal abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB


}
