/*
 * Shows one tab's DocItems: onCreate takes the list from the arguments, onCreateView inflates the
 * binding, and onViewCreated attaches a fresh DocItemAdapter. Because each view gets a new
 * adapter, expanded rows reset whenever the view is recreated.
 */
package com.github.daldeno.features.doc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.daldeno.databinding.FragmentDocTabBinding

class DocTabFragment : Fragment() {
    private lateinit var items: List<DocItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give an empty list, so the tab shows no rows.
        items = arguments?.getParcelableArrayList(ARG_ITEMS) ?: emptyList()
    }

    private var binding: FragmentDocTabBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDocTabBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding destroyed views between
        // onDestroyView and the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = DocItemAdapter(items)
        }
    }

    companion object {
        private const val ARG_ITEMS = "arg_items"
    }
}
