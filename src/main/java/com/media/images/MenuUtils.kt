package com.media.images

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import androidx.annotation.ColorInt

object MenuUtils {

    /** Tints the icon of every item of menu with color. */
    fun tintIcons(menu: Menu?, @ColorInt color: Int) {
        menu ?: return
        for (i in 0 until menu.size()) {
            val icon = menu.getItem(i).icon ?: continue
            icon.mutate().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
