/*
 * Hosts a screen that copies a GIF from an incoming content Uri into a cache folder, reads its
 * metrics, and re-encodes it with settings from sliders and toggle groups. The path runs from
 * copyOriginGif to showInputPreview to updateInputGifInfo, which fills srcInfo. compressGif then
 * optionally drops frames to an intermediate file and runs a built command, and a successful run
 * sets compressedFile and feeds showCompressedPreview and updateCompressedGifInfo. The source and
 * compressed metrics are shown side by side. saveCompressedGif exports compressedFile through
 * MediaSaver, and the cache folder is cleared both when the screen opens and when it is destroyed.
 */
package com.garvelia.gif

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.slider.Slider
import com.garvelia.R
import com.garvelia.common.AppDirs
import com.garvelia.common.BasePKActivity
import com.garvelia.common.DialogFactory
import com.garvelia.common.OutputQuality
import com.garvelia.common.widget.PKTitleView
import com.garvelia.gif.feature.GifResultActivity
import com.garvelia.gif.model.GifDropLevel
import compressor.CommandRunner
import compressor.CompressResult
import compressor.GifInfoReader
import gifcore.GifCommandBuilder
import gifcore.GifInfo
import util.Logger
import util.MediaSaver
import util.NumberFormatter
import util.ThemeUtils
import cleaner.TempFileCleaner
import naming.NameGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifImageView
import helper.DisplayUtils
import helper.MediaInfoUtils
import helper.ToastUtil
import java.io.File
import java.io.FileOutputStream

class GifCompressorActivity : BasePKActivity() {

    companion object Launcher {

        /**
         * Fixed name for the intermediate frame-dropped GIF, so each compression run overwrites
         * the same file in gifCompressDir.
         */
        const val DROP_FRAMES_FILE_NAME = "drop_frames.gif"

        /**
         * The extra key "gif_uri" must match the key read in initViews. A null uri is allowed and
         * leaves the screen without an input file.
         */
        fun start(activity: Activity, uri: Uri?) {
            val intent = Intent(activity, GifCompressorActivity::class.java)
            intent.putExtra("gif_uri", uri)
            activity.startActivity(intent)
        }
    }

    /**
     * These lazy lookups run findViewById on first access, so they must not be touched before the
     * layout from getLayoutResId is in place.
     */
    private val dropFramesItem: View by lazy { findViewById(R.id.item_drop_frames) }
    private val dropFrameText: TextView by lazy { findViewById(R.id.tv_drop_frame) }
    private val dropFrameGroup: MaterialButtonToggleGroup by lazy { findViewById(R.id.mbtg_drop_frame) }
    private  val gifSizeText: TextView by lazy { findViewById(R.id.tv_gif_size) }
    private  val gifSizeCompressedText: TextView by lazy { findViewById(R.id.tv_gif_size_compressed) }
    private  val gifResolutionText: TextView by lazy { findViewById(R.id.tv_gif_resolution) }
    private  val gifResolutionCompressedText: TextView by lazy { findViewById(R.id.tv_gif_resolution_compressed) }
    private  val gifFramesText: TextView by lazy { findViewById(R.id.tv_gif_frames) }
    private  val gifFramesCompressedText: TextView by lazy { findViewById(R.id.tv_gif_frames_compressed) }
    private  val gifDurationText: TextView by lazy { findViewById(R.id.tv_gif_duration) }
    private  val gifDurationCompressedText: TextView by lazy { findViewById(R.id.tv_gif_duration_compressed) }
    private  val gifFpsText: TextView by lazy { findViewById(R.id.tv_gif_fps) }
    private  val gifFpsCompressedText: TextView by lazy { findViewById(R.id.tv_gif_fps_compressed) }

    private lateinit var pkTitleView: PKTitleView
    private lateinit var tvLossy: TextView
    private lateinit var slLossy: Slider

    private val resetLossyView: View by lazy {
        findViewById<View>(R.id.iv_reset_lossy)
    }

    private val resetColorsView: View by lazy {
        findViewById<View>(R.id.iv_reset_colors)
    }

    private val resetResolutionView: View by lazy {
        findViewById<View>(R.id.iv_reset_resolution)
    }

    private lateinit var tvColors: TextView
    private lateinit var slColors: Slider
    private lateinit var tvResolution: TextView
    private lateinit var slResolution: Slider

