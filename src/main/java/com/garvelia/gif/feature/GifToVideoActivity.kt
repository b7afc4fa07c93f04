/*
 * Previews the GIF passed in the "gif_uri" extra, lets the user set a frame scale with a slider,
 * shows a length derived from it, and reflects a conversion run by GifToVideoViewModel. initViews
 * checks the GIF and builds fps options from its frame timing. It then routes the slider, convert
 * button and title view, and collects three view-model flows while the activity is started. The
 * converting flag opens or closes a progress dialog, the done count fills that dialog, and result
 * events open VideoResultActivity or show a failure toast. Both dialog collectors share the
 * progressDialog field.
 */
package com.garvelia.gif.feature

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorretec.Android15Compat
import com.github.daldeno.base.BaseVBActivity
import com.github.daldeno.dialog.ConvertProgressDialog
import com.github.calranix.ConvertResult
import com.garvelia.R
import com.garvelia.common.widget.PKTitleView
import com.garvelia.databinding.PkActivityGifToVideoBinding
import com.garvelia.gif.core.GifDrawableFactory
import com.garvelia.gif.utils.FormatUtils
import kotlinx.coroutines.launch

class GifToVideoActivity : BaseVBActivity<PkActivityGifToVideoBinding>() {

    val viewModel: GifToVideoViewModel by viewModels()

    /**
     * Set from the intent in initViews; when it is missing the activity finishes.
     */
    var gifUri: Uri? = null
    /**
     * Filled once in initViews: index 0 is the GIF's rounded native rate, then 5 to 30 in steps of
     * 5, so it holds seven entries and any fpsIndex above 6 would throw in updateLabels.
     */
    val fpsOptions = mutableListOf<Int>()
    /**
     * Both stay 0 if decoding fails or returns null, which makes initViews finish.
     */
    private var duration = 0
    private var frameCount = 0
    /**
     * Non-null only while a conversion dialog is open; the converting collector creates and clears
     * it, and the doneCount collector writes into it.
     */
    private var progressDialog: ConvertProgressDialog? = null
    /**
     * Index into fpsOptions read by updateLabels, seeded from the view model's progress value.
     */
    var fpsIndex: Int = 0

    /**
     * Receives the title view's clicks, and the convert button calls its onRightClick directly.
     */
    private val titleClickListener = GifToVideoStartFlowListener(this)

