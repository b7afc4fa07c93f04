package com.media.images.widget.select

/**
 * One choice of a SingleSelectGroupView: its id, name and icon.
 */
data class SelectItem(val id: Int, val name: String, val iconRes: Int)
