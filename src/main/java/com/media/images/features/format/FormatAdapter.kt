/*
 * Shows format choices as radio rows and keeps the choice in the FormatOption objects themselves.
 * A tap clears the selected flag on every option but the tapped one, rebinds all rows so each
 * radio button follows its flag, then passes the tapped option to onSelected. The adapter holds
 * the caller's list, so the caller sees the changed flags too.
 */
package com.media.images.features.format

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.media.images.R

/** The format choices, one selected at a time; onSelected gets the one the user taps. */
class FormatAdapter(
    private val options: List<FormatOption>,
    private val onSelected: (FormatOption) -> Unit,
) : RecyclerView.Adapter<FormatAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_format_option_images2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.name.text = option.name
        holder.description.text = option.description
        holder.radio.isChecked = option.selected
        holder.itemView.setOnClickListener {
            // Options are compared by identity, so after a tap only the tapped object is selected,
            // even if another option holds the same values.
            options.forEach { it.selected = it === option }
            // Every row is rebound because the row that was checked before could be anywhere in
            // the list.
            notifyItemRangeChanged(0, options.size)
            onSelected(option)
        }
    }

    override fun getItemCount(): Int = options.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val radio: RadioButton = view.findViewById(R.id.rb_selected)
        val name: TextView = view.findViewById(R.id.tv_name)
        val description: TextView = view.findViewById(R.id.tv_description)
    }
}
