/*
 * Takes a list of picked media items from the launching intent and lets the user choose how to
 * resize them: by percentage or by pixel width and height, with original or chosen quality, and an
 * export format. It then passes those choices to a ResizeTask. The companion's start puts the
 * items under the same extra key that initViews reads. The radio group's checked child decides
 * which input panel is visible, and startResize reads that same child index to decide which kind
 * of ResizeParams to build. openResults pairs each ImageResult with the selected item at the same
 * position before opening PhotosResultActivity.
 */
package com.media.images.features.resize

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import com.lorretec.picker.MediaItem
import com.google.android.material.materialswitch.MaterialSwitch
import com.media.images.BaseVBActivity
import com.media.images.OutputPathHolder
import com.media.images.R
import com.media.images.core.ExportImageFormat
import com.media.images.features.compress.ImageResult
import com.media.images.ui.FormatPicker
import com.media.images.widget.EditSeekBarView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.media.images.LayoutBundle
import com.media.images.databinding.ActivityPhotosResizeBinding
import com.lorretec.LogUtils as Logger
import java.util.Locale

class PhotosResizeActivity : BaseVBActivity<ActivityPhotosResizeBinding>() {

    private lateinit var tvDesc: TextView
    private lateinit var percentESBView: EditSeekBarView
    private lateinit var radioGroup: RadioGroup
    private lateinit var pixelLayout: View
    private lateinit var etWidth: EditText
    private lateinit var etHeight: EditText
    private lateinit var imageSizeView: View
    private lateinit var qualityESBView: EditSeekBarView
    private lateinit var swQuality: MaterialSwitch

    /**
     * Null until initViews reads the intent. initViews finishes the activity when this is null or
     * empty, which is why later code uses !! on it.
     */
    private var selectedItems: ArrayList<MediaItem>? = null
    /**
     * Starts as AUTO and changes only through the FormatPicker callback. Both branches of
     * startResize put it into ResizeParams.
     */
    private var exportFormat: ExportImageFormat = ExportImageFormat.AUTO

    override fun createBinding(): ActivityPhotosResizeBinding =
        ActivityPhotosResizeBinding.inflate(layoutInflater)

    override fun getToolbarConfig(): LayoutBundle =
        LayoutBundle(binding.layoutRoot, binding.appBar, binding.bottomAction.layoutContainer)

    override fun initViews() {
        intent?.let {
            // This key must match the one used by the companion's start.
            selectedItems = it.getParcelableArrayListExtra("_array_uri")
        }

        // Returning here leaves the lateinit view fields unassigned, so none of the listeners
        // below get attached.
        if (selectedItems.isNullOrEmpty()) {
            finish()
            return
        }

        tvDesc = binding.tvDesc
        pixelLayout = binding.pixelLayout
        imageSizeView = binding.imageSizes
        swQuality = binding.swQuality
        qualityESBView = binding.esbQuality
        etWidth = binding.editWidth
        etHeight = binding.editHeight
        percentESBView = binding.percentView
        radioGroup = binding.radioGroup

        binding.bottomAction.setOnClickListener { startResize() }

        // Shows the item count and the summed file size. For example, three items of 1,000,000
        // bytes each pass 3,000,000 to Formatter.formatFileSize.
        tvDesc.text = String.format(
            Locale.getDefault(),
            getString(R.string.format_d_photos_s_total),
            selectedItems!!.size,
            Formatter.formatFileSize(this, getTotalSize()),
        )

        percentESBView = findViewById(R.id.percent_view)
        // Mirrors the seek bar value into the bar's own text field.
        percentESBView.setOnProgressChangeListener { editText, progress ->
            editText.setText(progress.toString())
        }
        percentESBView.progress = 50

        imageSizeView.setOnClickListener { showSizeChoices() }

        // A checked switch means original quality, and startResize then uses 100. The slider is
        // hidden only while the switch is checked.
        swQuality.setOnCheckedChangeListener { _, isChecked ->
            qualityESBView.isVisible = !isChecked
        }

        qualityESBView.setOnProgressChangeListener { editText, progress ->
            editText.setText(progress.toString())
        }
        qualityESBView.progress = 80
        // Set after the listener is attached, so a state change here also updates the slider's
        // visibility.
        swQuality.isChecked = true

        setupRadioGroup()
        // Clicking the first child after setupRadioGroup checks percent mode through the listener.
        // This shows the percent bar and hides the pixel panel.
        radioGroup.getChildAt(0).performClick()

        // Default width is 800 with height left blank, which passes the width-or-height check in
        // startResize.
        etWidth.setText("800")

        binding.tvFormat.setText(exportFormat.label())
        binding.formatSelector.setOnClickListener {
            FormatPicker.show(this, ExportImageFormat.entries, exportFormat) { format ->
                exportFormat = format
                binding.tvFormat.setText(exportFormat.label())
            }
        }
    }

    /**
     * Adds up fileSize over all selected items. Returns 0 when the list is null or empty.
     */
    private fun getTotalSize(): Long {
        var total = 0L
        selectedItems?.let { items ->
            if (items.size > 0) {
                for (item in items) {
                    val fileSize = item.fileSize
                    total += fileSize
                }
            }
        }
        return total
    }

