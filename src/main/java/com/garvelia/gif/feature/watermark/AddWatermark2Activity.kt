/*
 * Builds a watermark editor in which an app-name text, a date text and an optional icon are placed
 * as StickerView stickers over a preview of a GIF or still image, then drawn into a new file.
 * initViews reads the launch extras, fills the icon list and wires the three pager fragments. It
 * leaves every size-dependent step to the first global layout, where the media size, the preview
 * canvas size and a WatermarkSize are derived before the stickers are created and placed by
 * applyLayout. The canvas size, the WatermarkSize, the three sticker references and the show flags
 * are shared by applyLayout, updateIconSize and the save path, and applyLayout does nothing until
 * the canvas has been measured. Saving maps sticker positions from canvas coordinates to the
 * output: GIFs go through AddWatermarkMaker on the IO dispatcher with a progress dialog, while
 * still images are drawn onto a scaled copy of the bitmap and written as a PNG.
 */
package com.garvelia.gif.feature.watermark

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.provider.MediaStore
import android.text.Layout
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope

import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.lorretec.media.MediaInfo
import com.lorretec.media.Resolution
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.ToastUtil
import com.lorretec.utils.UiUtil
import com.github.daldeno.base.BaseVBActivity
import com.github.daldeno.base.ResHelper
import com.github.calranix.gif.OnImageToGIFProgressListener
import com.google.android.material.tabs.TabLayoutMediator
import com.garvelia.R
import com.garvelia.common.widget.GifExportProgressDialog
import com.garvelia.databinding.ActivityAddWatermark2Binding
import com.garvelia.gif.GifHelper
import com.garvelia.gif.core.GifDrawableFactory
import com.garvelia.gif.feature.GifResultActivity
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 水印添加页面2 - 基于 StickerView 的水印编辑器
 * 使用 flying-sticker 库实现任意移动/缩放功能
 * 支持 GIF 文件保存
 */
import unnamed.DispatchFunction4
import unnamed.LambdaDispatcher

class AddWatermark2Activity : BaseVBActivity<ActivityAddWatermark2Binding>() {

    /**
     * Set from the launch extra in initViews; a null value ends the screen there, and
     * saveWatermark returns without doing anything while it is null.
     */
    var imageUri: Uri? = null
    /**
     * Assigned only once queryMediaInfo returns a result; both the preview loader and
     * saveWatermark read its mimeType to choose between the GIF path and the still-image path.
     */
    lateinit var imageUriInfo: MediaInfo
    /**
     * Icon URIs passed by start as strings; stays null when the extra is absent, and then only the
     * built-in entries fill iconItems.
     */
    private var iconUris: ArrayList<Uri>? = null

    lateinit var pagerAdapter: WatermarkPagerAdapter2
    
    // 图标网格相关
    val iconItems = mutableListOf<WatermarkIconItem2>()
    /**
     * The icon sticker is built from this URI only in the first layout pass, so a null value at
     * that moment means no icon sticker exists for the rest of the session.
     */
    private var selectedIconUri: Uri? = null
    
    // Sticker 相关
    @JvmField var textSticker1: TextSticker? = null  // App 名字
    /**
     * Both text stickers are created in the first layout pass and stay null until then;
     * applyLayout, updateIconSize and the save path skip them while they are null.
     */
    @JvmField var textSticker2: TextSticker? = null  // 日期
    /**
     * Replaced rather than edited when a new icon is picked; the new DrawableSticker takes over
     * the old one's matrix, width and height.
     */
    private var iconSticker: DrawableSticker? = null  // 图标

    // 水印可见性（默认全部显示）
    @JvmField var showText1 = true
    /**
     * A false flag makes that element count as 0 wide and 0 high in applyLayout and in the
     * icon-size rule.
     */
    @JvmField var showText2 = true
    /**
     * Set by the icon callback; besides the size arithmetic it is passed to
     * iconSticker.setVisible.
     */
    @JvmField var showIcon = true
    
    // 水印位置
    var watermarkLayout: WatermarkLayout = WatermarkLayout.BOTTOM_RIGHT
    
    // 水印源数据
    @JvmField var appName: String = ""
    /**
     * Eight-digit date in yyyyMMdd form, computed once in initViews and used as the second
     * sticker's text.
     */
    @JvmField var dateText: String = ""

    // 预览画布（StickerView）的尺寸
    private var canvasWidth: Int = 0
    /**
     * Canvas size in pixels; both stay 0 until the first layout pass, and applyLayout returns at
     * once while either is 0. The save path divides by these values to map canvas coordinates to
     * output pixels.
     */
    private var canvasHeight: Int = 0
    
    // 媒体文件的原始尺寸（GIF/图片的实际尺寸）
    private var mediaWidth: Int = 0
    /**
     * Media size after the orientation swap, or 0 by 0 when the header could not be read; it
     * selects the canvas scale tier, the WatermarkSize tier and the shadow scale.
     */
    private var mediaHeight: Int = 0
    
    // 方向按钮单次移动距离（px）
    private val defaultPadding = 5f
    
    // 缩放按钮单次缩放比例
    private val defaultSpacing = 0.05f
    
    // 尺寸计算器和当前水印尺寸
    private lateinit var sizeCalculator: WatermarkSizeCalculator
    /**
     * Null until the first layout pass; while it is null every reader falls back to a fraction of
     * canvasWidth, or to 12 for the text size.
     */
    private var watermarkSize: WatermarkSizeCalculator.WatermarkSize? = null

    /**
     * 各水印元素的中心坐标
     */
    data class LayoutPositions(
        var text1: Pair<Float, Float>? = null,
        var text2: Pair<Float, Float>? = null,
        var icon: Pair<Float, Float>? = null
    )

