/*
 * Shows the size, resolution, aperture, GPS and EXIF details of a single image. initViews resolves
 * the image URI from the "_data" extra, or from EXTRA_STREAM for ACTION_SEND intents, and finishes
 * if neither gives one. It then wires the map icon and calls loadImageInfo. loadImageInfo queries
 * the media record, reads EXIF into imageInfo, loads the picture with Glide and fills the summary
 * fields. It then passes the EXIF data to showExifInfo, which builds rows in the GPS and EXIF
 * containers through addInfoItems.
 */
package com.media.images.preview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.exif.ExifItems
import com.lorretec.LogUtils as Logger
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.UiUtil

class PhotoDetailsActivity : BaseActivity() {

    /**
     * Non-null once initViews passes its null check; the later !! uses in loadImageInfo rely on
     * that order.
     */
    private var imageUri: Uri? = null
    /**
     * Set by loadImageInfo and read later by the map click listener; it stays null when ExifReader
     * returns nothing.
     */
    private var imageInfo: ExifInfo? = null

    /**
     * Each view is looked up by findViewById on first access, so it must not be touched before the
     * layout from getLayoutResId is in place.
     */
    val imageView: ImageView by lazy { findImageView() }
    val fileSizeView: TextView by lazy { findFileSizeView() }
    val resolutionView: TextView by lazy { findResolutionView() }
    val apertureView: TextView by lazy { findApertureView() }
    val exifContainer: LinearLayout by lazy { findExifContainer() }
    val gpsContainer: LinearLayout by lazy { findGpsContainer() }
    val exifTitleView: TextView by lazy { findExifTitleView() }
    val gpsMapView: ImageView by lazy { findGpsMapView() }

    override fun getLayoutResId(): Int {
        return R.layout.activity_photo_details
    }

    override fun initViews() {
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))

        enableHomeUp()
        setTitle("")

        // From API 33 the typed getParcelableExtra overload is used; older releases use the
        // untyped form.
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("_data", Uri::class.java)
        } else {
            intent.getParcelableExtra("_data")
        }

        // The share-stream fallback is tried only when the "_data" extra gave no URI and the
        // intent is a send action.
        if (imageUri == null && Intent.ACTION_SEND == intent.action) {
            imageUri = intent.getParcelableExtra<Parcelable?>(Intent.EXTRA_STREAM) as? Uri
        }

        // Finishing and returning here keeps loadImageInfo from running with a null URI.
        if (imageUri == null) {
            finish()
            return
        }

        // The listener reads imageInfo at click time; it does nothing when there is no GPS block
        // and only logs when the location is not available.
        gpsMapView.setOnClickListener {
            imageInfo?.gps?.also { gpsInfo ->
                if (gpsInfo.isAvailable()) {
                    MapOpener.open(this, gpsInfo.latitude, gpsInfo.longitude, 0)
                } else {
                    Logger.warn("Current gps is NOT available.")
                }
            }
        }

        this.loadImageInfo()
    }

    fun showExifInfo(exifInfo: ExifInfo?) {
        // A null result adds no rows at all, not even the empty placeholders.
        exifInfo ?: return

        val exifItems = ExifItems(this)

        // Show gps details.
        addInfoItems(exifItems.gpsItems(exifInfo.gps), gpsContainer, true)

        // Show image details.
        addInfoItems(exifItems.exifItems(exifInfo), exifContainer, false)
    }

    /**
     * A failed media query shows a toast and finishes before any EXIF read or view update happens.
     */
    fun loadImageInfo() {
        val mediaUriInfo = UriQueryManager.queryMediaInfo(this, imageUri!!, null, false)
        if (mediaUriInfo == null) {
            Toast.makeText(this, "File parsing failed.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        this.imageInfo = ExifReader().read(contentResolver, this.imageUri!!)

        Glide.with(this).load(imageUri).into(imageView)

        resolutionView.text = "${mediaUriInfo.width}x${mediaUriInfo.height}"
        fileSizeView.text = Formatter.formatFileSize(this, mediaUriInfo.size)
        // A null or empty aperture is shown as "-".
        apertureView.text = (imageInfo?.aperture ?: "").let {
            if (TextUtils.isEmpty(it)) "-" else it
        }

        showExifInfo(this.imageInfo)

        // Logs every metadata tag of the image.
        ExifReader.readMetadata(contentResolver.openInputStream(this.imageUri!!))?.also {
            it.forEach { dir ->
                dir.tags.forEach { tag ->
                    Logger.debug("Dir(${dir.name}): tag = ${tag.name} - ${tag.description} - ${tag.type}")
                }
            }
        }
    }

    /**
     * Rows with an empty value are skipped. Striping follows the count of rows actually added, not
     * the list index: for items [a, "", c], a gets backgroundColor (count 0) and c gets
     * highlightBackgroundColor (count 1).
     */
    fun addInfoItems(
        infoItems: ArrayList<Pair<String, String>>,
        container: LinearLayout,
        isGps: Boolean
    ) {

        val backgroundColor = ContextCompat.getColor(this, R.color.background_content)
        val highlightBackgroundColor = ContextCompat.getColor(this, R.color.background_window)

        var addViewCount = 0
        for (i in 0 until infoItems.size) {
            val (name, value) = infoItems[i]
            if (TextUtils.isEmpty(value)) {
                continue
            }

            val contentView=LayoutInflater.from(this).inflate(
                R.layout.layout_exif_metadata_item,
                null
            )

            val nameView = contentView.findViewById<TextView>(R.id.tv_name)
            val valueView = contentView.findViewById<TextView>(R.id.tv_value)

            contentView.setBackgroundColor(if (addViewCount % 2 == 0) backgroundColor else highlightBackgroundColor)
            nameView.text = name
            valueView.text = value

            ++addViewCount
            container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // When every value was empty, one placeholder 200 dp high is added instead; isGps chooses
        // the GPS or the EXIF variant.
        if (addViewCount <= 0) {
            val contentView=LayoutInflater.from(this).inflate(
                if (isGps) R.layout.empty_gps_infos else R.layout.empty_exif_infos,
                null
            )
            container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dpToPx(this, 200f))
        }

        Logger.debug("Init views: gps=$isGps, addViewCount=$addViewCount")
    }

    private fun findGpsMapView(): ImageView {
        return findViewById(R.id.iv_map_gps)
    }

    private fun findExifTitleView(): TextView {
        return findViewById(R.id.tv_exif_title)
    }

    private fun findGpsContainer(): LinearLayout {
        return findViewById(R.id.gps_container)
    }

    private fun findExifContainer(): LinearLayout {
        return findViewById(R.id.exif_container)
    }

    private fun findApertureView(): TextView {
        return findViewById(R.id.tv_aperture)
    }

    private fun findResolutionView(): TextView {
        return findViewById(R.id.tv_resolution)
    }

    private fun findFileSizeView(): TextView {
        return findViewById(R.id.tv_fileSize)
    }

    private fun findImageView(): ImageView {
        return findViewById(R.id.iv_image)
    }

    companion object {

        /**
         * Stores the URI under "_data", the first key initViews reads.
         */
        fun start(activity: Activity, imageUri: Uri) {
            activity.startActivity(Intent(activity, PhotoDetailsActivity::class.java).apply {
                putExtra("_data", imageUri)
            })
        }
    }
}