    private fun startResize() {
        // Turns the checked id into a child position by scanning the children. If no child has
        // that id, the index stays -1.
        val checkedId = radioGroup.checkedRadioButtonId
        var selectedIndex = -1
        val childCount = radioGroup.childCount
        for (i in 0 until childCount) {
            if (radioGroup.getChildAt(i).id == checkedId) {
                selectedIndex = i
                break
            }
        }
        // Only positions 0 and 1 are handled. Any other result, including no match, returns
        // without feedback.
        if (selectedIndex < 0 || selectedIndex > 1) {
            return
        }
        // index 0 resizes by percent, index 1 by pixel size
        val isPercent = selectedIndex == 0
        val quality = if (swQuality.isChecked) 100 else qualityESBView.progress
        val params = if (isPercent) {
            // In percent mode, the flag is false, the bar value is passed as a float, and width
            // and height are set to -1.
            ResizeParams(
                false,
                percentESBView.progress.toFloat(),
                -1,
                -1,
                quality,
                exportFormat,
            )
        } else {
            // An empty or non-numeric field becomes 0.
            val width = parseIntOrZero(etWidth)
            val height = parseIntOrZero(etHeight)
            ResizeParams(true, -1f, width, height, quality, exportFormat)
        }

        // Pixel mode needs at least one positive side. Width 800 with a blank height gives 800 and
        // 0, which passes; two blank fields show the toast.
        if (params.isByPixels && params.width <= 0 && params.height <= 0) {
            Toast.makeText(this, R.string.msg_photo_resize_please_setup_width_or_height, Toast.LENGTH_SHORT)
                .show()
            return
        }

        Logger.log("Photo resize params info: $params")

        ResizeTask(this, selectedItems, params).execute()
    }

    private fun setupRadioGroup() {
        radioGroup = findViewById(R.id.radioGroup)
        // Uses the same id-to-position scan as startResize. Position 0 shows the percent bar,
        // position 1 shows the pixel panel, and any other position leaves visibility unchanged.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            var childIndex = -1
            val childCount = group.childCount
            for (i in 0 until childCount) {
                if (group.getChildAt(i).id == checkedId) {
                    childIndex = i
                    break
                }
            }
            when (childIndex) {
                0 -> {
                    percentESBView.isVisible = true
                    pixelLayout.isVisible = false
                }

                1 -> {
                    percentESBView.isVisible = false
                    pixelLayout.isVisible = true
                }

                else -> return@setOnCheckedChangeListener
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun showSizeChoices() {
        // Builds one label per preset. A side equal to LABEL_ADAPTIVE shows the adaptive string,
        // so Point(1024, 0) becomes "1024 x " followed by that string.
        val labels = arrayOfNulls<CharSequence>(sizePresets.size)
        var i = 0
        while (i < sizePresets.size) {
            labels[i] = String.format(
                Locale.getDefault(),
                "%s x %s",
                formatSizeLabel(sizePresets[i].x),
                formatSizeLabel(sizePresets[i].y),
            )
            i++
        }
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.title_choose_size)
            .setItems(labels) { _, which ->
                val preset = sizePresets[which]
                // An adaptive side clears its field, so parseIntOrZero later reads 0 for that
                // side.
                if (preset.x == LABEL_ADAPTIVE) {
                    etWidth.setText("")
                } else {
                    etWidth.setText(preset.x.toString())
                }
                val height = preset.y
                if (height == LABEL_ADAPTIVE) {
                    etHeight.setText("")
                } else {
                    etHeight.setText(preset.y.toString())
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun formatSizeLabel(value: Int): String =
        if (value == LABEL_ADAPTIVE) {
            getString(R.string.adaptive)
        } else {
            value.toString()
        }

    /**
     * Any exception, such as one thrown for empty text, leaves the result at 0 and prints the
     * stack trace.
     */
    fun parseIntOrZero(editText: EditText): Int {
        var result = 0
        try {
            result = editText.text.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun openResults(imageResults: ArrayList<ImageResult>?) {
        // Does nothing if the activity is finishing or if there are no results.
        if (!isFinishing && !imageResults.isNullOrEmpty()) {
            val title = getString(R.string.cl_result)
            val message = getString(R.string.format_resize_message)
            // When every item produced a result, the whole selected list is passed on unchanged.
            if (imageResults.size == selectedItems!!.size) {
                PhotosResultActivity.start(
                    this,
                    OutputPathHolder.outputPath(),
                    imageResults,
                    selectedItems,
                    title,
                    message,
                    true,
                )
            } else {
                // When there are fewer results, the first imageResults.size selected items are
                // taken, so result and item are matched by position.
                val newUris = ArrayList<MediaItem>()
                for (i in 0 until imageResults.size) {
                    newUris.add(selectedItems!![i])
                }
                PhotosResultActivity.start(
                    this,
                    OutputPathHolder.outputPath(),
                    imageResults,
                    newUris,
                    title,
                    message,
                    true,
                )
            }
        }
    }

    companion object Launcher {
        /**
         * Marks a preset side to be left blank. A blank side parses to 0 in startResize.
         */
        private const val LABEL_ADAPTIVE = 0

        val sizePresets = arrayOf(
            Point(480, LABEL_ADAPTIVE),
            Point(600, LABEL_ADAPTIVE),
            Point(768, LABEL_ADAPTIVE),
            Point(1024, LABEL_ADAPTIVE),
            Point(1200, LABEL_ADAPTIVE),
            Point(1280, LABEL_ADAPTIVE),
            Point(1152, LABEL_ADAPTIVE),
            Point(1440, LABEL_ADAPTIVE),
            Point(3072, LABEL_ADAPTIVE),
        )

        /**
         * Returns false for an empty list or if building or starting the intent throws; otherwise
         * returns true.
         */
        fun start(activity: Activity, imageItems: ArrayList<MediaItem>): Boolean {
            if (imageItems.size <= 0) {
                return false
            }
            return try {
                val intent = Intent(activity, PhotosResizeActivity::class.java)
                intent.putParcelableArrayListExtra("_array_uri", imageItems)
                activity.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