    /**
     * start passes the GIF URI and two bundled transparent watermark icons; the extra keys must
     * match the ones read in initViews.
     */
    companion object {
        /**
         * 启动页面
         * @param context 上下文
         * @param gifUri GIF 文件 Uri
         */
        fun start(context: Activity, gifUri: Uri) {
            // 1. 加入预设透明水印图标
            val transparentIcons = listOf(
                ResHelper.getResourceUri(context, R.drawable.watermark_transparent_1),
                ResHelper.getResourceUri(context, R.drawable.watermark_transparent_2)
            )
            
            // 2. 放在intent中
            val intent = Intent(context, AddWatermark2Activity::class.java).apply {
                putExtra("extra_image_uri", gifUri)
                // The URIs travel as a String array because initViews reads them back with
                // getStringArrayExtra and Uri.parse.
                putExtra("extra_icon_uris", transparentIcons.map { it.toString() }.toTypedArray())
            }
            
            // 3. 启动activity
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityAddWatermark2Binding.inflate(layoutInflater)

    /**
     * Runs the setup in a fixed order: launch extras and media query first, either of which may
     * finish the screen, then text sources, toolbar, pager and fragment callbacks, then a one-shot
     * layout listener that performs every size-dependent step, and finally the nudge and zoom
     * buttons. Anything that needs the canvas size must run inside that listener or later.
     */
    override fun initViews() {
        // 适配 Android 15 窗口边距
        Android15Compat.applyWindowInsets(binding.rootLayout, binding.adContainer)
        
        // 解析启动参数
        imageUri = intent.getParcelableExtra("extra_image_uri")
        if (imageUri == null) {
            // finish() only schedules closing, so the return is what stops the rest of the setup
            // from running with a null URI.
            finish()
            return
        }

        // 解析图标列表
        iconUris = intent.getStringArrayExtra("extra_icon_uris")?.mapTo(ArrayList()) { Uri.parse(it) }

        // 初始化图标数据
        iconItems.apply {
            // Clearing first keeps the list from doubling if initViews runs again on the same
            // instance.
            clear()
            // 添加"无图标"选项
            add(WatermarkIconItem2(Uri.parse("android.resource://${packageName}/${R.drawable.ic_widget_none}")))
            // 添加外部传入的图标
            iconUris?.forEach { uri ->
                add(WatermarkIconItem2(uri))
            }
            // 添加默认图标
            if (size <= 1) {  // 只有"无图标"选项时，添加默认图标
                // size <= 1 means only the "no icon" entry exists because the extra was missing or
                // empty, so one bundled icon is appended; with the two icons passed by start the
                // list ends up with three entries.
                add(WatermarkIconItem2(Uri.parse("android.resource://${packageName}/${R.drawable.watermark_transparent_2}")))
            }
        }

        // 默认选中第一个图标（排除"无图标"）
        selectedIconUri = iconItems.getOrNull(1)?.iconUri

        // 验证图片文件（支持 image/gif, image/png, image/webp 等）
        val info = UriQueryManager.queryMediaInfo(this, imageUri!!, "image/*", false)

        if (info == null) {
            finish()
            return
        }
        imageUriInfo = info

        // 初始化文字内容
        appName = getString(com.qq.e.R.string.app_name)
        dateText = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())

        // 设置标题
        binding.toolbar.title = getString(R.string.watermark_title)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            saveWatermark()
        }

        // 初始化 ViewPager2 + TabLayout
        pagerAdapter = WatermarkPagerAdapter2(this)
        binding.viewPager.adapter = pagerAdapter
        // Swiping is turned off, so pages change only through the tabs; an offscreen limit of 3
        // keeps the other pages created, and the fragment list is read by index just below.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 3

        // Each tab takes its label from the adapter's titles at the same position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter.titles[position]
        }.attach()
        
        // 设置文本 Fragment 初始数据和回调
        val textFragment = pagerAdapter.fragments[0] as WatermarkTextFragment2
        // The initial values are stored on the fragment for when its view is created, and are also
        // pushed into the fields if its binding already exists.
        textFragment.initialText = appName
        textFragment.initialLabel = dateText
        textFragment.binding?.let {
            it.textField.setText(appName)
            it.labelField.setText(dateText)
        }
        // The dispatcher is cast to a function of two Strings and two Booleans; at runtime the
        // cast checks only the Function4 interface, so the argument types are not verified here.
        textFragment.listener = DispatchFunction4(0, this) as (String, String, Boolean, Boolean) -> Unit
        
        // 设置图标 Fragment 回调
        val imageFragment = pagerAdapter.fragments[1] as WatermarkImageFragment2
        // Position indexes iconItems, where index 0 is the "no icon" entry, given with show false:
        // the icon is hidden and the texts laid out without it. An out-of-range position gives a
        // null uri and leaves the sticker unchanged. When no iconSticker exists, nothing is
        // created here.
        imageFragment.contentHelper = { pickedUri, show ->
            val uri = pickedUri as Uri?
            selectedIconUri = uri
            showIcon = show as Boolean
            // 更新 iconSticker 的 Drawable
            iconSticker?.let { oldSticker ->
                if (uri != null) {
                    // If the drawable cannot be loaded, the old sticker stays in place with its
                    // old image.
                    val newDrawable = ResHelper.loadDrawable(this, uri)
                    if (newDrawable != null) {
                        // 创建新的 sticker 来替换旧的
                        val newSticker = DrawableSticker(newDrawable).apply {
                            // Copying the matrix, width and height keeps the replacement at the
                            // same position, scale and size as the sticker it replaces; bounds are
                            // set to the same size so the new drawable draws at that size.
                            setMatrix(oldSticker.matrix)
                            width = oldSticker.width
                            height = oldSticker.height
                            bounds.set(0, 0, width, height)
                        }
                        // The old sticker is removed before the new one is added, so the view
                        // never holds two icon stickers.
                        binding.stickerView.remove(oldSticker)
                        binding.stickerView.addSticker(newSticker)
                        iconSticker = newSticker
                    }
                }
            }
            iconSticker?.setVisible(showIcon)
            // 更新图标尺寸
            updateIconSize()
            applyLayout(watermarkLayout)
        }
        
        // 设置排列 Fragment 回调
        val layoutFragment = pagerAdapter.fragments[2] as WatermarkLayoutFragment2
        layoutFragment.listener = LambdaDispatcher(0x03, this)

