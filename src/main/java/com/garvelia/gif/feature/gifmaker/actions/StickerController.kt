/*
 * Keeps the image and text stickers drawn in a StickerView in step with one FrameRangeSlider row
 * per sticker in frameRangeContainer, matching the two by sticker id. The add methods check the
 * frame range against framesPlayer, create the sticker and place it with an optional matrix, then
 * call addRangeSlider to build its row and seek the player. Slider callbacks write edited start
 * and end frames back into the stickers and sync the selection, while deleteTextSticker removes
 * both the sticker and its row. stickerView must be set before most methods run, and
 * saveAsTemplate stores text properties as a JSON file under the app's files directory.
 */
package com.garvelia.gif.feature.gifmaker.actions

import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.lorretec.LogUtils
import com.lorretec.utils.ToastUtil
import com.lorretec.utils.UiUtil
import com.garvelia.common.addtext.AddTextBottomPanelController
import com.garvelia.common.addtext.TextProperties
import com.garvelia.common.addtext.template.TextTemplateStyle
import com.garvelia.common.addtext.template.TextTemplateStyleManager
import com.garvelia.common.imageplayer.ImagesPlayer
import com.garvelia.gif.R
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.sticker.AdvanceTextSticker
import com.garvelia.gif.feature.gifmaker.sticker.DrawableSticker
import com.garvelia.gif.feature.gifmaker.sticker.Sticker
import com.garvelia.gif.feature.gifmaker.sticker.StickerView
import com.garvelia.gif.feature.gifmaker.sticker.event.SampleStickerIconEvent
import com.garvelia.gif.feature.gifmaker.sticker.interf.OnHandlingStickerChangeListener
import com.garvelia.gif.feature.gifmaker.sticker.interf.OnStickerRotateListener
import com.garvelia.gif.feature.gifmaker.view.IFramesPlayer
import com.garvelia.gif.feature.gifmaker.widget.FrameRangeSliderContainer
import com.garvelia.gif.feature.gifmaker.widget.rangeslider.FrameRangeSlider
import kotlinx.serialization.encodeToString
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 贴纸和文字轨道管理控制器
 */
