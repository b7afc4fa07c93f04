/*
 * Shows a zoomable preview of one image with optional share, info, delete and rename actions, each
 * switched on by a boolean extra that start writes. deleted and newFilename record what changed.
 * finishWithResult returns them as an ImagePreviewResult, and both the back press and a successful
 * delete finish through it. Delete first tries FileDeleter.delete directly; if that fails, it asks
 * the system through an IntentSender launcher whose callback finishes on RESULT_OK. Rename reports
 * through FilenameListener, which stores the new name without finishing.
 */
package com.media.images.preview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.models.ImagePreviewResult
import com.media.images.ui.ImageInfoDialog
import com.media.images.ui.RenameDialog
import com.media.images.FileDeleter
import com.media.images.ShareHelper

class SingleImagePreviewActivity : BaseActivity() {

    val subsamplingImageView: SubsamplingScaleImageView by lazy { findSubsamplingImageView() }
    private val backButton: ImageView by lazy { findBackButton() }
    private val shareLayout: LinearLayout by lazy { findShareLayout() }
    private val renameLayout: LinearLayout by lazy { findRenameLayout() }
    private val deleteLayout: LinearLayout by lazy { findDeleteLayout() }
    private val infoLayout: LinearLayout by lazy { findInfoLayout() }
    private val topLayout: LinearLayout by lazy { findTopLayout() }
    private val bottomLayout: LinearLayout by lazy { findBottomLayout() }

    /**
     * Assigned only after the null check in initViews; reading it after an early finish would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var imageUri: Uri

    /**
     * deleted and newFilename decide in finishWithResult whether any result is sent back.
     */
    private var deleted=false
    private var newFilename=""

    /**
     * 是否显示分享功能.
     */
    private var shareEnabled = true

    /**
     * 是否显示图片详情.
     */
    private var detailEnabled = true

    /**
     * 是否显示删除功能.
     */
    private var deleteEnabled = false

    /**
     * 是否显示重命名功能.
     */
    private var renameEnabled = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_single_image_preview
    }

    override fun initViews() {
        enableHomeUp()

        setTitle("")

        // These defaults match start's defaults, so an intent without these extras shows share and
        // info but hides delete and rename.
        this.shareEnabled = intent.getBooleanExtra("_share", true)
        this.detailEnabled = intent.getBooleanExtra("_detail", true)
        this.deleteEnabled = intent.getBooleanExtra("_delete", false)
        this.renameEnabled = intent.getBooleanExtra("_rename", false)

        val imageUri = intent.getParcelableExtra<Uri?>("_data")
        if (imageUri == null) {
            finish()
            return
        }

        this.imageUri = imageUri

        // registerForActivityResult has to be called before the activity is started, which is why
        // the launcher is created here rather than inside the delete click handler. A result other
        // than RESULT_OK only shows a failure toast and keeps the preview open.
        val deleteLauncher = this.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setDeleted(true)
                Toast.makeText(this, R.string.cl_delete_successfully, Toast.LENGTH_SHORT).show()
                finishWithResult()
            } else {
                Toast.makeText(this, R.string.cl_delete_failed, Toast.LENGTH_SHORT).show()
            }
        }

        this.subsamplingImageView.setImage(ImageSource.uri(imageUri))

        this.deleteLayout.visibility = if (deleteEnabled) View.VISIBLE else View.GONE
        this.renameLayout.visibility = if (renameEnabled) View.VISIBLE else View.GONE
        this.shareLayout.visibility = if (shareEnabled) View.VISIBLE else View.GONE
        this.infoLayout.visibility = if (detailEnabled) View.VISIBLE else View.GONE

        // A direct delete that returns true finishes at once; otherwise the system delete request
        // is launched and the outcome arrives in deleteLauncher's callback.
        this.deleteLayout.setOnClickListener {
            if (FileDeleter.delete(contentResolver, imageUri)) {
                setDeleted(true)
                Toast.makeText(this, R.string.cl_delete_successfully, Toast.LENGTH_SHORT).show()
                finishWithResult()
                return@setOnClickListener
            }

            FileDeleter.requestDelete(
                deleteLauncher,
                contentResolver,
                imageUri,
            )
        }

        this.infoLayout.setOnClickListener {
            ImageInfoDialog(this, imageUri).show()
        }

        this.shareLayout.setOnClickListener {
            ShareHelper(this@SingleImagePreviewActivity, "image/*", imageUri).share()
        }

        this.renameLayout.setOnClickListener {
            // The listener keeps a reference to this activity so a successful rename can update
            // newFilename.
            RenameDialog(this, imageUri).show(FilenameListener(this))
        }
    }

    /**
     * The back press goes through finishWithResult so the result is set before finish.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        finishWithResult()
    }

    fun setNewFilename(newFilename: String) {
        this.newFilename = newFilename
    }

    fun setDeleted(deleted: Boolean) {
        this.deleted = deleted
    }

    /**
     * A failed rename leaves any earlier newFilename in place.
     */
    class FilenameListener(private val activity: SingleImagePreviewActivity) : RenameDialog.RenameListener {

        override fun onRenamed(success: Boolean, newFilename: String) {
            if (success) {
                activity.setNewFilename(newFilename)
            }
        }

    }

    /**
     * If nothing changed, setResult is never called and the caller sees RESULT_CANCELED. For
     * example, a rename to "a.jpg" with no delete returns RESULT_OK with
     * ImagePreviewResult("a.jpg", false).
     */
    private fun finishWithResult() {
        if (newFilename.isNotEmpty() || deleted) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("_data", ImagePreviewResult(newFilename, deleted))
            })
        }

        finish()
    }

    private fun findSubsamplingImageView(): SubsamplingScaleImageView {
        return findViewById(R.id.image)
    }

    private fun findBackButton(): ImageView {
        return findViewById(R.id.iv_back)
    }

    private fun findShareLayout(): LinearLayout {
        return findViewById(R.id.layout_share)
    }

    private fun findRenameLayout(): LinearLayout {
        return findViewById(R.id.layout_rename)
    }

    private fun findDeleteLayout(): LinearLayout {
        return findViewById(R.id.layout_delete)
    }

    private fun findInfoLayout(): LinearLayout {
        return findViewById(R.id.layout_info)
    }

    private fun findTopLayout(): LinearLayout {
        return findViewById(R.id.layout_top)
    }

    private fun findBottomLayout(): LinearLayout {
        return findViewById(R.id.layout_bottom)
    }

    companion object {

        /**
         * The flags are written under the same keys and with the same defaults that initViews
         * reads.
         */
        fun start(activity: Activity, imageUri: Uri,
                  shareEnabled: Boolean = true,
                  detailEnabled: Boolean = true,
                  deleteEnabled: Boolean = false,
                  renameEnabled: Boolean = false,
                  requestCode: Int = 9001) {
            val intent = Intent(activity, SingleImagePreviewActivity::class.java).apply {
                putExtra("_data", imageUri)
                putExtra("_share", shareEnabled)
                putExtra("_detail", detailEnabled)
                putExtra("_delete", deleteEnabled)
                putExtra("_rename", renameEnabled)
            }
            // A result is only expected when the image can be deleted or renamed.
            if (!deleteEnabled && !renameEnabled) {
                activity.startActivity(intent)
                return
            }
            // requestCode comes back to the caller's onActivityResult, together with the
            // ImagePreviewResult under "_data" when something changed.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
