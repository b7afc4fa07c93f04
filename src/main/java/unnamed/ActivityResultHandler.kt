package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.view.FrameSource

/**
 * Results of the screens the GIF maker starts; [kind] says which launcher it serves.
 */
class ActivityResultHandler(
    private val activity: GifMakerActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // frame management: the edited frame list replaces the maker's frames
            0 -> {
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("_data_changed", false)) {
                    val frames = data.getParcelableArrayListExtra<FrameSource>("_result_data")
                    if (frames != null) {
                        activity.setFrameList(frames)
                    }
                }
            }
            // font management: the text panel reads the user's fonts again
            else -> activity.userFontsChangeListener?.onUserFontsChanged()
        }
    }
}