    private lateinit var gifDivider: View
    private lateinit var layoutAfter: View
    private lateinit var gifImageView: GifImageView
    private lateinit var gifAfterView: GifImageView
    private lateinit var btCompress: View
    private lateinit var layoutHelp: View
    //compress level
    private lateinit var mbtgCompressLevel: MaterialButtonToggleGroup
    //输入的gif uri 来自外部
    private var inputUri: Uri? = null
    //拷贝进缓存的原文件
    private var inputFile: File? = null
    // 缓存目录路径
    private lateinit var gifCompressDir: File
    //最终的压缩文件
    private var compressedFile: File? = null
    //原始gif文件信息
    private var srcInfo: GifInfo? = null
    //压缩后的gif文件信息
    private var compressedInfo: GifInfo? = null
    /**
     * Set before the background work starts and cleared after it returns, so a second tap on the
     * compress button is ignored while a run is active.
     */
    private var isCompressing: Boolean = false
    /**
     * Null means no frames are dropped and the source file goes straight to the command builder.
     */
    private var dropLevel : GifDropLevel? = null
    private var defaultTextColor = Color.GRAY
    private var highlightTextColor = Color.GRAY

    /**
     * Starts at 1 to match the button checked in initViews. The toggle listener keeps it at 1, 2
     * or 3.
     */
    private var compressLevel = 1

    /**
     * The sliders store floats, and these getters truncate them to the integers passed to
     * GifCommandBuilder.
     */
    private val lossyLevel get() = slLossy.value.toInt()
    private val colorsValue get() = slColors.value.toInt()
    private val resolutionLevel: Int get() = slResolution.value.toInt()

    override fun getLayoutResId(): Int {
        return R.layout.activity_gif_compressor
    }

