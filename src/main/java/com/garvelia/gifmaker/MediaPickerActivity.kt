/*
 * Lets the user pick a GIF or a video and hands the chosen Uri to the screen for the requested
 * feature. The Launcher builds intents whose extras set the mode: type 2 for GIF features, with an
 * action type, and type 10 for video to GIF. initData reads the action and the banner flag back
 * from the intent. Both selection callbacks pass a non-null Uri to handleMedia, which routes it by
 * type and featureAction. Reversing is the only feature done here rather than in another screen:
 * startReverseGif runs it off the main thread behind a progress dialog, then opens the result
 * screen.
 */
package com.garvelia.gifmaker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.github.pelvenor.AbsPickerActivity
import com.github.pelvenor.model.MediaItem
import com.garvelia.common.DialogFactory
import com.garvelia.common.ProgressListener
import com.garvelia.gif.FeatureAction
import com.garvelia.gif.GifReverser
import com.garvelia.gif.feature.AddWatermarkActivity
import com.garvelia.gif.feature.GifCropActivity
import com.garvelia.gif.feature.GifEditorActivity
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.GifResultActivity
import com.garvelia.gif.feature.GifToImagesActivity
import com.garvelia.gif.feature.GifToVideoActivity
import com.garvelia.gif.feature.VideoToGifActivity
import com.garvelia.gif.GifCompressorActivity
import databinding.PickerActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import storage.OutputUriProvider

class MediaPickerActivity : AbsPickerActivity() {

    companion object Launcher {

        /**
         * Key for the caller's action type; initData reads it back and turns it into a
         * FeatureAction with fromType.
         */
        const val EXTRA_ACTION_TYPE = "action_type"

        /**
         * Opens the picker in GIF mode with type 2, the value handleMedia routes by featureAction;
         * no max_count extra is set here.
         */
        fun launch(activity: Activity,actionType: Int, bannerShow: Boolean) {
            val intent = Intent(activity, MediaPickerActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra(EXTRA_ACTION_TYPE, actionType)
            intent.putExtra("banner_show", bannerShow)
            activity.startActivity(intent)
        }

        /**
         * Same as launch but also passes max_count, which defaults to 1 when the caller leaves it
         * out.
         */
        fun launchWithMaxCount(activity: Activity,actionType: Int,maxCount: Int = 1,bannerShow: Boolean) {
            val intent = Intent(activity, MediaPickerActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra(EXTRA_ACTION_TYPE, actionType)
            intent.putExtra("banner_show", bannerShow)
            intent.putExtra("max_count", maxCount)
            activity.startActivity(intent)
        }

        /**
         * Opens the picker with type 10 and no action type, the value handleMedia sends straight
         * to VideoToGifActivity.
         */
        fun launchVideoToGif(activity: Activity, bannerShow: Boolean) {
            val intent = Intent(activity, MediaPickerActivity::class.java)
            intent.putExtra("type", 10)
            intent.putExtra("banner_show", bannerShow)
            activity.startActivity(intent)
        }
    }
    /**
     * Set from the intent in initData; until then it is false and featureAction is ACTION_NONE.
     */
    private var bannerShow = false
    private var featureAction = FeatureAction.ACTION_NONE

    override fun initData() {
        super.initData()
        bannerShow = intent.getBooleanExtra("banner_show", false)

        // A missing extra reads as 0 and is passed to fromType unchanged.
        val actionType = intent.getIntExtra(EXTRA_ACTION_TYPE, 0)
        featureAction = FeatureAction.fromType(actionType)
    }

    override fun setupBottomBanner() {
        // The container is shown and a banner loaded only when the caller asked for one; otherwise
        // it is hidden and nothing is loaded.
        if (bannerShow) {
            (getViewBinding() as PickerActivityBinding).bottomAdContainer.show()
            loadBanner((getViewBinding() as PickerActivityBinding).bottomAdContainer)
        } else {
            (getViewBinding() as PickerActivityBinding).bottomAdContainer.hide()
        }
    }

    override fun onConfirmResult(selectedItems: List<MediaItem>) {
    }

    override fun onMediaItemSelected(mediaItem: MediaItem, type: Int) {
        // Items without a Uri are dropped silently, as are null Uris in the callback below.
        mediaItem.uri?.let {
            handleMedia(it, type)
        }
    }

    override fun onMediaUriSelected(uri: Uri?, type: Int) {
        uri?.let {
            handleMedia(it, type)
        }
    }

    // type 10 is a video picked for conversion, type 2 a GIF picked for the chosen feature
    private fun handleMedia(uri: Uri, type: Int) {
        when (type) {
            10 -> {
                VideoToGifActivity.launch(this, uri)
            }
            2 -> {
                when (featureAction) {
                    FeatureAction.GIF_REMAKE -> {
                        GifMakerActivity.launch(this, uri)
                    }
                    FeatureAction.GIF_TO_VIDEO -> {
                        GifToVideoActivity.launch(this, uri)
                    }
                    FeatureAction.GIF_TO_IMAGE -> {
                        GifToImagesActivity.launch(this, uri)
                    }
                    FeatureAction.GIF_CROP -> {
                        // Crop and rotate share GifCropActivity and are told apart only by the
                        // mode string passed as the third argument.
                        GifCropActivity.launch(this, uri,"crop")
                    }
                    FeatureAction.GIF_REVERSE -> {
                        startReverseGif(uri)
                    }
                    FeatureAction.GIF_ROTATE -> {
                        GifCropActivity.launch(this, uri,"rotate")
                    }
                    FeatureAction.GIF_PLAY -> {
                        GifEditorActivity.launch(this, uri)
                    }
                    FeatureAction.GIF_COMPRESS -> {
                        GifCompressorActivity.launch(this, uri)
                    }
                    FeatureAction.IMAGE_ADD_WATERMARK -> {
                        AddWatermarkActivity.launch(this, uri)
                    }
                    else -> {
                        // Any action without its own branch, ACTION_NONE included, still opens the
                        // maker and logs a warning.
                        GifMakerActivity.launch(this, uri)
                        Logger.warn("非 GIF 行为，理论上不该走到这里")
                    }
                }
            }

            else -> {}
        }
    }

    private fun startReverseGif(target: Uri) {
        val dlg = DialogFactory.createLoadingDialog(this, null, getString(R.string.cl_processing))
        dlg.show()
        // The output Uri is created here on the main thread, before any work starts, so the
        // reverser is handed a fixed target.
        val task = GifReverser(
            this,
            target,
            OutputUriProvider.createOutputUri("image/gif"),
            object : ProgressListener {
                override fun onProgressChanged(progress: Int, total: Int) {
                    // Progress can arrive from the IO worker, so each update is posted to the main
                    // thread; lifecycleScope cancels pending updates once the activity is
                    // destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        dlg.updateProgress(progress, total)
                    }
                }
            }
        )
        // outputUri() is called on the IO dispatcher; a null result means failure and is handled
        // on the main thread below.
        lifecycleScope.launch(Dispatchers.IO) {
            val outUri = task.outputUri()
            withContext(Dispatchers.Main) {
                // The dialog is closed before either outcome, so it never stays on top of the
                // toast or the result screen.
                dlg.dismiss()
                if (outUri == null) {
                    Toast.makeText(this@MediaPickerActivity, getString(R.string.cl_msg_unknown_error), Toast.LENGTH_SHORT).show()
                } else {
                    GifResultActivity.launch(this@MediaPickerActivity, outUri)
                }
            }
        }
    }

}
