/*
 * Hosts the media picker and routes each picked item to the feature screen the caller asked for.
 * Callers build picker options with buildOptions and launch through start, which packs the
 * options, media type and action code into the intent. onCreate reads the type and action back
 * into fields that the selection callbacks then switch on. A single pick either opens an editor
 * screen for the action, runs a GIF reversal in place behind a progress dialog, or, for media type
 * 10, opens video-to-GIF conversion. A multi-pick is acted on only for compression, where one item
 * goes to the single compressor and more go to the batch screen.
 */
package com.garvelia.gif.feature.picker

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lorretec.LogUtils
import com.lorretec.media.MediaStoreItem
import com.github.lorlezo.BaseMediaSelectActivity
import com.github.lorlezo.ImageSelector
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.common.OnIndexProgressChangeListener
import com.garvelia.common.ProgressDialog
import com.garvelia.common.model.GifResult
import com.garvelia.gif.FeatureAction
import com.garvelia.gif.GifReverse
import com.garvelia.gif.feature.GifCompressorActivity
import com.garvelia.gif.feature.GifCropActivity
import com.garvelia.gif.feature.GifEditorActivity
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.GifResultActivity
import com.garvelia.gif.feature.GifToImagesActivity
import com.garvelia.gif.feature.GifToVideoActivity
import com.garvelia.gif.feature.VideoToGifActivity
import com.garvelia.gif.feature.batch.GifBatchCompressActivity
import com.garvelia.gif.feature.watermark.AddWatermark2Activity
import com.garvelia.gif.utils.FormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaPickerActivity : BaseMediaSelectActivity() {


    companion object {

        const val defaultType = 0

        fun buildOptions(activity: FragmentActivity): ImageSelector.Options {
            // light style unless the system is in night mode
            val style = ImageSelector.createStyle(
                activity,
                (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
            )
            // Options get the style built above plus an enabled bottom banner.
            val options = ImageSelector.Options()
                .style(style)
                .bottomBanner(true)
            return options
        }

        /**
         * The type and action_type keys written here must match the ones onCreate reads; both
         * travel as plain ints and are decoded there.
         */
        fun start(activity: FragmentActivity, type: Int, actionType: Int, options: ImageSelector.Options) {
            val intent = Intent(activity, MediaPickerActivity::class.java)
            intent.putExtra("data_options", options)
            intent.putExtra("type", type)
            intent.putExtra("action_type", actionType)
            activity.startActivity(intent)
        }

    }

    /**
     * Holds 2 until onCreate copies the intent's type; onSingleSelected treats 10 specially and
     * every other value like 2.
     */
    var mediaType = 2
    private var action: FeatureAction = FeatureAction.ACTION_NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionType = intent.getIntExtra("action_type", 0)
        // Action codes with no entry in FeatureAction.map fall back to ACTION_NONE, so an unknown
        // code reaches the else branch of the single-pick switch.
        action = FeatureAction.map[actionType] ?: FeatureAction.ACTION_NONE
        mediaType = intent.getIntExtra("type", 2)
    }

    override fun onSelectionFinished(selectImgList: ArrayList<MediaStoreItem>?, finished: Boolean) {
        // Closes the picker whenever the base class reports the selection as done, whatever the
        // list or flag holds.
        finish()
    }

    override fun onSingleSelected(item: MediaStoreItem) {
        val uri = item.uri
        // Any type other than 10 is folded to 2, so this branch handles every non-video pick and
        // returns before the video switch below; only type 10 gets past it.
        when (if (mediaType == 10) 10 else 2) {
            2 -> { when (action) {
                FeatureAction.GIF_ADD_WATERMARK -> {
                    AddWatermark2Activity.start(this, uri)
                }

                FeatureAction.GIF_MAKER -> {
                    GifMakerActivity.start2(this, uri)
                }

                FeatureAction.GIF_EDITOR -> {
                    GifEditorActivity.start(this, uri)
                }

                FeatureAction.GIF_CUT -> {
                    // Cut and rotate share one screen and differ only in the mode string.
                    GifCropActivity.start(this, uri, "crop")
                }

                FeatureAction.GIF_ROTATE -> {
                    GifCropActivity.start(this, uri, "rotate")
                }

                FeatureAction.GIF_REVERSE -> {
                        val tips = getString(R.string.gif_reversing)
                    val dialog = ProgressDialog(this, null, tips)
                    // The dialog is shown before the background work starts, so progress updates
                    // always have a visible target.
                    dialog.show()
                    val reverseGif = GifReverse(this, uri, FormatUtils.generateGifFileName(), object : OnIndexProgressChangeListener{
                        override fun onIndexProgressChanged(cur: Int, max: Int) {
                            // Progress may be reported off the main thread, so each update is
                            // posted to Main before it touches the dialog.
                            lifecycleScope.launch(Dispatchers.Main) {

                                // Computed in floats to avoid integer truncation; for example, cur
                                // 3 of max 12 gives 3/12*100 = 25, shown as 25%.
                                val percent = (cur * 1.0f / max * 100 * 1.0f).toInt()
                                val progress =
                                    ("$percent%")
                                dialog.updateProgress(percent, progress)
                            }
                        }

                    })
                    // Reversal runs on the IO dispatcher inside lifecycleScope, so it is cancelled
                    // if the activity is destroyed; the result is handled back on Main.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val execute = reverseGif.reverseGif()
                        withContext(Dispatchers.Main){
                            dialog.dismiss()
                            // Either outcome dismisses the dialog first; success opens the result
                            // screen with the new GIF's uri, and an error shows its message in an
                            // alert.
                            when(execute) {
                                is GifResult.Success -> {
                                    GifResultActivity.start(this@MediaPickerActivity, execute.uri)
                                }
                                is GifResult.Error -> {
                                    MaterialAlertDialogBuilder(this@MediaPickerActivity).apply {
                                        setMessage(execute.errorMsg)
                                        setPositiveButton(R.string.dialog_ok, null)
                                        show()
                                    }
                                }
                            }

                        }
                    }
                }

                FeatureAction.GIF_COMPRESS -> {
                    GifCompressorActivity.start(this, uri)
                }

                FeatureAction.ACTION_GIF_TO_VIDEO -> {
                    val intent = Intent(this, GifToVideoActivity::class.java)
                    // Both GIF conversion screens receive the picked uri under the same gif_uri
                    // key.
                    intent.putExtra("gif_uri", uri)
                    startActivity(intent)
                }

                FeatureAction.ACTION_GIF_TO_IMAGES -> {
                    val intent = Intent(this, GifToImagesActivity::class.java)
                    intent.putExtra("gif_uri", uri)
                    startActivity(intent)
                }

                else -> {
                    // the action at ordinal 12 opens nothing from here
                    if (action.ordinal != 12) {
                        GifMakerActivity.start2(this, uri)
                        LogUtils.error("非 GIF 行为，理论上不该走到这里")
                    }
                }
            }
            return
            }
        }
        when (mediaType) {
            10 -> {
                VideoToGifActivity.start(this, uri)
            }
        }
    }

    override fun onMultipleSelected(selectImgPaths: ArrayList<MediaStoreItem>) {
        // An empty selection does nothing.
        if (selectImgPaths.isEmpty()) {
            return
        }
        when (action) {
            FeatureAction.GIF_COMPRESS -> {
                // One item goes to the normal compressor; two or more go to the batch screen.
                if (selectImgPaths.size == 1) {
                    val uri = selectImgPaths[0].uri
                    GifCompressorActivity.start(this, uri)
                } else {
                    val batchCompressActivity = Intent(this, GifBatchCompressActivity::class.java)
                    // Uris and display names are built from the same list in the same order, so
                    // index i of both extras describes the same item.
                    batchCompressActivity.putExtra("batch_gif_uris", ArrayList(selectImgPaths.withIndex().map { it.value.uri }))
                    batchCompressActivity.putStringArrayListExtra("batch_gif_names", ArrayList(selectImgPaths.withIndex().map { it.value.info.displayName }))
                    startActivity(batchCompressActivity)
                }
            }
            else -> {
            }
        }
    }
}
