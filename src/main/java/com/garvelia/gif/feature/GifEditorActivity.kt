/*
 * Shows a GIF editor screen that plays a GIF and offers a row of editing actions. handleIntent
 * reads the URI from an in-app launch extra, from a VIEW intent's data, or from a SEND intent's
 * stream. For external launches it asks the view model to copy the file to the cache, and
 * observeOutputUri later passes that copy to loadGif. In-app launches go straight to loadGif,
 * which records the source URI, works out a MIME type and continues only for image/gif. Coroutines
 * collect view model flows to show and dismiss loading and reversing dialogs, and the resume and
 * pause callbacks start and stop playback.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.lorretec.media.query.UriQueryManager
import com.github.daldeno.base.BaseVBActivity
import com.garvelia.common.DialogHelper
import com.garvelia.common.ProgressDialog
import com.garvelia.common.widget.SimplestProgressDialog
import com.garvelia.databinding.PkActivityGifEditorBinding
import com.garvelia.gif.FeatureAction
import com.garvelia.gif.feature.player.GifSourceProvider
import com.garvelia.gif.feature.player.adapter.GifEditorActionAdapter
import com.garvelia.gif.feature.player.data.GifEditorAction
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import unnamed.GifEditorClickListener

class GifEditorActivity : BaseVBActivity<PkActivityGifEditorBinding>() {

    /**
     * handleIntent sets this to true for ACTION_SEND or ACTION_VIEW and to false for any other
     * action, and recomputes it on every new intent.
     */
    var launchedExternally = false

    private var loadingDialog: SimplestProgressDialog? = null

    var progressDialog: ProgressDialog? = null

    /**
     * loadGif sets the view model's source URI before it builds the player, so the non-null
     * assertion inside loadGif holds.
     */
    val gifUri: Uri?
        get() = viewModel.sourceUri.value

    val viewModel: GifEditorViewModel by lazy { ViewModelProvider(this)[GifEditorViewModel::class.java] }


    /**
     * This is assigned only when loadGif accepts a GIF, so reading it earlier throws.
     */
    private lateinit var actionAdapter: GifEditorActionAdapter


    override fun createBinding(): PkActivityGifEditorBinding = PkActivityGifEditorBinding.inflate(layoutInflater)


    override fun initViews() {
        Android15Compat.applyWindowInsets(binding.rootLayout, binding.topBar)

        // The callback is registered with this activity as the lifecycle owner, so it is removed
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, StartFlowBackCallback(this))

        lifecycleScope.launch {
            // The three collectors are cancelled when the activity drops below STARTED and
            // restarted when it returns, so dialogs are not touched while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeLoading() }
                launch { observeOutputUri() }
                launch { observeProgress() }
            }
        }
        // This is launched outside repeatOnLifecycle, so it keeps running for the whole
        // lifecycleScope, including while the activity is stopped.
        lifecycleScope.launch { observeViewModelLoop() }

        handleIntent(intent)
    }


    private fun handleIntent(intent: Intent?) {
        // A missing intent leaves nothing to load, so the screen shows a failure toast and closes.
        if (intent == null) {
            Toast.makeText(this, R.string.operation_failed, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Any other action, including the action-less intent built by start(), counts as an in-app
        // launch.
        launchedExternally = intent.action == Intent.ACTION_SEND || intent.action == Intent.ACTION_VIEW

        // For example, an intent from start() has no action, so it falls to the else branch and
        // reads the "gif_uri" extra.
        val uri: Uri? = when (intent.action) {
            Intent.ACTION_VIEW -> intent.data
            Intent.ACTION_SEND -> {
                // API 34 and above use the typed getParcelableExtra; older releases use the
                // deprecated untyped one.
                if (Build.VERSION.SDK_INT >= 34) intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                else @Suppress("DEPRECATION") intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            }
            else -> {
                if (Build.VERSION.SDK_INT >= 34) intent.getParcelableExtra("gif_uri", Uri::class.java)
                else @Suppress("DEPRECATION") intent.getParcelableExtra<Uri>("gif_uri")
            }
        }

        if (uri == null) {
            Toast.makeText(this, R.string.operation_failed, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        if (launchedExternally) {
            // Shared or viewed files are copied to the cache first; the copy arrives through outputUriFlow.
            viewModel._outputUri.value = null

            viewModel.copyToCacheAndGetUri(uri)
        } else {
            loadGif(uri)
        }
    }

    private fun loadGif(uri: Uri) {
        // This is set before the MIME check, and it stays set even when the file is rejected.
        viewModel._sourceUri.value = uri

        // Content URIs are resolved through UriQueryManager. File URIs are mapped from the
        // extension only if the file exists. Any other scheme yields null.
        val mimeType: String? = when (uri.scheme) {
            "content" -> UriQueryManager.queryMediaInfo(this, uri, null, true)?.mimeType
            "file" -> uri.path?.let { File(it) }?.takeIf(File::exists)?.let {
                // For example, "clip.JPEG" gives "jpeg" and then image/jpeg, while "a.bmp" gives
                // image/bmp. A name without a dot gives an empty extension and "image/".
                val extension = it.name.substringAfterLast(".", "").lowercase()
                when (extension) {
                    "gif" -> "image/gif"
                    "jpg", "jpeg" -> "image/jpeg"
                    "png" -> "image/png"
                    "webp" -> "image/webp"
                    "mp4" -> "video/mp4"
                    else -> "image/$extension"
                }
            }
            else -> null
        }

        // Only a GIF continues; a null or any other type goes to the else branch.
        if (!TextUtils.isEmpty(mimeType) && mimeType.equals("image/gif", ignoreCase = true)) {
            try {
                // If the play view already holds a GifSourceProvider, that provider is reused, so
                // reloading after a new intent or a cache copy does not create another one.
                val provider = ((binding.playView.sourceProvider as? GifSourceProvider) ?: GifSourceProvider()).apply { load(this@GifEditorActivity, gifUri!!) }
                binding.playView.sourceProvider = provider

                binding.playView.onIndexProgressChangeListener = PlayViewProgressListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, R.string.operation_failed, Toast.LENGTH_SHORT).show()
                finish()
            }

            // The slider is seeded from qualityPercent, and updateSpeedLabel turns that value into
            // the playback speed.
            binding.sliderSpeed.value = viewModel.qualityPercent.value.toFloat()
            updateSpeedLabel(viewModel.qualityPercent.value.toFloat())

            binding.playButton.setOnClickListener(GifEditorClickListener(this, 0))
            binding.btnPrevFrame.setOnClickListener(GifEditorClickListener(this, 1))
            binding.btnNextFrame.setOnClickListener(GifEditorClickListener(this, 2))
            binding.btnBack.setOnClickListener(GifEditorClickListener(this, 3))
            binding.btnInfo.setOnClickListener(GifEditorClickListener(this, 4))
            // This runs on every change, whether made by the user or by code, and keeps the player
            // speed and the label in step.
            binding.sliderSpeed.addOnChangeListener { slider, value, fromUser ->
                updateSpeedLabel(value)
            }
            binding.tvSpeed.setOnClickListener(GifEditorClickListener(this, 5))

            val actionList = listOf(
                GifEditorAction(FeatureAction.GIF_REMAKE, R.drawable.ic_action_remake_features, R.string.editor_action_remake),
                GifEditorAction(FeatureAction.GIF_COMPRESS, R.drawable.ic_action_compress_features, R.string.editor_action_compress),
                GifEditorAction(FeatureAction.GIF_CROP, R.drawable.ic_action_crop_features, R.string.editor_action_crop),
                GifEditorAction(FeatureAction.GIF_ROTATE, R.drawable.ic_action_rotate_features, R.string.editor_action_rotate),
                GifEditorAction(FeatureAction.GIF_TRIM, R.drawable.ic_action_trim_features, R.string.editor_action_trim),
                GifEditorAction(FeatureAction.GIF_TO_IMAGE, R.drawable.ic_action_to_images_features, R.string.editor_action_to_images),
                GifEditorAction(FeatureAction.GIF_REVERSE, R.drawable.ic_action_reverse_features, R.string.editor_action_reverse),
                GifEditorAction(FeatureAction.GIF_TO_VIDEO, R.drawable.ic_action_to_video_features, R.string.editor_action_to_video),
                GifEditorAction(FeatureAction.IMAGE_ADD_WATERMARK, R.drawable.ic_action_watermark_features, R.string.editor_action_watermark),
            )
            val actionDispatcher = GifEditorActionDispatcher(this, 0)
            actionAdapter = GifEditorActionAdapter(this, actionList, actionDispatcher)
            binding.rvActions.apply {
                layoutManager = LinearLayoutManager(this@GifEditorActivity, RecyclerView.HORIZONTAL, false)
                adapter = actionAdapter
            }

            loadBannerAd(binding.adContainer)
        } else {
            // When the type is null, the toast shows the unknown file type string instead.
            val displayName = mimeType ?: getString(R.string.unknown_file_type)
            Toast.makeText(this, getString(R.string.unsupported_file_type, displayName), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private suspend fun observeLoading() {
        // The dialog is created once and reused while loading stays true. On false it is dismissed
        // and dropped, so the next true builds a new one.
        viewModel.isLoading.collect {
            if (it) {
                if (loadingDialog == null) {
                    loadingDialog = DialogHelper.createLoadingDialog(this, getString(R.string.loading_features))
                }
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
    }

    private suspend fun observeProgress() {
        // Unlike the loading dialog, show is called only when the dialog is created, so repeated
        // true values do not show it again.
        viewModel.isReversing.collect {
            if (it) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(this, null, getString(R.string.gif_reversing))
                    progressDialog?.show()
                }
            } else {
                progressDialog?.dismiss()
                progressDialog = null
            }
        }
    }

    private suspend fun observeOutputUri() {
        viewModel.outputUri.collect {
            // Null means no cached copy is available yet.
            if (it == null) return@collect

            // A URI equal to the current source is skipped, so the same GIF is not reloaded.
            if (it != viewModel.sourceUri.value) {
                loadGif(it)
            }
        }
    }

    // Each slider step is 0.02x playback speed.
    private fun updateSpeedLabel(progress: Float) {
        // For example, a slider value of 50 gives 1.00x and 100 gives 2.00x.
        val speed = progress * 0.02F
        binding.playView.setSpeed(speed)
        // The default locale is used, so some locales show a decimal comma, for example "1,00 x".
        binding.tvSpeed.text = String.format(Locale.getDefault(), "%.2f", speed) + " x"
    }


    override fun onResume() {
        super.onResume()
        // Posting defers the start until the play view's pending work in the main thread queue has
        // run.
        binding.playView.post { binding.playView.startPlayback() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.debug("onNewIntent: action=${intent.action}")

        // Storing the new intent means later reads of the activity's intent return this one
        // instead of the first.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // This pairs with onResume, so playback runs only while the activity is in the foreground.
        binding.playView.stopPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.playView.stopPlayback()
        loadingDialog?.dismiss()
        loadingDialog = null
        progressDialog?.dismiss()
    }


    companion object {
        fun start(activity: Activity, uri: Uri) {
            // No action is set, so handleIntent treats this as an in-app launch and loads the URI
            // directly without a cache copy.
            activity.startActivity(Intent(activity, GifEditorActivity::class.java).putExtra("gif_uri", uri))
        }
    }

}
