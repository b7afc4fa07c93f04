/*
 * Decides from stored preference values whether to prompt for a rating. Once a positive rated_time
 * is stored, it never prompts. Otherwise the strategy's ordinal picks either a
 * time-since-last-dialog rule or an export-count rule.
 */
package com.garvelia.common.rate

import android.content.Context
import com.lorretec.utils.SPUtils

object GIFRateManager {
  fun shouldShowRate(context: Context, strategy: RateStrategy): Boolean {
    val rated = SPUtils.get(context, "rated_time", 0L) as Long
    if (rated > 0) {
      return false
    }
    // Branches follow the declaration order of RateStrategy
    when (strategy.ordinal) {
      0 -> {
        val rate_dialog_time = SPUtils.get(context, "rate_dialog_time", 0L) as Long
        if (rate_dialog_time == 0L) {
          return true
        }
        //判断距上次弹窗是否已满七天
        return System.currentTimeMillis() - rate_dialog_time >= 604_800_000L
      }

      1 -> {
        val count = SPUtils.get(context, "gif_count", 0) as Int
        if (count <= 0) {
          return false
        }
        // A gif_count of 10 or 20 returns true, and 15 returns false, so the prompt shows on every
        // tenth count.
        return count % 10 == 0
      }

      else -> {
        throw NoWhenBranchMatchedException()
        return false
      }
    }

  }
}
