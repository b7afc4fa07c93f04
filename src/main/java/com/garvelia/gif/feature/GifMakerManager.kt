/*
 * Holds process-wide GIF maker state: a history switch, a pretty-printing Json instance, and a
 * recent-colour list capped at 200 entries.
 */
package com.garvelia.gif.feature

import com.garvelia.common.color.ColorSource
import kotlinx.serialization.json.Json

object GifMakerManager {
    var isHistoryEnabled: Boolean = false
    val json = Json { prettyPrint = true }
    val recentColors: ArrayList<Int> = ArrayList()
    val items: ArrayList<Any> = ArrayList()

    @JvmStatic
    fun addRecentColor(color: Int, source: ColorSource) {
        if (source == ColorSource.HISTORY) {
            return
        }

        if (isHistoryEnabled == false) {
            return
        }
        // Removes by value, not index, so a repeated colour moves to the newest end.
        recentColors.remove(Integer.valueOf(color))
        if (recentColors.size >= 200) {
            recentColors.removeAt(0)
        }
        recentColors.add(Integer.valueOf(color))
    }
}
