/*
 * Serves one activity in two roles. It labels each tab with the activity's title at the same
 * index, and it stores a picked image Uri in the view model's imageUri. A null result leaves that
 * value unchanged.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garvelia.gif.feature.single.SingleImageToGIFActivity

/**
 * 单图转GIF
 */
class ImagePickerCallback(val activity: SingleImageToGIFActivity) :
    ActivityResultCallback<Any?>, TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        tab.text = activity.titles[i]
    }

    override fun onActivityResult(result: Any?) {
        val uri = result as Uri?
        uri?.let { resultUri ->
            activity.viewModel.imageUri.value = resultUri
        }
    }
}
