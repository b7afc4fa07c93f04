/*
 * Preference that reads an optional iconTint color and, on every bind, tints its icon drawable and
 * puts it into the row's icon view. Without that attribute, or without an icon, binding leaves the
 * icon as the base class set it.
 */
package com.garvelia.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.garvelia.R

class TintedPreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : Preference(context, attrs) {

  /**
   * null means the attribute was absent; any given color, including 0, is applied.
   */
  private var tintColor: Int? = null

  init {
    if (attrs != null) {
      val a = context.obtainStyledAttributes(
        attrs,
        R.styleable.TintedPreference
      )
      if (a.hasValue(R.styleable.TintedPreference_iconTint)) {
        tintColor = a.getColor(R.styleable.TintedPreference_iconTint, 0)
      }
      a.recycle()
    }
  }

  override fun onBindViewHolder(holder: PreferenceViewHolder) {
    super.onBindViewHolder(holder)
    val iconView = holder.findViewById(android.R.id.icon) as? ImageView

    // Apply tint to the icon
    val iconDrawable = icon

    if (iconDrawable != null) {
      val color = tintColor
      if (color != null) {
        val tintList = ColorStateList.valueOf(color)
        // The tint goes onto the drawable returned by icon itself, and that same drawable is then
        // set on the view.
        iconDrawable.setTintList(tintList)
        iconView?.setImageDrawable(iconDrawable)
      }
    }
  }
}
