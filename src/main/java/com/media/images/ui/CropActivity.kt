/*
 * Hosts a uCrop crop fragment for an image URI passed in the starting intent, styles the toolbar,
 * status bar and menu icons from the extras of the UCrop that CropHelper.createUCrop builds, and
 * turns the fragment's result into an error message or a saved copy shown in
 * ResultDisplayActivity. Start puts the URI in an extra, and initViews reads it and calls
 * setupCropFragment. setupCropFragment adds or reuses the fragment and then reads the options,
 * which must set the color and icon fields before setupToolbar and the menu use them. The crop
 * menu action asks the fragment to crop, and onCropFinish routes the result. The loading flag, set
 * by loadingProgress and read by onPrepareOptionsMenu, swaps the crop item for an animated loader
 * while the save runs.
 */
package com.media.images.ui

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.models.TaskResult
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropActivity : BaseActivity(), UCropFragmentCallback {

    private var toolbar: Toolbar? = null
    private var cropFragment: UCropFragment? = null

    /**
     * True only while handleCropResult is saving the cropped image, which makes
     * onPrepareOptionsMenu show the loader item instead of the crop item.
     */
    private var loading = false

    private var title: String? = null

    /**
     * Drawable resource ids and colors stay 0 until readOptions fills them from the UCrop extras
     * or from uCrop's default resources.
     */
    @DrawableRes
    private var cancelIcon = 0

    @DrawableRes
    private var cropIcon = 0

    private var toolbarColor = 0
    private var statusBarColor = 0
    private var toolbarWidgetColor = 0

    override fun getLayoutResId(): Int = R.layout.activity_ucrop_crop

    override fun initViews() {
        // Without an image URI there is nothing to crop, so the activity closes before any
        // fragment is created.
        val imageUri = intent.getParcelableExtra<Uri>(EXTRA_DATA)
        if (imageUri == null) {
            finish()
            return
        }
        setupCropFragment(imageUri)
    }

    /**
     * Shows the throwable's message from the result intent, or a generic message when none is
     * attached, and closes the activity in both cases.
     */
    private fun handleCropError(result: Intent) {
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError)
            Toast.makeText(this, cropError.message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, R.string.cl_msg_unknown_error, Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    private fun handleCropResult(intent: Intent) {
        val resultUri = UCrop.getOutput(intent)
        // The coroutine is tied to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed mid-save, and the file work runs on the IO dispatcher to keep the UI thread
        // free.
        lifecycleScope.launch {
            loadingProgress(true)

            val dstUri = withContext(Dispatchers.IO) {
                CropHelper.saveCroppedImage(this@CropActivity, resultUri)
            }

            loadingProgress(false)

            if (dstUri == null) {
                showErrorDialog(this@CropActivity)
            } else {
                // The result keeps the uCrop output URI as its source and the saved copy as dstUri
                // for the display screen.
                val result = TaskResult(resultUri!!)
                    .apply { this.dstUri = dstUri }
                ResultDisplayActivity.start(this@CropActivity, result, "image/*")
                finish()
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected fun applyStatusBarColor(@ColorInt statusBarColor: Int) {
        val window = window
        if (window != null) {
            // The window must draw the system bar backgrounds itself, or the statusBarColor
            // assignment has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = statusBarColor
        }
    }

    /**
     * Relies on readOptions having already set the color, icon and title fields; called before
     * that, it would apply zeros.
     */
    private fun setupToolbar() {
        //Steps to customize toolbar
        applyStatusBarColor(statusBarColor)
        
        toolbar = findViewById(R.id.toolbar)
        toolbar?.setBackgroundColor(toolbarColor) //Set your own toolbar color
        toolbar?.setTitleTextColor(toolbarWidgetColor) //Set your own toolbar title color
        toolbar?.visibility = View.VISIBLE //Make it visible
        val toolbarTitle = toolbar?.findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle?.let {
            it.setTextColor(toolbarWidgetColor) //Set your own toolbar title color
            it.text = title
        }
        val cancelImage = ContextCompat.getDrawable(baseContext, cancelIcon)
        if (cancelImage != null) {
            // Mutating before tinting keeps the color filter off other users of the same drawable
            // resource.
            cancelImage.mutate()
            cancelImage.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP)
            toolbar?.navigationIcon = cancelImage // replace default toolbar cancel image
        }

        // setup toolbar
        setSupportActionBar(toolbar)
        // The built-in title is hidden because the custom toolbar_title TextView already shows it.
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Configures and styles both toolbar and status bar.
     * Sets all colors, text and icons.
     *
     * @param bundle - extras of the UCrop intent, contains all needed options.
     */
    private fun readOptions(bundle: Bundle?) {
        // Each option falls back to uCrop's own default resource when its key is absent from the
        // bundle.
        statusBarColor = bundle!!.getInt(
            UCrop.Options.EXTRA_STATUS_BAR_COLOR, ContextCompat.getColor(this, R.color.ucrop_color_statusbar)
        )
        toolbarColor = bundle.getInt(
            UCrop.Options.EXTRA_TOOL_BAR_COLOR, ContextCompat.getColor(this, R.color.ucrop_color_toolbar)
        )
        cancelIcon = bundle.getInt(UCrop.Options.EXTRA_UCROP_WIDGET_CANCEL_DRAWABLE, R.drawable.ucrop_ic_cross)
        cropIcon = bundle.getInt(UCrop.Options.EXTRA_UCROP_WIDGET_CROP_DRAWABLE, R.drawable.ucrop_ic_done)
        toolbarWidgetColor = bundle.getInt(
            UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget)
        )
        title = bundle.getString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR)
            ?: resources.getString(R.string.ucrop_label_edit_photo)
        // Must run after all fields above are assigned, since setupToolbar reads them.
        setupToolbar()
    }

    private fun setupCropFragment(imageUri: Uri) {
        val uCrop = CropHelper.createUCrop(this, imageUri)
        if (uCrop == null) {
            finish()
            return
        }
        // After recreation, the fragment manager restores the fragment under this tag; reusing it
        // avoids stacking a second crop fragment.
        val restoredFragment = supportFragmentManager.findFragmentByTag("UCropFragment") as? UCropFragment
        cropFragment = restoredFragment ?: uCrop.getFragment(uCrop.getIntent(this).extras)
        if (restoredFragment == null) {
            // State loss is allowed so the commit does not throw if the activity's state was
            // already saved.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, cropFragment!!, "UCropFragment")
                .commitAllowingStateLoss()
        }
        readOptions(uCrop.getIntent(this).extras)
    }

    /**
     * Result codes other than these two are ignored, leaving the activity open.
     */
    override fun onCropFinish(result: UCropFragment.UCropResult) {
        when (result.mResultCode) {
            RESULT_OK -> {
                handleCropResult(result.mResultData)
            }
            UCrop.RESULT_ERROR -> {
                handleCropError(result.mResultData)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ucrop_menu_activity, menu)

        // Change crop & loader menu icons color to match the rest of the UI colors
        var menuItemLoader = menu.findItem(R.id.menu_loader)
        val menuItemLoaderIcon = menuItemLoader.icon
        if (menuItemLoaderIcon != null) {
            // mutate can throw IllegalStateException; it is logged with a hint and the loader
            // animation is still started.
            try {
                menuItemLoaderIcon.mutate()
                menuItemLoaderIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP)
                menuItemLoader.icon = menuItemLoaderIcon
            } catch (e: IllegalStateException) {
                Log.i(
                    CropActivity::class.java.name,
                    String.format("%s - %s", e.message, getString(R.string.ucrop_mutate_exception_hint))
                )
            }
            (menuItemLoader.icon as Animatable?)!!.start()
        }
        val menuItemCrop = menu.findItem(R.id.menu_crop)
        // A crop icon id of 0, meaning options were never read, falls back to the default done
        // icon.
        val menuItemCropIcon = ContextCompat.getDrawable(this, if (cropIcon != 0) cropIcon else R.drawable.ucrop_ic_done)
        if (menuItemCropIcon != null) {
            menuItemCropIcon.mutate()
            menuItemCropIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP)
            menuItemCrop.icon = menuItemCropIcon
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_crop -> {
                cropFragment?.let {
                    // Cropping only runs when the fragment is attached; its outcome arrives later
                    // through onCropFinish, not here.
                    if (it.isAdded) {
                        it.cropAndSaveImage()
                    }
                }
            }

            // The toolbar's navigation (cancel) icon closes without cropping.
            item.itemId == android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val itemCrop = menu.findItem(R.id.menu_crop)
        // Exactly one of the crop and loader items is visible: for example, loading true shows the
        // spinner and hides crop.
        itemCrop.isVisible = !loading
        val itemLoad = menu.findItem(R.id.menu_loader)
        itemLoad.isVisible = loading
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Both buttons close the activity; the feedback button first sends feedback through
     * FeedbackHelper.
     */
    fun showErrorDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_dialog_error)
            .setMessage(R.string.desc_crop_image_failed)
            .setPositiveButton(R.string.cl_ok) { _, _ ->
                finish()
            }
            .setNegativeButton(R.string.cl_feedback) { _, _ ->
                FeedbackHelper.sendFeedback(activity)
                finish()
            }
            .show()
    }

    override fun loadingProgress(showLoader: Boolean) {
        loading = showLoader
        // Invalidating the menu makes the system call onPrepareOptionsMenu again, so the new
        // loading value takes effect.
        supportInvalidateOptionsMenu()
    }

    companion object Starter {
        const val TAG = "CropActivity"
        const val SAMPLE_CROP_IMAGE = "SampleCropImage"

        private const val EXTRA_DATA = "_data"

        /**
         * Any exception from building or starting the intent is caught and printed, so the caller
         * keeps running and simply no crop screen opens.
         */
        fun start(activity: Activity, imageUri: Uri) {
            try {
                val intent = Intent(activity, CropActivity::class.java)
                intent.putExtra(EXTRA_DATA, imageUri)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
