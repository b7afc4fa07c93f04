/*
 * Binds the gradient angle choices into a RecyclerView. Each item shows an icon rotated to its
 * angle and is marked selected when that angle equals selectedAngle. A click hands the item's
 * GradientDirection to the callback, with the flag set to true.
 */
package com.garvelia.common.addtext.stroke

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R
import com.garvelia.common.color.GradientDirection

class GradientDirectionAdapter(
    val directions: ArrayList<GradientDirection>,
    val directionClickListener: (GradientDirection, Boolean) -> Unit
) : RecyclerView.Adapter<GradientDirectionAdapter.DirectionViewHolder>() {

     /**
      * The adapter only reads this value. Whoever changes it must rebind the items, for example
      * with notifyDataSetChanged, before the highlight moves.
      */
     var selectedAngle = 0
    override fun getItemCount(): Int {
        return directions.size
    }

    override fun onBindViewHolder(holder: DirectionViewHolder, position: Int) {
        val direction = directions[position]
        val selected = direction.angle == selectedAngle

        with(holder) {
            // The icon is rotated by the angle in degrees, so 90 turns it a quarter turn
            // clockwise.
            directionIcon.rotation = direction.angle.toFloat()
            itemView.isSelected = selected

            // The listener is set again on every bind, so a recycled holder reports the direction
            // it currently shows.
            itemView.setOnClickListener {
                 directionClickListener(direction, true)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DirectionViewHolder {

        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_gradient_direction,
            parent,
            false
        )

        return DirectionViewHolder(view)
    }

    inner class DirectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val directionIcon: ImageView = view.findViewById(R.id.imageViewDirectionIcon)
    }
}