    override fun createBinding(): PkActivityGifToVideoBinding {
        return PkActivityGifToVideoBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        Android15Compat.applyWindowInsets(binding.root, binding.adBanner)

        gifUri = intent.getParcelableExtra("gif_uri")
        if (gifUri == null) {
            Toast.makeText(this, R.string.pk_error_invalid_gif, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // A decode exception is only logged; the frame and duration check below then closes the
        // activity.
        try {
            val gifDrawable = GifDrawableFactory.createFromUri(this, gifUri!!)
            if (gifDrawable != null) {
                binding.ivGifPreview.setImageDrawable(gifDrawable)
                duration = gifDrawable.duration
                frameCount = gifDrawable.numberOfFrames
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (frameCount <= 0 || duration <= 0) {
            finish()
            Toast.makeText(this, R.string.pk_error_invalid_gif, Toast.LENGTH_LONG).show()
            return
        }

        // Read before fpsOptions is filled; updateLabels indexes into that list with it.
        fpsIndex = viewModel.progress.value.toInt()

        // Starts the slider from the view model's stage, so its position follows the view-model
        // state.
        binding.seekBar.value = viewModel.stage.value.toFloat()
        binding.seekBar.addOnChangeListener { _, value, _ ->
            val progress = value.toInt()
            // Each slider change is pushed into the view model before the labels are recomputed.
            viewModel._stage.value = progress
            updateLabels(progress)
        }


        binding.btnConvert.setOnClickListener { titleClickListener.onRightClick() }
        binding.titleView.setOnTitleClickListener(titleClickListener)

        // The first option is the GIF's own frame rate
        val rawFps = (1000f / (duration * 1f / frameCount) + 0.5f).toInt()
        fpsOptions.add(rawFps)
        fpsOptions.addAll(listOf(5, 10, 15, 20, 25, 30))

        // Must run after fpsOptions is filled; with an empty list updateLabels only shows "--".
        updateLabels(binding.seekBar.value.toInt())

        lifecycleScope.launch {
            // The collectors run only while the activity is at least started and restart each time
            // it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.converting.collect { isConverting ->
                        if (isConverting) {
                            // Only one dialog is built per conversion; repeated true values leave
                            // the existing one in place.
                            if (progressDialog == null) {
                                val builder = ConvertProgressDialog.Builder(this@GifToVideoActivity)
                                val dialogBinding = builder.binding
                                val cancelButton = dialogBinding.btnCancel
                                dialogBinding.tvMessage.setText(R.string.pk_converting)
                                // Cancelling stops the view model's converter, and the button
                                // handler also dismisses the dialog.
                                val onCancel: () -> Unit = { viewModel.converter.cancel() }
                                val cancelText = builder.context.getString(R.string.pk_cancel)
                                cancelButton.visibility = View.VISIBLE
                                cancelButton.text = cancelText
                                builder.onCancel = onCancel
                                val dialog = builder.create()
                                cancelButton.setOnClickListener {
                                    builder.onCancel?.invoke()
                                    dialog.dismiss()
                                }
                                dialog.setCanceledOnTouchOutside(false)
                                progressDialog = ConvertProgressDialog(dialog, dialogBinding)
                                if (!dialog.isShowing) {
                                    dialog.show()
                                }
                            }
                        } else {
                            // Clearing the field here makes later doneCount values go unused until
                            // a new dialog exists.
                            val current = progressDialog
                            if (current != null) {
                                val dialog = current.dialog
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                                progressDialog = null
                            }
                        }
                    }
                }

                launch {
                    viewModel.doneCount.collect { done ->
                        val current = progressDialog
                        if (current != null) {
                            // Clamped to 0..100, so 130 shows 100% and -5 shows 0%.
                            val percent = done.coerceIn(0, 100)
                            val dialogBinding = current.binding
                            dialogBinding.progressIndicator.setProgressCompat(percent, true)
                            val percentText = "$percent%"
                            if (percentText.isEmpty()) {
                                dialogBinding.tvProgress.text = ""
                            } else {
                                dialogBinding.tvProgress.text = percentText
                            }
                        }
                    }
                }

                launch {
                    // Single opens VideoResultActivity with the video Uri under "uri", Failure
                    // shows a toast, and null or any other result is ignored.
                    viewModel.resultEvent.collect { result: ConvertResult? ->
                        when (result) {
                            is ConvertResult.Single -> {
                                val videoUri = result.uri
                                try {
                                    val intent = Intent(this@GifToVideoActivity, VideoResultActivity::class.java)
                                    intent.putExtra("uri", videoUri)
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    // A failed launch is only logged; the user stays on this
                                    // screen.
                                    e.printStackTrace()
                                }
                            }

                            is ConvertResult.Failure -> {
                                Toast.makeText(
                                    this@GifToVideoActivity,
                                    R.string.pk_error_gif_to_video,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }

        // Reached only after the GIF passed both checks, since each invalid path returns earlier.
        loadBannerAd(binding.adContainer)
    }

    /**
     * Writes the frame scale label from progress and, once frames and fps options exist, the fps
     * and length labels from fpsOptions[fpsIndex].
     */
    fun updateLabels(progress: Int) {
        binding.tvFrameScale.text = String.format("%s: %d %s", getString(R.string.pk_frame_scale), progress, getString(R.string.pk_percent))
        if (frameCount > 0 && fpsOptions.isNotEmpty()) {
            val fps = fpsOptions[fpsIndex]
            val secondsPerFrame = 1000f / fps
            // At 10 fps, 20 frames and progress 50 this is 100 × 20 × 50 = 100000, truncated to
            // Long before formatting.
            val durationSeconds = (secondsPerFrame * frameCount * progress).toLong()
            val formattedDuration = FormatUtils.formatSeconds(durationSeconds)
            val videoSize = String.format("%s: %s %s", getString(R.string.pk_video_duration), formattedDuration, getString(R.string.pk_seconds))
            binding.tvFps.text = getString(R.string.pk_fps_value, fps)
            binding.tvVideoDuration.text = videoSize
        } else {
            // Only the length label is reset here; tvFps keeps whatever text it had.
            binding.tvVideoDuration.text = "--"
        }
    }

    companion object
}
