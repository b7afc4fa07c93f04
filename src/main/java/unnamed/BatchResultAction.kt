/*
 * Runs one of seven actions on the batch result screen, chosen by kind. It can finish the screen,
 * open the main screen, read two intent extras with defaults, show an interstitial first, or open
 * the detail screen. Ad kinds 4 and 5 call back into this class with kind 1 or 0, so closing after
 * an ad uses the same path as closing directly.
 */
package unnamed

import android.content.Intent
import android.os.Parcelable
import com.garvelia.gif.GifLibManager
import com.garvelia.gif.feature.batch.GifBatchDetailActivity
import com.garvelia.gif.feature.batch.GifBatchResultActivity

class BatchResultAction(val activity: GifBatchResultActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                GifLibManager.bridge.launchMainActivity(activity)
                activity.finish()
                return Unit
            }
            1 -> {
                activity.finish()
                return Unit
            }
            2 -> {
                // A missing extra gives an empty list, so callers never receive null.
                return activity.intent.getParcelableArrayListExtra<Parcelable>("batch_results") ?: ArrayList<Parcelable>()
            }
            3 -> {
                return activity.intent.getLongExtra("batch_size_kb", 0L)
            }
            4 -> {
                // The close runs inside the ad callback, so the screen stays open until the helper
                // invokes it.
                activity.interstitialHelper.showAd { BatchResultAction(activity, 1)() }
                return Unit
            }
            5 -> {
                activity.interstitialHelper.showAd { BatchResultAction(activity, 0)() }
                return Unit
            }
            else -> {
                val detailIntent = Intent(activity, GifBatchDetailActivity::class.java)
                // Results are copied into a new ArrayList because the extra requires that type,
                // and the detail screen opens at position 0.
                detailIntent.putParcelableArrayListExtra("batch_detail_results", ArrayList(activity.viewModel.results))
                detailIntent.putExtra("batch_detail_init_pos", 0)
                activity.saveLauncher.launch(detailIntent)
                return Unit
            }
        }
    }
}
