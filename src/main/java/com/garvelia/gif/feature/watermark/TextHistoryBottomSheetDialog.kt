/*
 * Shows saved watermark texts in a bottom sheet list with pick and delete actions. onCreate
 * inflates the layout, builds the adapter, attaches it to the list and fills it from
 * historyHelper. The adapter must exist before updateEmptyState runs, because both fields are
 * lateinit. Picking a text hands it to onTextSelected and closes the sheet, while deleting one
 * rewrites the stored history and reloads the list.
 */
package com.garvelia.gif.feature.watermark

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garvelia.databinding.BottomsheetTextHistoryBinding
import com.garvelia.databinding.ItemTextHistoryBinding

/**
 * Bottom sheet dialog to display watermark text history
 */
class TextHistoryBottomSheetDialog(
    context: Context,
    private val historyHelper: WatermarkTextHistoryHelper,
    private val onTextSelected: (String) -> Unit
) : BottomSheetDialog(context) {

    private lateinit var binding: BottomsheetTextHistoryBinding
    private lateinit var adapter: TextHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The views exist only once onCreate has run, which happens when the dialog is first
        // created or shown.
        binding = BottomsheetTextHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupAdapter()
        setupRecyclerView()
        
        // Update empty state when dialog is shown
        updateEmptyState()
    }

    private fun setupAdapter() {
        // Kotlin's list minus element removes only the first equal entry, so a duplicated text
        // loses one copy per tap.
        adapter = TextHistoryAdapter(
            onItemClick = { text ->
                onTextSelected(text)
                dismiss()
            },
            onDeleteClick = { text ->
                historyHelper.saveHistory(ArrayList(historyHelper.loadHistory() - text))
                updateEmptyState()
            }
        )
    }

    private fun setupRecyclerView() {
        binding.historyList.layoutManager = LinearLayoutManager(context)
        binding.historyList.adapter = adapter
    }

    private fun updateEmptyState() {
        // Reloads from storage on every call rather than editing items in place, then swaps which
        // of the list and the empty message is visible.
        val history = historyHelper.loadHistory()
        adapter.items = history
        adapter.notifyDataSetChanged()

        if (history.isEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
            binding.historyList.visibility = View.GONE
        } else {
            binding.emptyText.visibility = View.GONE
            binding.historyList.visibility = View.VISIBLE
        }
    }

    private class TextHistoryAdapter(
        private val onItemClick: (String) -> Unit,
        private val onDeleteClick: (String) -> Unit
    ) : RecyclerView.Adapter<TextHistoryAdapter.ViewHolder>() {

        /**
         * updateEmptyState replaces this list whole, and the adapter itself never changes it.
         */
        var items: List<String> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemTextHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The listeners capture the text rather than the position, so a click acts on the
            // string bound at that moment.
            val text = items[position]
            holder.binding.text.setText(text)
            
            holder.binding.root.setOnClickListener {
                onItemClick(text)
            }
            
            holder.binding.deleteButton.setOnClickListener {
                onDeleteClick(text)
            }
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(val binding: ItemTextHistoryBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