class StickerController(
    val activity: GifMakerActivity,
    val stickerContainer: FrameLayout,
    val frameRangeContainer: FrameRangeSliderContainer,
    framesPlayer: ImagesPlayer,
    private val bottomActionsController: BottomActionsController,
    val addTextPanelController: AddTextBottomPanelController,
    private val rotationText: TextView,
    val borderColor: Int
) {

    /**
     * The constructor's ImagesPlayer, held through the IFramesPlayer interface; every frame count
     * and seek in this class goes through it.
     */
    val framesPlayer: IFramesPlayer = framesPlayer

    /**
     * Set from outside after construction; deleteTextSticker, both add methods and
     * editSelectedText dereference it with !! and throw if it is still null.
     */
    var stickerView: StickerView? = null

    /**
     * 删除当前选中的贴纸
     */
    fun deleteTextSticker() {
        val currentSticker = stickerView!!.currentSticker

        if (currentSticker == null) {
            Toast.makeText(activity, R.string.no_sticker_selected, Toast.LENGTH_SHORT).show()
            return
        }
        // The sticker leaves the view first, then the loop below finds the row that carries the
        // same id.
        stickerView?.removeSticker(currentSticker)

        val stickerId = currentSticker.id
        val childCount = frameRangeContainer.childCount
        // Stops at the first match because addRangeSlider creates one row per added sticker;
        // calling removeView inside the loop is fine only because the loop breaks right after it.
        for (i in 0 until childCount) {
            val child = frameRangeContainer.getChildAt(i)
            if (child is FrameRangeSlider && child.getStickerId() == stickerId) {
                frameRangeContainer.removeView(child)
                break
            }
        }
    }
    
    /**
     * 添加图片新贴纸
     */
    fun addDrawableSticker(startIndex: Int, endIndex: Int, path: String, stickerId: Long, m: Matrix?) {
        val totalCount = framesPlayer.getFrameCount()
        // endIndex may equal the frame count but must be greater than startIndex, so with 10
        // frames (0,10) passes while (3,3) and (0,11) are rejected; a rejection is only logged and
        // the user sees nothing.
        if (startIndex < 0 || endIndex <= startIndex || endIndex > totalCount) {
            LogUtils.error("addNewTextSticker failed: Params error " +
                    "--> startIndex: $startIndex, endIndex: $endIndex")
            return
        }

        // 加载贴纸图片
        val drawable = try {
            // The asset prefix is stripped and the rest is opened from the APK's assets rather
            // than the file system.
            val imageFile = if (path.startsWith("file:///android_asset/")) {
                val pathName = path.removePrefix("file:///android_asset/")
                val inputStream = activity.assets.open(pathName)
                val bitmap = android.graphics.BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                BitmapDrawable(activity.resources, bitmap)
            } else {
                // Any other path is read as a plain file; a missing file throws here, and the
                // catch below turns that into null.
                val inputStream = FileInputStream(File(path))
                val bitmap = android.graphics.BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                bitmap?.let { BitmapDrawable(activity.resources, it) }
            }
            imageFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        
        // Null here means loading threw or the file could not be decoded. The sticker and its slider are then not created at all.
        if (drawable == null) {
            Toast.makeText(activity, activity.getString(R.string.sticker_load_failed), Toast.LENGTH_SHORT).show()
            return
        }

        val drawableSticker = DrawableSticker(stickerId, startIndex, endIndex, path, drawable)

        // With no matrix, StickerView chooses the placement; otherwise the supplied transform
        // positions the sticker.
        if (m == null) {
            stickerView!!.addSticker(drawableSticker)
        } else {
            stickerView!!.addStickerWithMatrix(drawableSticker, m)
        }

        LogUtils.debug("addNewTextSticker index start: $startIndex end: $endIndex")

        // The row is built only after the sticker is in the view, so both carry the same id.
        addRangeSlider(drawableSticker)
    }
    
    /**
     * 添加贴纸范围滑块
     */
    fun addRangeSlider(sticker: Sticker) {
        // reset all range rail selected state
        val childCount = frameRangeContainer.childCount
        // Clears the selection on every existing row so the new row, selected below, is the only
        // highlighted one.
        for (i in 0 until childCount) {
            val child = frameRangeContainer.getChildAt(i)
            if (child is FrameRangeSlider) {
                child.setStickerSelected(false)
            }
        }

        // create range slider view
        val sideSpace = UiUtil.getScreenResolution(activity).width / 2
        // sideSpace is half the screen width; it feeds the horizontal margins set below.
        val rangeSlider = LayoutInflater.from(activity)
            .inflate(R.layout.addon_frame_range_slider, null) as FrameRangeSlider

        // set params
        rangeSlider.setTickCount(framesPlayer.getFrameCount())
        rangeSlider.setSticker(sticker)
        // Text stickers preview their display text and image stickers their drawable; other
        // Sticker types get no preview.
        when (sticker) {
            is AdvanceTextSticker -> rangeSlider.setStickerText(sticker.textProperties.getDisplayText())
            is DrawableSticker -> rangeSlider.setStickerDrawable(sticker.drawable)
            else -> {}
        }
        rangeSlider.setStickerSelected(true)
        // Tapping a row selects its sticker, and dragging its bounds updates the sticker's frames;
        // both handlers are defined further down.
        rangeSlider.setOnFrameRangeSelectChangeListener(frameRangeActiveChangeListener)
        rangeSlider.setRangeChangeListener(frameRangeIndexChangeListener)

        // add view to LinearLayout
        val thumbWidth = rangeSlider.getThumbWidth()
        // Each row is 36dp tall with 2dp above and below.
        val lineHeight = UiUtil.dpToPx(activity, 36f)
        val margins = UiUtil.dpToPx(activity, 2f)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            lineHeight
        ).apply {
            // Left margin is half the screen minus the thumb width, so on a 1080px screen with a
            // 40px thumb the row starts at x=500, 40px before the centre line at 540.
            setMargins(sideSpace - thumbWidth, margins, sideSpace - thumbWidth, margins)
        }
        frameRangeContainer.addView(rangeSlider, layoutParams)
        // Moves playback to the new sticker's first frame.
        framesPlayer.seekTo(sticker.startFrame)
    }

    /**
     * 添加新文字贴纸
     */
    fun addTextSticker(startIndex: Int, endIndex: Int, properties: TextProperties, stickerId: Long, m: Matrix?) {
        val totalCount = framesPlayer.getFrameCount()
        // Same half-open check as addDrawableSticker: start at least 0, end above start and no
        // greater than the frame count.
        if (startIndex < 0 || endIndex <= startIndex || endIndex > totalCount) {
            LogUtils.error("addNewTextSticker failed: Params error " +
                    "--> startIndex: $startIndex, endIndex: $endIndex")
            return
        }

        // Text stickers take the activity as context, unlike DrawableSticker, which gets a ready
        // drawable.
        val advanceTextSticker = AdvanceTextSticker(
            activity,
            stickerId,
            startIndex,
            endIndex,
            properties
        )

        if (m == null) {
            stickerView!!.addSticker(advanceTextSticker)
        } else {
            stickerView!!.addStickerWithMatrix(advanceTextSticker, m)
        }

        LogUtils.debug("addNewTextSticker index start: $startIndex end: $endIndex")

        addRangeSlider(advanceTextSticker)
    }

    /**
     * 保存属性为模板
     */
    fun saveAsTemplate(properties: TextProperties) {
        val json = TextTemplateStyleManager.json
        val context = activity

        // One timestamp serves as id, file name, creation time and file modification time, so two
        // saves in the same millisecond share an id and the second overwrites the first file.
        val currentTime = System.currentTimeMillis()
        // The name has minute precision in the default locale, so saves within one minute get the
        // same display name.
        val name = "Template ${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(currentTime))}"
        val style = TextTemplateStyle(
            id = currentTime,
            name = name,
            createdAt = currentTime,
            properties = properties.duplicate()
        )

        // Any exception while writing yields null, which selects the failure toast below.
        val sty0 = try {
            val id = style.id
            // Templates live at filesDir/text_templates/<id>.json; mkdirs simply returns false if
            // the folder already exists.
            val dir = File(context.filesDir, "text_templates")
            dir.mkdirs()
            val file = File(dir, "${id}.json")
            val jsonString = json.encodeToString(style)
            file.writeText(jsonString)
            file.setLastModified(currentTime)
            LogUtils.debug("TextTemplateStyleMgr addTemplate success: ${style.id}")
            style
        } catch (e: Exception) {
            LogUtils.error("TextTemplateStyleMgr addTemplate failed: ${e.message}")
            e.printStackTrace()
            null
        }
        if (sty0 != null) {
            ToastUtil.showToast(context, 0, context.getString(R.string.text_template_saved))
        } else {
            ToastUtil.showToast(context, 0, context.getString(R.string.text_template_save_failed))
        }
    }
    
    /**
     * 监听贴纸删除事件
     */
    val textStickerDeleteIconEvent = object : SampleStickerIconEvent() {
        // Acts on whatever sticker is currently selected in stickerView, through the same path as
        // a direct delete call.
        override fun onActionUp(view: StickerView, event: MotionEvent) {
            deleteTextSticker()
        }
    }
    
    /**
     * 编辑文字事件
     */
    val editTextEvent = object : SampleStickerIconEvent() {
        override fun onActionUp(view: StickerView, event: MotionEvent) {
            editSelectedText()
        }
    }
    
    /**
     * 复制贴纸事件
     */
    private class CopyStickerEvent : SampleStickerIconEvent() {
        override fun onActionMove(view: StickerView, event: MotionEvent) {
            throw NullPointerException()
        }
    }
    
    /**
     * 编辑选中的文字贴纸
     */
    fun editSelectedText() {
        val currentSticker = stickerView!!.currentSticker
        if (currentSticker == null) {
            ToastUtil.showToast(activity, 0, activity.getString(R.string.no_selected_sticker))
            return
        }

        // Returns without a message when the selected sticker has no row; this check runs before
        // the type check.
        val rangeSlider = frameRangeContainer.findSliderByStickerId(currentSticker.id)
        if (rangeSlider == null) {
            return
        }

        // Only text stickers open the add-text panel; any other selection gets a toast instead.
        when (currentSticker) {
            is AdvanceTextSticker -> addTextPanelController.showAddTextAlert()
            else -> ToastUtil.showToast(activity, 0, activity.getString(R.string.only_edit_text_sticker))
        }
    }

    
    /**
     * 旋转监听器
     */
    class RotationTextListener(private val controller: StickerController) : OnStickerRotateListener {
        /**
         * The readout is hidden when a rotation starts and shown again by the first onRotate call.
         */
        override fun onRotateStart() {
            controller.rotationText.visibility = View.INVISIBLE
        }

        override fun onRotate(rotation: Float) {
            if (controller.rotationText.visibility != View.VISIBLE) {
                controller.rotationText.visibility = View.VISIBLE
            }
            // Rounds to the nearest whole degree, so 44.6 shows as "45°".
            controller.rotationText.text = "${Math.round(rotation)}°"
        }
    }
    
    /**
     * 贴纸点击
     */
    private val frameRangeActiveChangeListener = object : FrameRangeSlider.OnFrameRangeSelectChangeListener {
        // Only activation is handled, and a deactivation does nothing. It opens the sticker
        // dialog, highlights the row and selects the matching sticker in stickerView.
        override fun onSelectChanged(view: FrameRangeSlider?, active: Boolean, stickerId: Long) {
            if (active) {
                bottomActionsController.showAddStickerDialog()
                frameRangeContainer.setCurrentSelectView(stickerId)
                stickerView?.setCurrentSticker(stickerId)
            }
        }
    }

    /**
     * 区间边界变化事件
     */
    private val frameRangeIndexChangeListener = object : FrameRangeSlider.OnRangeChangeListener {
        override fun onRangeChanged(view: FrameRangeSlider?, startIndex: Int, endIndex: Int, totalCount: Int) {
            LogUtils.debug("onRangeChange: ($startIndex,$endIndex) , totalCount= $totalCount")
            stickerView?.apply {
                for (sticker in getAllStickers()) {
                    // A null view gives a null id, which matches no sticker, so nothing changes;
                    // the loop checks every sticker and updates each one with the row's id.
                    if (sticker.id == view?.getStickerId()) {
                        sticker.startFrame = startIndex
                        sticker.endFrame = endIndex
                    }
                }
            }
        }
    }

    /**
     * 贴纸变化
     */
    class HandlingStickerChangeListener(private val controller: StickerController) :
        OnHandlingStickerChangeListener {
        /**
         * Only the row highlight follows the view's selection, and inactive changes are ignored;
         * the !! throws if an active change arrives with a null sticker.
         */
        override fun onHandlingStickerChanged(sticker: Sticker?, active: Boolean) {
            if (active) {
                controller.frameRangeContainer.setCurrentSelectView(sticker!!.id)
            }
        }
    }
}
