package com.media.images.widget.select

import androidx.annotation.DrawableRes

/** An item of a [SingleSelectGroupView]: its id, name and icon. */
class SelectItem(val id: Int, val name: String, @DrawableRes val iconRes: Int)