    override fun initViews() {

        // Setup order matters: the cache folder is emptied before the input is copied into it, and
        // the preview calls run last, after every view and listener exists.
        inputUri  = intent.getParcelableExtra("gif_uri")
        val dir = AppDirs.gifCompressDir(this)
        gifCompressDir = dir
        // Removes leftovers from earlier sessions, so compressedFile and inputFile can only point
        // at files made during this screen's life.
        TempFileCleaner.clear(dir)
        defaultTextColor = ThemeUtils.resolveColor(this, Color.GRAY)
        highlightTextColor = ContextCompat.getColor(this, R.color.colorAccent)

        pkTitleView =  findViewById(R.id.pk_title)

        tvLossy = findViewById(R.id.tv_lossy)
        slLossy = findViewById(R.id.sl_lossy)
        tvColors = findViewById(R.id.tv_colors)
        slColors = findViewById(R.id.sl_colors)
        tvResolution = findViewById(R.id.tv_resolution)
        slResolution = findViewById(R.id.sl_resolution)
        gifDivider = findViewById(R.id.gif_divider)
        layoutAfter = findViewById(R.id.layout_after)
        gifImageView = findViewById(R.id.gif_image)
        gifAfterView = findViewById(R.id.gif_after)
        btCompress = findViewById(R.id.bt_compress)
        layoutHelp = findViewById(R.id.layout_help)

        slLossy.addOnChangeListener {_, value, _ ->
            tvLossy.text = "${value.toInt()}"
        }

        slColors.addOnChangeListener { _, value, _ ->
            tvColors.text = "${value.toInt()}"
        }

        slResolution.addOnChangeListener { _, _, _ ->
            updateResolutionText()
        }

        mbtgCompressLevel = findViewById(R.id.mbtg_compress_level)
        // Checked before the listener is attached, so this initial check leaves compressLevel at
        // its default of 1.
        mbtgCompressLevel.check(R.id.bt_compress_01)
        mbtgCompressLevel.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    // Only the newly checked button is handled. The uncheck event of the previous
                    // button is ignored through isChecked.
                    when (checkedId) {
                        R.id.bt_compress_01 -> {
                            compressLevel = 1
                        }
                        R.id.bt_compress_02 -> {
                            compressLevel = 2
                        }
                        R.id.bt_compress_03 -> {
                            compressLevel = 3
                        }
                    }
                }
            }

        dropFrameGroup.check(R.id.btn_drop_0);
        dropFrameGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if(isChecked) {
                // Maps each button to a drop level, with the first button meaning none. An unknown
                // id returns early, so dropLevel and the label stay unchanged.
                val dropLevelProcent = when(checkedId) {
                    R.id.btn_drop_0 -> null
                    R.id.btn_drop_1 -> GifDropLevel.P10
                    R.id.btn_drop_2 -> GifDropLevel.P20
                    R.id.btn_drop_3 -> GifDropLevel.P30
                    R.id.btn_drop_4 -> GifDropLevel.P40
                    R.id.btn_drop_5 -> GifDropLevel.P50
                    R.id.btn_drop_6 -> GifDropLevel.P60
                   else -> return@addOnButtonCheckedListener;
                }
                dropLevel = dropLevelProcent
                // The zero fallback covers the none case. For example, btn_drop_0 gives null, then
                // 0, and the "none" string is shown.
                val level = dropLevelProcent?.value ?: 0;
                if(level > 0) {
                    dropFrameText.text = getString(R.string.format_drop_frames, level.toString())
                }else {
                    dropFrameText.text = getString(R.string.drop_none_frames)
                }
            }
        }

        dropFramesItem.setOnClickListener {
            val dialog = BottomSheetDialog(this)
            val view = dialog.getLayoutInflater().inflate(R.layout.dialog_drop_frame_help, null)

            dialog.setContentView(view)
            dialog.show()
        }


       btCompress.setOnClickListener {
            compressGif()
        }

        layoutHelp.setOnClickListener {
            showParamsDialog(this)
        }

        pkTitleView.setOnTitleClickListener(object : PKTitleView.OnTitleClickListener {
            override fun onBack() {
                this@GifCompressorActivity.onBackPressed()
            }

            override fun onSave() {
                saveCompressedGif()
            }
        })

        // Setting a slider value here fires the change listeners registered above, so the number
        // labels and the resolution text update with the reset.
        val resetSettingsListener = { view: View ->
            when(view) {
                resetLossyView -> slLossy.value = 20F
                resetColorsView -> slColors.value = 256F
                resetResolutionView -> slResolution.value = 100F
                else -> {}
            }
        }

        resetLossyView.setOnClickListener(resetSettingsListener)
        resetColorsView.setOnClickListener(resetSettingsListener)
        resetResolutionView.setOnClickListener(resetSettingsListener)

        tvLossy.text = "${slLossy.value.toInt()}"
        tvColors.text = "${slColors.value.toInt()}"

        updateResolutionText()

        // The input copy runs asynchronously. The compressed preview runs at once with a null
        // compressedFile, which hides the after panel on first display.
        copyOriginGif(inputUri)
        showCompressedPreview(compressedFile)
    }



    /**
     * Needs both a copied input file and loaded source info. Until updateInputGifInfo has filled
     * srcInfo, the tap does nothing.
     */
    private fun compressGif() {
        if(isCompressing || srcInfo == null) {
            return
        }
        val srcFile = inputFile
        if(srcFile == null) {
            Toast.makeText(this, "未找到gif文件", Toast.LENGTH_SHORT).show();
            return
        }
        if(srcFile.exists()) {
            this.isCompressing = true
            // A fresh generated name per run means an earlier result file stays on disk until
            // onDestroy clears the folder.
            val compressedFileName = NameGenerator.generate("gif")
            val outputFile = File(gifCompressDir, compressedFileName);
            lifecycleScope.launch(Dispatchers.Main) {
                val loadingDialog =  DialogFactory.showLoading(this@GifCompressorActivity, getString(R.string.cl_loading));
                loadingDialog.show()

                // Both branches end in a result value. A successful frame drop, or no drop at all,
                // ends in CommandRunner.execute. A missing intermediate file ends in a locally
                // built failed CompressResult.
                val result = withContext(Dispatchers.IO) {
                    val level = dropLevel;
                    if(level != null) {
                        val dropGifFile = File(this@GifCompressorActivity.gifCompressDir, DROP_FRAMES_FILE_NAME)
                        // Deleted first so the existence check after the drop reflects only this
                        // run's output and not a file left by an earlier one.
                        if(dropGifFile.exists()) {
                            dropGifFile.delete()
                        }

                        // The colour slider also picks the drop quality: 256 or more gives HIGH,
                        // 85 or less gives LOW, and anything between gives MEDIUM. For example,
                        // 128 colours gives MEDIUM.
                        val outQuality = if(colorsValue >= 256) {
                            OutputQuality.HIGH;
                        }else if(colorsValue <= 85) {
                            OutputQuality.LOW;
                        }else {
                            OutputQuality.MEDIUM;
                        }

                        val dropper = GifProcessor.get().dropper()
                        // The dropper's success is judged only by whether dropGifFile exists
                        // afterwards. The lambda just logs progress values as integers.
                        dropper.drop(srcFile.absolutePath, dropGifFile.absolutePath, level, outQuality , srcInfo!!.durationMs, {
                            Logger.log("drop gif: ${it.toInt()}")
                        })
                        if(dropGifFile.exists()) {
                            Logger.log("dropGifFile success: ${Formatter.formatFileSize(this@GifCompressorActivity,dropGifFile.length())}")
                            // In this branch the frame-dropped file, not the original, is the
                            // encoder input, so lossy, colour and resolution settings apply on top
                            // of the dropped frames.
                            val command = GifCommandBuilder(
                                dropGifFile.absolutePath,
                                outputFile.absolutePath,
                                compressLevel, lossyLevel, colorsValue, resolutionLevel,
                                false, false
                            ).build();
                            Logger.log("final commad: ${command.joinToString(" ")}")
                            CommandRunner.execute(applicationContext, command)
                        }else {
                            Logger.log("dropGifFile failed.")
                            CompressResult("", false, "drop frames failed")
                        }
                    }else {
                        val command = GifCommandBuilder(
                            srcFile.absolutePath,
                            outputFile.absolutePath,
                            compressLevel, lossyLevel, colorsValue, resolutionLevel,
                            false, false
                        ).build();
                        Logger.log("final commad: ${command.joinToString(" ")}")
                        CommandRunner.execute(applicationContext, command)
                    }
                }

                // Back on the main thread: the dialog is dismissed and the flag cleared before
                // either outcome is handled, so a failure still allows a retry.
                loadingDialog.dismiss()
                this@GifCompressorActivity.isCompressing = false;
                if(result.isSuccess) {
                    // compressedFile changes only on success, so a failed run keeps showing and
                    // saving the previous result.
                    this@GifCompressorActivity.compressedFile = outputFile
                    showCompressedPreview(this@GifCompressorActivity.compressedFile)
                }else {
                    val message = result.message;
                    // The failure message is shown and also passed to the feedback action on the
                    // negative button.
                    DialogFactory.builder(this@GifCompressorActivity)
                        .setTitle(R.string.cl_failure)
                        .setMessage(message)
                        .setPositiveButton(R.string.cl_ok, null)
                        .setNegativeButton(R.string.cl_feedback, {_,_ ->
                            GifProcessor.get().feedback(this@GifCompressorActivity, message);
                        }).show();
                }
            }
        } else {
            ToastUtil.show(this, "Input gif file not found:${srcFile.absolutePath}")
        }
    }


    private fun copyOriginGif(uri: Uri?) {
        if(uri != null) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The local file name comes from the provider's display name through
                // inputFileName, which reduces it to a bare name.
                val info  = MediaInfoUtils.getUriInfo(contentResolver, uri);
                val name = inputFileName(info?.displayName);
                inputFile = File(gifCompressDir, name)
                try {
                    contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(inputFile).use {
                            output ->
                            input.copyTo(output)
                        }
                    }
                    // The preview and info read happen only after the copy has closed both
                    // streams, so GifInfoReader sees the complete file.
                    withContext(Dispatchers.Main) {
                        showInputPreview(inputFile)
                    }
                }catch ( ex : Exception){
                    ex.printStackTrace()
                    // A partial copy is removed and inputFile set to null, so compressGif later
                    // shows its not-found toast instead of running on a broken file.
                    inputFile?.delete()
                    inputFile = null
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@GifCompressorActivity, R.string.cl_msg_unknown_error, Toast.LENGTH_SHORT).show()
                        showInputPreview(inputFile)
                    }
                }
            }
        }else {
            showInputPreview(inputFile)
        }
    }

    private fun inputFileName(displayName: String?): String {
        // Taking File(...).name keeps only the last path segment of the display name. Empty names,
        // "." and ".." fall back to a generated name so the file always lands inside
        // gifCompressDir.
        val name = displayName?.let { File(it).name }
        return if (name.isNullOrEmpty() || name == "." || name == "..") {
            NameGenerator.generate("gif")
        } else {
            name
        }
    }

    /**
     * Reads the metrics off the main thread, then binds the comparison row using srcInfo as the
     * baseline for highlighting.
     */
    private fun updateCompressedGifInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            compressedInfo = GifInfoReader.read(compressedFile);
            withContext(Dispatchers.Main) {
                Logger.log("updateGifInfos compressedInfo: $compressedInfo")
                bindComparisonTexts(srcInfo, compressedInfo);
            }
        }
    }

    private fun setInfoText(
        view: TextView,
        before: String?,
        after: String?
    ) {
        // A null value shows a dash in the default colour. Otherwise the colour signals change:
        // the highlight colour is used only when a baseline exists and differs from the new text.
        if (after == null) {
            view.text = "-"
            view.setTextColor(defaultTextColor)
            return
        }

        view.text = after
        view.setTextColor(
            if (before == null || before == after) {
                defaultTextColor
            } else {
                highlightTextColor
            }
        )
    }

    private fun formatFloat(f: Float?): String {
        return f?.format() ?: "-"
    }

    /**
     * Milliseconds become seconds as a float before formatting. For example, 2500 ms becomes 2.5
     * and then gets an "s" suffix.
     */
    private fun formatSeconds(ms: Int?): String {
        return ms?.toSecondsString() ?: "-"
    }
    private fun Int.toSecondsString(): String {
        return this.div(1000f).format() + "s"
    }

    private fun Float.format(): String {
        return NumberFormatter.format(this)
    }

    /**
     * Each field falls back to a dash when info or that field is null, so a failed read leaves
     * placeholders instead of stale values.
     */
    private fun bindSourceTexts(info: GifInfo?) {
        gifSizeText.text = info?.size?.let {
            Formatter.formatFileSize(this, it)
        } ?: "-"

        gifResolutionText.text = info?.let { "${it.width}x${it.height}" }
            ?: "-"

        gifFramesText.text = info?.frames?.toString() ?: "-"
        gifDurationText.text = formatSeconds(info?.durationMs)
        gifFpsText.text = formatFloat(info?.fps)
    }



    /**
     * Shows target pixel size once source info is known, and the bare percentage before that. For
     * example, 480x270 at 50 gives 24000/100 = 240 and 13500/100 = 135, shown as "240 x 135".
     * Fractions are truncated, so 333 at 50 gives 166.
     */
    private fun updateResolutionText() {
        val resolution = resolutionLevel
        val info = srcInfo
        if(info != null) {
            val newW = (info.width * resolution / 100f).toInt()
            val newH = (info.height * resolution / 100f).toInt()
            tvResolution.text = "$newW x $newH"
        }else {
            tvResolution.text = "$resolution%"
        }
    }
    private fun updateInputGifInfo() {
        lifecycleScope.launch(Dispatchers.IO)  {
            // srcInfo is written here on the IO thread. The views that depend on it are refreshed
            // only after switching back to Main.
            srcInfo = GifInfoReader.read(inputFile);
            withContext(Dispatchers.Main) {
                Logger.log("updateGifInfos srcInfo: $srcInfo");
                updateResolutionText()
                bindSourceTexts(srcInfo)
            }
        }
    }

    /**
     * A null file clears the image, and the info is still re-read so the source texts and
     * resolution label reflect the missing input.
     */
    private fun showInputPreview(file: File?) {
        if(file != null) {
            gifImageView.setImageURI(file.toUri())
        }else {
            gifImageView.setImageURI(null)
        }
        updateInputGifInfo()

    }

    /**
     * Each row compares the source and compressed values as formatted strings, so the highlight
     * depends on the displayed text and not on raw numbers.
     */
    private fun bindComparisonTexts(
        src: GifInfo?,
        compressed: GifInfo?
    ) {
        setInfoText(
            gifSizeCompressedText,
            src?.size?.let {
                Formatter.formatFileSize(this, it)
            },
            compressed?.size?.let {
                Formatter.formatFileSize(this, it)
            }
        )

        setInfoText(
            gifResolutionCompressedText,
            src?.let { "${it.width}x${it.height}" },
            compressed?.let { "${it.width}x${it.height}" }
        )

        setInfoText(
            gifFramesCompressedText,
            src?.frames?.toString(),
            compressed?.frames?.toString()
        )

        setInfoText(
            gifDurationCompressedText,
            formatSeconds(src?.durationMs),
            formatSeconds(compressed?.durationMs)
        )

        setInfoText(
            gifFpsCompressedText,
            formatFloat(src?.fps),
            formatFloat(compressed?.fps)
        )
    }

    /**
     * The after panel and divider are visible only while a compressed file exists. The info
     * refresh runs in both cases so the comparison texts stay in step.
     */
    private fun showCompressedPreview(file: File?) {
        if(file != null) {
            layoutAfter.visibility = View.VISIBLE
            gifDivider.visibility = View.VISIBLE
            gifAfterView.setImageURI(file.toUri())
        }else {
            layoutAfter.visibility = View.GONE
            gifDivider.visibility = View.GONE
        }
        updateCompressedGifInfo()
    }


    /**
     * Clears the cache folder, removing the copied input, the intermediate drop file and every
     * compressed output made on this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        TempFileCleaner.clear(gifCompressDir)
    }

    private fun saveCompressedGif() {
        val compressedFile = this.compressedFile
        if(compressedFile != null) {
            // The suggested name prefers the original input name over the generated output name.
            // The dialog returns the base name and extension separately, and they are joined with
            // a dot.
            val defaultName = inputFile?.name ?: compressedFile.getName()
            DialogFactory.showFileNameDialog(
                context = this,
                title = getString(R.string.cl_file_name),
                defaultName = defaultName,
                onConfirmed = { baseName, extension ->
                    if(baseName.isEmpty()) {
                        Toast.makeText(this, R.string.cl_msg_filename_cannot_be_empty, Toast.LENGTH_SHORT).show()
                    }else{
                        val finalFileName = baseName +"." + extension;
                        // A null Uri is treated as a failed save. On success the result screen
                        // opens with the saved Uri.
                        val savedUri = MediaSaver.save(contentResolver, compressedFile, GifOutputDir.get(), finalFileName);
                        if(savedUri != null) {
                            GifResultActivity.start(this, savedUri);
                        }else {
                            Toast.makeText(this, R.string.cl_msg_unknown_error, Toast.LENGTH_SHORT).show()
                        }

                    }
                }
            )
        }else{ Toast.makeText(this, "请先压缩GIF，然后再执行保存操作", Toast.LENGTH_SHORT).show() }
    }




    /**
     * Builds the help dialog in order: one row per label and description pair, then a 1 dp
     * divider, then a final advice row, and shows it only after all rows are added.
     */
    fun showParamsDialog(context: Context) {
        val container = LayoutInflater.from(context).inflate(R.layout.dialog_gif_compress_params_desc, null)
        val dialog =  DialogFactory.builder(context)
            .setTitle("参数说明")
            .setView(container)
            .setPositiveButton(R.string.cl_ok,null)
            .create();

        val layout = container.findViewById<LinearLayout>(R.id.infoContainer)

        val pairs = listOf(
            "优化等级：" to "控制压缩算法复杂度，用压缩时间换取更小体积，默认快速模式。",

            "压缩强度：" to "模糊细节换取更小体积，值越高画质越差。默认20。",

            "颜色数量：" to "减少颜色数能减小体积，推荐128~256。",

            "分辨率：" to "缩小尺寸能显著减小体积，GIF表情推荐240像素左右。"
        )

        for (pair in pairs) {
            layout.addView(createInfoRow(context, pair.first, pair.second))
        }

        val divider = View(context)
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_dark_theme))
        layout.addView(divider, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  DisplayUtils.dpToPx(context,1f)))

        val lastRow = createInfoRow(context, "压缩建议：" , "因为GIF文件无法预测文件大小，请多次调试直到满意为止。")
        layout.addView(lastRow)


        dialog.show()
    }


    /**
     * Inflated without a parent, so the row takes its layout params from the container it is later
     * added to.
     */
    fun createInfoRow(context: Context, label: String, desc: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_compress_info_row, null)
        val labelView = view.findViewById<TextView>(R.id.labelText)
        val descView = view.findViewById<TextView>(R.id.descText)

        labelView.text = label
        descView.text = desc
        return view
    }
}