        // 等待布局完成后再初始化预览和尺寸
        binding.previewContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once: the listener removes itself first, because the container reports a real
            // size only after layout, and any later global layout would otherwise repeat the whole
            // setup and add duplicate stickers.
            override fun onGlobalLayout() {
                binding.previewContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                
                val resolver = contentResolver
                val photoUri = imageUri!!
                
                // 1. 读取媒体文件方向 (0/90/180/270)
                val mediaOrientation = run {
                    // An orientation of -1, whether from a missing resolver, cursor, row or value,
                    // counts as not rotated in step 3.
                    if (resolver == null) return@run -1
                    val orientationColumn = MediaStore.Images.ImageColumns.ORIENTATION
                    val cursor = resolver.query(photoUri, arrayOf(orientationColumn),
                        null, null, null)
                    if (cursor == null) {
                        LogUtils.warn("queryUriDisplayName get a empty cursor.")
                        return@run -1
                    }
                    try {
                        if (cursor.moveToFirst()) cursor.getInt(0) else -1
                    } catch (e: Exception) { e.printStackTrace(); -1 } finally { cursor.close() }
                }
                
                // 2. 读取图片原始尺寸
                val rawDims: IntArray? = if (resolver != null) {
                    try {
                        val inputStream = resolver.openInputStream(photoUri)
                        // inJustDecodeBounds reads only the header into outWidth and outHeight
                        // without allocating pixels; if decoding fails, both are set to -1, and
                        // those values pass through as the media size.
                        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        inputStream.use { BitmapFactory.decodeStream(it, null, opts) }
                        intArrayOf(opts.outWidth, opts.outHeight)
                    } catch (e: FileNotFoundException) { e.printStackTrace(); null }
                } else {
                    null
                }
                
                // 3. 计算最终媒体尺寸（旋转 90/270 度时交换宽高）
                val mediaDimension = if (rawDims != null && rawDims.size == 2) {
                    // Example: a 640 by 480 header with orientation 90 becomes a 480 by 640 media
                    // size; orientations 0 and 180 keep the header order.
                    val isRotated = mediaOrientation == 90 || mediaOrientation == 270
                    if (isRotated) {
                        Resolution(rawDims[1], rawDims[0])
                    } else {
                        Resolution(rawDims[0], rawDims[1])
                    }
                } else { 
                    // With unreadable dimensions the media size is 0 by 0, which falls into the
                    // smallest scale tier below.
                    Resolution(0, 0) 
                }
                
                // 4. 保存媒体尺寸
                mediaWidth = mediaDimension.width
                mediaHeight = mediaDimension.height
                // Creating the calculator here is what switches createTextSticker to its
                // size-dependent shadow, since that method checks whether this property has been
                // initialized.
                sizeCalculator = WatermarkSizeCalculator()
                
                // 预览尺寸参数
                val minWatermarkSize = (200f * resources.displayMetrics.density).toInt()
                // Container size in pixels, valid now because layout has completed.
                val previewWidth = binding.previewContainer.width
                val previewHeight = binding.previewContainer.height
                
                // === 计算最终的 canvas 尺寸 ===
                // 计算让媒体完全适应预览区域的矩形（保持媒体文件的宽高比）
                val previewRect = RectF(0.0f, 0.0f, mediaWidth.toFloat(), mediaHeight.toFloat())
                val containerRect = RectF(0.0f, 0.0f, previewWidth.toFloat(), previewHeight.toFloat())
                // fittedWidth and fittedHeight are the base that the tier scale below multiplies.
                val fittedRect = UiUtil.fitRect(previewRect, containerRect)
                val fittedWidth = fittedRect.width().toInt()
                val fittedHeight = fittedRect.height().toInt()

                // 根据媒体(gif/图片)尺寸大小调整画布尺寸
                val videoShortSide = minOf(mediaWidth, mediaHeight)
                // Example with a 360-pixel short side at density 3: minWatermarkSize is 600; a
                // fitted 1000 by 750 rect in a 1000 by 1200 container gives minScale 600 / 750 =
                // 0.8 and maxScale min(1.0, 1.6) = 1.0, tierFactor is 0.5, so scale is 0.9 and the
                // canvas becomes 900 by 675.
                val scale = when {
                    // 小图片: 保持最小尺寸
                    videoShortSide <= 240 -> {
                        // Small media: the scale makes the fitted short side exactly
                        // minWatermarkSize, so even a tiny image gets a canvas 200 dp across on
                        // that side before the container cap.
                        minWatermarkSize / minOf(fittedWidth, fittedHeight).toFloat()
                    }
                    // 大图片: 使用100%预览尺寸
                    videoShortSide >= 480 -> {
                        // Large media: the largest scale that keeps the fitted rect inside the
                        // container, limited by the tighter axis.
                        minOf(previewWidth.toFloat() / fittedWidth, previewHeight.toFloat() / fittedHeight)
                    }
                    // 中等图片: 在最小尺寸和容器尺寸之间线性插值
                    else -> {
                        // Integer subtraction followed by float division gives 0 at 240 and nears
                        // 1 close to 480; for example, 300 gives 0.25.
                        val tierFactor = (videoShortSide - 240) / 240f
                        
                        val minScale = minWatermarkSize / minOf(fittedWidth, fittedHeight).toFloat()
                        val maxScale = minOf(
                            previewWidth.toFloat() / fittedWidth,
                            previewHeight.toFloat() / fittedHeight
                        )
                        minScale + (maxScale - minScale) * tierFactor
                    }
                }
                // 应用缩放因子，且不小于最小尺寸
                canvasWidth = (fittedWidth * scale).toInt().coerceAtLeast(minWatermarkSize)
                // Each side is clamped on its own, first up to minWatermarkSize and then down to
                // the container, so the container wins when it is smaller than 200 dp, and the
                // canvas ratio can then differ from the media ratio.
                canvasHeight = (fittedHeight * scale).toInt().coerceAtLeast(minWatermarkSize)
                
                // 确保画布不超过容器
                canvasWidth = canvasWidth.coerceAtMost(previewWidth)
                canvasHeight = canvasHeight.coerceAtMost(previewHeight)
                
                // === 计算水印尺寸 ===
                val shortSide = minOf(mediaWidth, mediaHeight)
                // Picks the first range whose half-open span minKey <= shortSide < maxKey contains
                // the short side, and the last range when none does, as for a short side outside
                // every span.
                val tier = WatermarkSizeCalculator.resolutionRanges.firstOrNull {
                    shortSide < it.maxKey && it.minKey <= shortSide
                } ?: WatermarkSizeCalculator.resolutionRanges.last()
                // sizeRatio is the position inside the tier, clamped to 0..1 and forced to 1 for a
                // zero-width tier; for a range from 480 to 720, a short side of 600 gives 0.5, so
                // lerp returns the midpoint of each min/max pair.
                val sizeRatio = if (tier.minKey == tier.maxKey) { 1f
                    } else { (shortSide - tier.minKey).toFloat() / (tier.maxKey - tier.minKey)
                    } .coerceIn(0f, 1f)
                fun lerp(a: Float, b: Float): Float = a + (b - a) * sizeRatio
                // Padding, icon size and both gaps all scale with canvasWidth rather than the
                // media width: a 40 px padding gives a 12 px icon-to-text gap and a 6 px line gap
                // after truncation to Int.
                val paddingPxF = canvasWidth * lerp(tier.minPaddingRatio, tier.maxPaddingRatio)
                watermarkSize = WatermarkSizeCalculator.WatermarkSize(
                    textSizeSp = lerp(tier.minTextSizeSp, tier.maxTextSizeSp),
                    iconSizePx = (canvasWidth * lerp(tier.minIconRatio, tier.maxIconRatio)).toInt(),
                    marginPx = paddingPxF.toInt(),
                    gapPx = (paddingPxF * 0.3f).toInt(),           // 图标-文字间隙
                    textLineGapPx = (paddingPxF * 0.15f).toInt()   // 文字行间隙
                )
                // === 更新预览容器尺寸 ===
                binding.stickerView.apply {
                    // Resizing the sticker view to the canvas makes sticker coordinates equal
                    // canvas coordinates, the space that applyLayout positions in and that the
                    // save path scales from.
                    updateLayoutParams { 
                        width = canvasWidth
                        height = canvasHeight
                    }
                }
                // put debug data
                LogUtils.debug("AddWatermark2Activity", "GIF size: ${mediaWidth}x${mediaHeight}, " +
                    "Preview size: ${canvasWidth}x${canvasHeight}" )
                LogUtils.debug("AddWatermark2Activity", "Watermark size: $watermarkSize")
                
                // 在预览容器中加载 GIF 或静态图片
                val sourceUri = imageUri
                if (sourceUri != null) {
                    val mimeType = imageUriInfo.mimeType
                    // The MIME check ignores case here; a GIF that fails to load closes the screen
                    // after a toast, while other types go straight to setImageURI.
                    if (mimeType.lowercase(Locale.ROOT).contains("gif")) {
                        val gifDrawable = GifDrawableFactory.createFromUri(
                            this@AddWatermark2Activity,
                            sourceUri
                        )
                        if (gifDrawable != null) {
                            binding.ivPreview.setImageDrawable(gifDrawable)
                        } else {
                            ToastUtil.showToast(this@AddWatermark2Activity, 0,
                                getString(R.string.watermark_gif_load_failed))
                            finish()
                        }
                    } else {
                        // 静态图片（PNG/JPEG/WebP 等）
                        binding.ivPreview.setImageURI(sourceUri)
                    }
                }
                
                // 初始化 StickerView
                binding.stickerView.apply {
                    setBorderColor(Color.WHITE)
                    setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
                    })
                }
                
                // 创建文字 Sticker（canvas 坐标系）
                textSticker1 = createTextSticker(appName)
                // The text stickers are created only now, after watermarkSize and sizeCalculator
                // exist, so they pick up the computed text size and the scaled shadow.
                binding.stickerView.addSticker(textSticker1!!)
                
                textSticker2 = createTextSticker(dateText)
                binding.stickerView.addSticker(textSticker2!!)
                
                // === 设置初始图标尺寸 ===
                // 根据文字尺寸计算图标尺寸
                val text1Height = if (showText1) textSticker1?.height ?: 0 else 0
                val text2Height = if (showText2) textSticker2?.height ?: 0 else 0
                val textLineCount = listOf(showText1, showText2).count { it }
                // The line gap counts only when both lines are shown; heights 40 and 30 with a
                // 6-pixel gap give 76.
                val totalTextLines = text1Height + text2Height + 
                    (if (textLineCount == 2) watermarkSize?.textLineGapPx ?: 0 else 0)
                val iconSize = if (textLineCount > 0) {
                    when (textLineCount) {
                        // With one line the hidden one contributes 0, so the result is that line's
                        // height or the tier icon size, whichever is larger; a 40-pixel line with
                        // a tier size of 60 gives 60.
                        1 -> maxOf(text1Height, text2Height, watermarkSize?.iconSizePx ?: (canvasWidth * 0.06f).toInt())
                        else -> maxOf(totalTextLines, watermarkSize?.iconSizePx ?: (canvasWidth * 0.06f).toInt())
                    }
                } else {
                    // With no text shown the icon uses the tier size alone, or 6% of canvasWidth
                    // (54 px for a 900-pixel canvas) when there is no WatermarkSize.
                    watermarkSize?.iconSizePx ?: (canvasWidth * 0.06f).toInt()
                }
                
                // 创建图标 Sticker
                selectedIconUri?.let { uri ->
                    ResHelper.loadDrawable(this@AddWatermark2Activity, uri)?.mutate()?.let {
                        // mutate() gives this sticker its own drawable state instead of sharing it
                        // with other drawables from the same resource; width, height and bounds
                        // are set by hand to the square size computed above.
                        iconSticker = DrawableSticker(it).apply {
                            // 手动设置宽高，使图标大小与文字高度匹配
                            width = iconSize
                            height = iconSize
                            bounds.set(0, 0, iconSize, iconSize)
                        }
                        binding.stickerView.addSticker(iconSticker!!)
                    }
                }
                
                // Placement is posted to the view's queue so it runs after this layout callback
                // returns, once the sticker view has been laid out at its new size.
                binding.stickerView.post {
                    applyLayout(watermarkLayout)
                }
            }
        })

        // 方向移动与缩放按钮
        binding.btnMoveLeft.setOnClickListener { moveHandlingSticker(-defaultPadding, 0f) }
        // Each tap moves the selected sticker 5 px in view coordinates, or scales it by 0.95 or
        // 1.05 around its visible centre.
        binding.btnMoveRight.setOnClickListener { moveHandlingSticker(defaultPadding, 0f) }
        binding.btnMoveUp.setOnClickListener { moveHandlingSticker(0f, -defaultPadding) }
        binding.btnMoveDown.setOnClickListener { moveHandlingSticker(0f, defaultPadding) }
        binding.btnZoomOut.setOnClickListener { scaleHandlingSticker(1f - defaultSpacing) }
        binding.btnZoomIn.setOnClickListener { scaleHandlingSticker(1f + defaultSpacing) }

        loadBannerAd(binding.adContainer)
    }
    
    /**
     * 创建文字 Sticker
     * 使用 WatermarkSizeCalculator 动态计算的尺寸
     */
    private fun createTextSticker(text: String): TextSticker {
        // Falls back to 12 when watermarkSize is still null; the shadow style depends on whether
        // the layout pass has already created sizeCalculator.
        val textSizeSp = watermarkSize?.textSizeSp ?: 12f
        // 动态计算阴影参数
        val shadowStyle = if (::sizeCalculator.isInitialized) {
            val shortSide = minOf(mediaWidth, mediaHeight)
            // Shadow scale by short side: 720 gives 1.0, so radius 2 and offsets 1; 1080 gives
            // 1.2, so radius 2.4 and offsets 1.2. Before the layout pass the shadow is unscaled
            // and fully opaque black rather than alpha 180.
            val scale = when {
                shortSide < 480 -> 0.8f
                shortSide < 854 -> 1.0f
                shortSide < 1280 -> 1.2f
                else -> 1.5f
            }
            WatermarkSizeCalculator.WatermarkTextStyle(
                shadowRadius = 2f * scale,
                shadowDx = 1f * scale,
                shadowDy = 1f * scale,
                shadowColor = Color.argb(180, 0, 0, 0)
            )
        } else {
            WatermarkSizeCalculator.WatermarkTextStyle(
                shadowRadius = 2f,
                shadowDx = 1f,
                shadowDy = 1f,
                shadowColor = Color.BLACK
            )
        }
        
        return TextSticker(this).apply {
            setTextAlign(Layout.Alignment.ALIGN_CENTER)
            
            // 设置文字样式（sp 转为 px）
            setTextColor(Color.WHITE)
            setMaxTextSize(textSizeSp)
            setText(text)
            
            // 添加阴影（使用动态计算的参数）
            textPaint.setShadowLayer(
                shadowStyle.shadowRadius,
                shadowStyle.shadowDx,
                shadowStyle.shadowDy,
                shadowStyle.shadowColor
            )
            
            // 设置字间距和伪粗体
            textPaint.letterSpacing = 0.02f
            // All paint changes are made before resizeText, whose recomputed width and height are
            // what applyLayout and the icon-size rule read.
            textPaint.isFakeBoldText = true
            
            // 重新计算文本布局
            resizeText()
        }
    }
    
    /**
     * 移动当前正在操作的 Sticker（手动按方向键时生效）
     */
    private fun moveHandlingSticker(dx: Float, dy: Float) {
        // Works on handlingSticker, the sticker the StickerView currently treats as selected; with
        // none it shows a hint toast and returns. The translation is applied after the existing
        // transform, so the sticker moves in view pixels whatever its scale.
        val sticker = binding.stickerView.handlingSticker
        if (sticker == null) {
            Toast.makeText(this, R.string.watermark_select_item_hint, Toast.LENGTH_SHORT).show()
            return
        }
        // 在当前矩阵基础上平移
        val currentMatrix = Matrix(sticker.matrix)
        currentMatrix.postTranslate(dx, dy)
        sticker.setMatrix(currentMatrix)
        binding.stickerView.invalidate()
    }

    /**
     * 缩放当前正在操作的 Sticker（手动按键时生效）
     */
    private fun scaleHandlingSticker(factor: Float) {
        // Scales around the sticker's centre as drawn: the centre of its own bounds is mapped
        // through its matrix into view coordinates, so a factor of 0.95 shrinks it by 5% without
        // moving that point.
        val sticker = binding.stickerView.handlingSticker
        if (sticker == null) {
            Toast.makeText(this, R.string.watermark_select_item_hint, Toast.LENGTH_SHORT).show()
            return
        }
        val currentMatrix = Matrix(sticker.matrix)
        // 以中心点为基准缩放
        val center = PointF()
        sticker.getCenterPoint(center)
        val mappedCenter = FloatArray(2)
        sticker.getCenterPoint(center)
        // 获取 sticker 中心点在父容器中的位置
        sticker.matrix.mapPoints(mappedCenter, floatArrayOf(center.x, center.y))
        center.set(mappedCenter[0], mappedCenter[1])
        // postScale applies after the existing transform, which is why the pivot has to be in view
        // coordinates rather than in the sticker's own.
        currentMatrix.postScale(factor, factor, center.x, center.y)
        sticker.setMatrix(currentMatrix)
        binding.stickerView.invalidate()
    }
    
    /**
     * 将指定 Sticker 中心对齐到预览坐标
     */
    private fun centerSticker(sticker: Sticker, cx: Float, cy: Float) {
        // Replaces the sticker's matrix with a plain translation, so any scale, rotation or move
        // applied earlier is discarded. Example: a 100 by 40 sticker centred at (500, 300) is
        // translated to (450, 280).
        val w = sticker.width.toFloat()
        val h = sticker.height.toFloat()
        val matrix = Matrix()
        matrix.postTranslate(cx - w / 2f, cy - h / 2f)
        sticker.setMatrix(matrix)
        binding.stickerView.invalidate()
    }
    
    /**
     * 保存添加水印后的文件
     *
     * 支持 GIF 和静态图片两种格式：
     * - GIF：使用 AddWatermarkMaker 逐帧绘制，输出带水印的 GIF
     * - 图片：直接将 Sticker 绘制到 Bitmap 上，输出 PNG
     */
    private fun saveWatermark() {
        // The work runs in lifecycleScope, so it is cancelled if the activity is destroyed; any
        // exception from either save path ends in a log entry and a failure toast showing the
        // message.
        val uri = imageUri ?: return
        // 区分图片/GIF 调用不同的水印绘制方法
        val isGif = imageUriInfo.mimeType.contains("gif")
        lifecycleScope.launch {
            try {
                if (isGif) {
                    saveGifWatermark(uri)
                } else {
                    saveImageWatermark(uri)
                }
            } catch (e: Exception) {
                LogUtils.error("AddWatermark2Activity", "saveWatermark error: ${e.message}")
                Toast.makeText(this@AddWatermark2Activity,
                    getString(R.string.watermark_save_failed, e.message), Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    /**
     * 保存 GIF 水印
     * @param uri GIF 文件 Uri
     */
    suspend fun saveGifWatermark(uri: Uri) {
        // 显示进度对话框
        val progressDialog = GifExportProgressDialog(this@AddWatermark2Activity).also {
            // The dialog is shown on the calling coroutine's thread, which is the main thread for
            // the launch in saveWatermark, before the IO work starts.
            it.show()
        }
        // 进度回调在主线程更新对话框
        val progressListener = object : OnImageToGIFProgressListener {
            // These callbacks can arrive on the IO dispatcher that runs addWatermarkToGif, so each
            // update is relaunched on the main dispatcher before it touches the dialog.
            override fun onStart2() {
                LogUtils.debug("AddWatermark2Activity", "onGeneratePalette")
                lifecycleScope.launch(Dispatchers.Main) { progressDialog.onStart2() }
            }
            override fun onFinish(progress: Int) {
                LogUtils.debug("AddWatermark2Activity", "onExtractFrame: $progress")
                lifecycleScope.launch(Dispatchers.Main) { progressDialog.onFinish(progress) }
            }
            override fun onProgress(progress: Int) {
                LogUtils.debug("AddWatermark2Activity", "onGenerateGIF: $progress")
                lifecycleScope.launch(Dispatchers.Main) { progressDialog.onProgress(progress) }
            }
        }
        
        val maker = AddWatermarkMaker(this@AddWatermark2Activity, GifHelper.getSaveFolderName())
        // The stickers are passed by reference together with canvasWidth and canvasHeight as
        // gifWidth and gifHeight, so the maker receives positions in canvas coordinates; the
        // progress listener goes in the parameter named quality.
        val result = withContext(Dispatchers.IO) {
            maker.addWatermarkToGif(
                gifUri = uri,
                primaryText = textSticker1,
                secondaryText = textSticker2,
                imageSticker = iconSticker,
                gifWidth = canvasWidth,
                gifHeight = canvasHeight,
                outputFileName = "watermark_${System.currentTimeMillis()}.gif",
                quality = progressListener
            )
        }
        // 清理帧文件
        AddWatermarkMaker.clearDirectory(maker.getFramesDir())
        // The frame directory is cleared once addWatermarkToGif returns, whatever its result; the
        // dialog is dismissed before either the result screen or the failure toast appears.
        withContext(Dispatchers.Main) {
            // 隐藏进度对话框
            progressDialog.dismiss()
            // Success requires both the flag and a non-null output URI.
            if (result.success && result.outputUri != null) {
                // 跳转到结果页面
                GifResultActivity.start(this@AddWatermark2Activity, result.outputUri)
            } else {
                Toast.makeText(this@AddWatermark2Activity,
                    R.string.watermark_gif_generate_failed, Toast.LENGTH_LONG).show()
            }
        }
    }
    
    /**
     * 保存静态图片水印
     * 将水印 Sticker 绘制到 Bitmap 上，输出 PNG 文件
     * @param uri 原始图片 Uri
     */
    suspend fun saveImageWatermark(uri: Uri) {
        // 加载原始图片
        val sourceBitmap = withContext(Dispatchers.IO) {
            // Decoding runs on the IO dispatcher; any exception becomes null and ends the method
            // with a load-failure toast.
            try {
                val inputStream = contentResolver.openInputStream(uri)
                inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                LogUtils.error("AddWatermark2Activity", "loadBitmapFromUri error: ${e.message}")
                null
            }
        }

        if (sourceBitmap == null) {
            Toast.makeText(this@AddWatermark2Activity,
                getString(R.string.watermark_image_load_failed), Toast.LENGTH_SHORT).show()
            return
        }

        // 在 Bitmap 上绘制水印（在 IO 线程处理，避免主线程阻塞）
        val resultBitmap = withContext(Dispatchers.IO) {
            // 创建可绘制的 Bitmap
            val bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)
            // The decoded bitmap is copied as a mutable ARGB_8888 bitmap because a Canvas can draw
            // only into a mutable bitmap.
            val canvas = Canvas(bitmap)

            // 计算从预览坐标系到图片坐标系的缩放比例
            val scaleX = bitmap.width.toFloat() / canvasWidth
            // Example: a 1080 by 1440 image and a 900 by 1200 canvas give 1.2 on both axes, so a
            // sticker centred at (800, 1100) in the preview is drawn centred at (960, 1320).
            val scaleY = bitmap.height.toFloat() / canvasHeight

            // 应用缩放变换
            canvas.save()
            // The canvas is scaled instead of the stickers, so each sticker draws with its own
            // canvas-space matrix, and the save/restore pair leaves no transform behind.
            canvas.scale(scaleX, scaleY)

            // 绘制各水印 Sticker
            textSticker1?.draw(canvas)
            textSticker2?.draw(canvas)
            iconSticker?.draw(canvas)

            canvas.restore()
            bitmap
        }

        // 保存到文件
        val outputPath = withContext(Dispatchers.IO) {
            try {
                val cacheDir = cacheDir
                // The file name carries the current time in milliseconds, and the quality argument
                // of 100 has no effect because PNG is lossless.
                val outputFile = File(cacheDir, "watermark_${System.currentTimeMillis()}.png")
                FileOutputStream(outputFile).use { out ->
                    resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                outputFile.absolutePath
            } catch (e: Exception) {
                LogUtils.error("AddWatermark2Activity", "saveBitmapToFile error: ${e.message}")
                null
            }
        }

        // 释放 Bitmap 资源
        resultBitmap.recycle()

        // The toast reports the absolute path of the PNG written into cacheDir.
        if (outputPath != null) {
            Toast.makeText(this@AddWatermark2Activity,
                getString(R.string.watermark_image_save_success, outputPath), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this@AddWatermark2Activity,
                getString(R.string.watermark_image_save_failed), Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * 应用指定的水印排列方式
     * 
     * @param layout 水印排列方式
     * 
     * 文字块垂直居中对齐，图标与文字块垂直居中对齐
     */
    fun applyLayout(layout: WatermarkLayout) {
        // Positions are computed in canvas pixels, so nothing can be placed before the layout pass
        // has set the canvas size.
        if (canvasWidth <= 0 || canvasHeight <= 0) return
        
        val positions = LayoutPositions()
        
        // 使用 WatermarkSizeCalculator 计算的尺寸（如果可用），否则使用默认值
        val edgeMargin = watermarkSize?.marginPx?.toFloat() ?: (canvasWidth * 0.04f)
        val spacingPx = watermarkSize?.gapPx?.toFloat() ?: (canvasWidth * 0.015f)
        // Fallbacks when watermarkSize is null are 4%, 1.5% and 1% of canvasWidth, which is 36,
        // 13.5 and 9 px for a 900-pixel canvas.
        val text2Offset = watermarkSize?.textLineGapPx?.toFloat() ?: (canvasWidth * 0.01f)
        
        // 获取文字和图标尺寸
        val text1W = if (showText1) textSticker1?.width?.toFloat() ?: 0f else 0f
        val text1H = if (showText1) textSticker1?.height?.toFloat() ?: 0f else 0f
        val text2W = if (showText2) textSticker2?.width?.toFloat() ?: 0f else 0f
        val text2H = if (showText2) textSticker2?.height?.toFloat() ?: 0f else 0f
        val iconW = if (showIcon) iconSticker?.width?.toFloat() ?: 0f else 0f
        // A hidden element, or a sticker that does not exist, contributes 0 to every width and
        // height below.
        val iconH = if (showIcon) iconSticker?.height?.toFloat() ?: 0f else 0f
        
        // 计算有效组件数量
        val visibleCount = listOf(showText1, showText2).count { it }
        
        // 计算文字块尺寸
        val textBlockW = maxOf(text1W, text2W)
        // visibleCount counts only the texts, and the icon enters through iconW and iconH alone; a
        // count of 0 takes the else branches with zero-sized text. The block is as wide as the
        // wider visible line and as tall as the visible lines plus the line gap when both show.
        val textBlockH = text1H + text2H + (if (visibleCount == 2) text2Offset else 0f)
        
        when (layout) {
            // Example with margin 40, gap 12 and line gap 6 on a 900 by 675 canvas, with text1 200
            // by 40, text2 150 by 30 and a 76-pixel icon: rightX 860, bottomY 635, block 200 by
            // 76, yc 597; both texts centre at x 760, at y 579 and 620, and the icon sits at (610,
            // 597).
            WatermarkLayout.BOTTOM_RIGHT -> {
                // 右下角：文字靠右，图标在文字左侧
                val rightX = canvasWidth - edgeMargin
                val bottomY = canvasHeight - edgeMargin
                
                when (visibleCount) {
                    1 -> {
                        // With one line, the row height is the taller of the icon and that line,
                        // and both share the centre yc, so the row's bottom edge rests on bottomY.
                        val textHeight = maxOf(iconH, if (showText1) text1H else text2H)
                        val yc = bottomY - textHeight / 2f
                        // 取存在的文字宽度（只有 1 个文字）
                        val textW = if (showText1) text1W else text2W
                        // 文字块中心
                        val textCx = rightX - textW / 2f
                        // 图标中心
                        val iconCx = rightX - textW - spacingPx - iconW / 2f
                        
                        if (showText1) positions.text1 = Pair(textCx, yc)
                        else positions.text2 = Pair(textCx, yc)
                        
                        positions.icon = Pair(iconCx, yc)
                    }
                    else -> {
                        val textHeight = maxOf(iconH, textBlockH)
                        // yc puts the bottom of the taller of the icon and the text block on
                        // bottomY; both are then centred on yc.
                        val yc = bottomY - textHeight / 2f
                        // 文字块中心
                        val textCx = rightX - textBlockW / 2f
                        // 图标中心
                        val iconCx = rightX - textBlockW - spacingPx - iconW / 2f
                        
                        // text1 is centred at the top of the block and text2 at the bottom,
                        // leaving the line gap between them; the narrower line is centred under
                        // the wider one.
                        positions.text1 = Pair(textCx, yc - textBlockH / 2f + text1H / 2f)
                        positions.text2 = Pair(textCx, yc + textBlockH / 2f - text2H / 2f)
                        positions.icon = Pair(iconCx, yc)
                    }
                }
            }
            // Mirror of BOTTOM_RIGHT from the left margin: the icon starts at edgeMargin and the
            // text starts one gap past the icon's right edge; with a hidden icon, iconW is 0 and
            // the text starts at edgeMargin plus the gap.
            WatermarkLayout.BOTTOM_LEFT -> {
                // 左下角：图标在左，文字在图标右侧
                val leftX = edgeMargin
                val bottomY = canvasHeight - edgeMargin
                
                when (visibleCount) {
                    1 -> {
                        val textHeight = maxOf(iconH, if (showText1) text1H else text2H)
                        val yc = bottomY - textHeight / 2f
                        // 文字块中心
                        val textCx = (if (showText1) text1W else text2W) / 2f + (leftX + iconW + spacingPx)
                        // 图标中心
                        val iconCx = iconW / 2f + leftX
                        
                        positions.icon = Pair(iconCx, yc)
                        
                        if (showText1) positions.text1 = Pair(textCx, yc)
                        else positions.text2 = Pair(textCx, yc)
                    }
                    else -> {
                        val textHeight = maxOf(iconH, textBlockH)
                        val yc = bottomY - textHeight / 2f
                        // 文字块中心
                        val textCx = textBlockW / 2f + (leftX + iconW + spacingPx)
                        // 图标中心
                        val iconCx = iconW / 2f + leftX
                        
                        positions.icon = Pair(iconCx, yc)
                        positions.text1 = Pair(textCx, yc - textBlockH / 2f + text1H / 2f)
                        positions.text2 = Pair(textCx, yc + textBlockH / 2f - text2H / 2f)
                    }
                }
            }
            // Same horizontal arrangement as BOTTOM_RIGHT, but yc is measured down from the top
            // margin, so the row's top edge rests on topY.
            WatermarkLayout.TOP_RIGHT -> {
                // 右上角：文字靠右，图标在文字左侧
                val rightX = canvasWidth - edgeMargin
                val topY = edgeMargin
                
                when (visibleCount) {
                    1 -> {
                        val textHeight = maxOf(iconH, if (showText1) text1H else text2H)
                        val yc = topY + textHeight / 2f
                        
                        val textW = if (showText1) text1W else text2W
                        val textCx = rightX - textW / 2f
                        val iconCx = rightX - textW - spacingPx - iconW / 2f
                        
                        if (showText1) positions.text1 = Pair(textCx, yc)
                        else positions.text2 = Pair(textCx, yc)
                        
                        positions.icon = Pair(iconCx, yc)
                    }
                    else -> {
                        val textHeight = maxOf(iconH, textBlockH)
                        val yc = topY + textHeight / 2f
                        
                        val textCx = rightX - textBlockW / 2f
                        val iconCx = rightX - textBlockW - spacingPx - iconW / 2f
                        
                        positions.text1 = Pair(textCx, yc - textBlockH / 2f + text1H / 2f)
                        positions.text2 = Pair(textCx, yc + textBlockH / 2f - text2H / 2f)
                        positions.icon = Pair(iconCx, yc)
                    }
                }
            }
            // Same horizontal arrangement as BOTTOM_LEFT, with the row's top edge on the top
            // margin.
            WatermarkLayout.TOP_LEFT -> {
                // 左上角：图标在左，文字在图标右侧
                val leftX = edgeMargin
                val topY = edgeMargin
                
                when (visibleCount) {
                    1 -> {
                        val textHeight = maxOf(iconH, if (showText1) text1H else text2H)
                        val yc = topY + textHeight / 2f
                        
                        val textCx = (if (showText1) text1W else text2W) / 2f + (leftX + iconW + spacingPx)
                        val iconCx = iconW / 2f + leftX
                        
                        positions.icon = Pair(iconCx, yc)
                        
                        if (showText1) positions.text1 = Pair(textCx, yc)
                        else positions.text2 = Pair(textCx, yc)
                    }
                    else -> {
                        val textHeight = maxOf(iconH, textBlockH)
                        val yc = topY + textHeight / 2f
                        
                        val textCx = textBlockW / 2f + (leftX + iconW + spacingPx)
                        val iconCx = iconW / 2f + leftX
                        
                        positions.icon = Pair(iconCx, yc)
                        positions.text1 = Pair(textCx, yc - textBlockH / 2f + text1H / 2f)
                        positions.text2 = Pair(textCx, yc + textBlockH / 2f - text2H / 2f)
                    }
                }
            }
            // The canvas centre is the pivot: the text centre is pushed right of it by half the
            // icon width plus half the gap, and the icon centre left of it by half the text width
            // plus half the gap; both share the vertical centre, so a two-line block is centred
            // vertically on the canvas.
            WatermarkLayout.CENTER -> {
                // 中间位置：图标在左、文字在右，整体水平居中
                val centerX = canvasWidth / 2f
                val centerY = canvasHeight / 2f
                
                when (visibleCount) {
                    1 -> {
                        val textHeight = maxOf(iconH, if (showText1) text1H else text2H)
                        val yc = centerY
                        
                        val textW = if (showText1) text1W else text2W
                        val textCx = iconW / 2f + centerX + spacingPx / 2f
                        val iconCx = centerX - textW / 2f - spacingPx / 2f
                        
                        if (showText1) positions.text1 = Pair(textCx, yc)
                        else positions.text2 = Pair(textCx, yc)
                        
                        positions.icon = Pair(iconCx, yc)
                    }
                    else -> {
                        val yc = centerY
                        
                        val textCx = iconW / 2f + centerX + spacingPx / 2f
                        val iconCx = centerX - textBlockW / 2f - spacingPx / 2f
                        
                        positions.text1 = Pair(textCx, yc - textBlockH / 2f + text1H / 2f)
                        positions.text2 = Pair(textCx, yc + textBlockH / 2f - text2H / 2f)
                        positions.icon = Pair(iconCx, yc)
                    }
                }
            }
        }
        
        // 按计算结果移动各 Sticker
        positions.text1?.let { (x, y) -> textSticker1?.let { centerSticker(it, x, y) } }
        // Each sticker gets a fresh translation-only matrix from centerSticker, so after a manual
        // nudge or zoom it returns to its computed place at its unscaled size; a text without a
        // computed position keeps its matrix.
        positions.text2?.let { (x, y) -> textSticker2?.let { centerSticker(it, x, y) } }
        positions.icon?.let { (x, y) -> iconSticker?.let { centerSticker(it, x, y) } }
    }
    
    /**
     * 更新图标尺寸（文字尺寸变化时调用）
     * 使用 WatermarkSizeCalculator 动态计算的尺寸作为下限
     */
    fun updateIconSize() {
        // Applies the same icon-size rule as the first layout pass: the icon is at least the tier
        // icon size, or 6% of canvasWidth, and grows to the visible text height; two lines of 50
        // and 30 with a 6-pixel gap and a tier size of 60 give 86.
        val textH1 = if (showText1) textSticker1?.height ?: 0 else 0
        val textH2 = if (showText2) textSticker2?.height ?: 0 else 0
        val visibleCount = listOf(showText1, showText2).count { it }
        val totalTextH = textH1 + textH2 + (if (visibleCount == 2) watermarkSize?.textLineGapPx ?: 0 else 0)
        
        val newSize = when (visibleCount) {
            0 -> watermarkSize?.iconSizePx ?: (canvasWidth * 0.06f).toInt()
            1 -> maxOf(
                maxOf(textH1, textH2),
                watermarkSize?.iconSizePx ?: (canvasWidth * 0.06f).toInt()
            )
            else -> maxOf(
                totalTextH,
                watermarkSize?.iconSizePx ?: (canvasWidth * 0.06f).toInt()
            )
        }
        iconSticker?.apply {
            width = newSize
            height = newSize
            // Width, height and bounds change together so the drawable draws at the new square
            // size; the matrix is untouched, so its position waits for the next applyLayout.
            bounds.set(0, 0, newSize, newSize)
        }
    }

    /**
     * 文字样式变化回调
     *
     * 根据文字行数取最大值决定图标尺寸
     */
    private fun onTextStyleChanged(
        text1: String,
        text2: String,
        font: String,
        fontSp: Float,
        colorInt: Int,
        isBold: Boolean,
        isItalic: Boolean
    ) {
        // 更新 App 名字 Sticker 的样式
        textSticker1?.let { sticker ->
            sticker.setText(text1)
            // fontSp is converted with scaledDensity, so 14 sp at a scaled density of 2.0 gives 28
            // px; the shadow set here is fixed at radius 2 and offsets 1, without the resolution
            // scale that createTextSticker uses.
            sticker.textPaint.textSize = fontSp * resources.displayMetrics.scaledDensity
            sticker.textPaint.color = colorInt
            // 设置阴影
            sticker.textPaint.setShadowLayer(2f, 1f, 1f, Color.argb(180, 0, 0, 0))
            sticker.textPaint.isFakeBoldText = isBold
            // resizeText runs before the icon size is computed below, because that computation
            // reads the stickers' new heights.
            sticker.resizeText()
        }
        
        // 更新日期 Sticker 的样式
        textSticker2?.let { sticker ->
            sticker.setText(text2)
            sticker.textPaint.textSize = fontSp * resources.displayMetrics.scaledDensity
            sticker.textPaint.color = colorInt
            // 设置阴影
            sticker.textPaint.setShadowLayer(2f, 1f, 1f, Color.argb(180, 0, 0, 0))
            sticker.textPaint.isFakeBoldText = isBold
            sticker.resizeText()
        }
        
        // 更新图标尺寸（根据文字总高度和动态计算的尺寸）
        val textH1 = if (showText1) textSticker1?.height ?: 0 else 0
        // Repeats the updateIconSize rule on the resized texts.
        val textH2 = if (showText2) textSticker2?.height ?: 0 else 0
        val visibleCount = listOf(showText1, showText2).count { it }
        val totalTextH = textH1 + textH2 + (if (visibleCount == 2) watermarkSize?.textLineGapPx ?: 0 else 0)
        val newIconSize = when (visibleCount) {
            0 -> watermarkSize?.iconSizePx ?: (canvasWidth * 0.06f).toInt()
            1 -> maxOf(
                maxOf(textH1, textH2),
                watermarkSize?.iconSizePx ?: (canvasWidth * 0.06f).toInt()
            )
            else -> maxOf(
                totalTextH,
                watermarkSize?.iconSizePx ?: (canvasWidth * 0.06f).toInt()
            )
        }
        // The icon gets its new size before applyLayout, because the layout reads iconW and iconH
        // from the sticker.
        iconSticker?.apply {
            width = newIconSize
            height = newIconSize
            bounds.set(0, 0, newIconSize, newIconSize)
        }
        
        // 应用排列位置
        applyLayout(watermarkLayout)
    }
}
