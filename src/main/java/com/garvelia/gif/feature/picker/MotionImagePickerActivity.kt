/*
 * Handles a single picked motion photo when the launch intent asks for the motion-to-GIF action,
 * turning it into a video file for VideoToGifActivity. An EmbeddedMotionPhoto is processed off the
 * main thread: its XMP metadata is read through UriQueryManager and parsed as XML to find the
 * length of the MP4 item, and that many trailing bytes of the image are copied into a timestamped
 * cache file. Back on the main thread the progress dialog closes and either the non-empty file is
 * opened or an error dialog is shown. A VivoMotionPhoto already carries a video URI and goes
 * straight on, while multi-item callbacks cancel the picker.
 */
package com.garvelia.gif.feature.picker

import androidx.lifecycle.lifecycleScope
import com.lorretec.LogUtils
import com.lorretec.media.motion.BaseMediaItem
import com.lorretec.media.motion.EmbeddedMotionPhoto
import com.lorretec.media.motion.VivoMotionPhoto
import com.lorretec.media.query.UriQueryManager
import com.lorretec.file.FileX
import com.lorretec.utils.ToastUtil
import com.github.calranix.mediacodec.motion.MotionInfo
import com.github.lorlezo.BaseMotionSelectActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.FeatureAction
import com.garvelia.gif.R
import com.garvelia.gif.feature.VideoToGifActivity
import com.garvelia.gif.feature.dialog.GIFProgressDialog
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.w3c.dom.Element
import org.w3c.dom.Node

class MotionImagePickerActivity : BaseMotionSelectActivity() {

    companion object {
        /**
         * Same value as MultiImagePickerActivity.RESULT_CANCELED, which is the constant this
         * class's own setResult calls pass.
         */
        const val RESULT_CANCELED = 0
    }

    /**
     * Holds the action resolved on the latest selection and is only read within onMediaSelected.
     */
    private var currentAction: FeatureAction = FeatureAction.ACTION_NONE

    override fun onMediaSelected(item: BaseMediaItem) {
        val actionType = intent.getIntExtra("action_type", 0)
        // The extra defaults to 0 when missing, and a type with no entry in actionsByType falls
        // back to ACTION_NONE, which reaches the logging branch below.
        currentAction = FeatureAction.actionsByType[actionType] ?: FeatureAction.ACTION_NONE

        when (currentAction) {
            FeatureAction.ACTION_MOTION_TO_GIF -> {
                when (item) {
                    is EmbeddedMotionPhoto -> {
                        // The dialog is shown before the IO coroutine starts and is dismissed in
                        // the Main block at the end of that coroutine.
                        val progressDialog = GIFProgressDialog(this)
                        progressDialog.show()
                        // lifecycleScope cancels this work if the activity is destroyed.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val tempVideoDir = ImageCacheUtils
                                .getOrCreateGifSubdir(this@MotionImagePickerActivity, "motion2gif")
                            FileX.prepareDir(tempVideoDir)
                            // The millisecond timestamp name keeps each extraction in its own file
                            // inside the motion2gif cache subdirectory.
                            val tempVideo = File(tempVideoDir, "${System.currentTimeMillis()}.mp4")
                            val videoUri = item.uri
                            val mediaInfo = UriQueryManager.queryMediaInfo(this@MotionImagePickerActivity, videoUri, "image/*", false)
                            if (mediaInfo == null) {
                                LogUtils.warn("MotionToVideoConvertor getImageInfo failed: empty")
                            } else {
                                // A missing XMP or display name becomes an empty string, so the
                                // check below treats null and empty alike.
                                val xmpContent = mediaInfo.xmp ?: ""
                                val displayName = mediaInfo.displayName ?: ""
                                LogUtils.debug("xmp: $xmpContent")
                                if (xmpContent.isNotEmpty() && displayName.isNotEmpty()) {
                                    // Any exception while parsing is printed and yields null,
                                    // which the videoLen check below treats like a failed parse.
                                    val motionInfo = try {
                                        val factory = DocumentBuilderFactory.newInstance()
                                        val builder = factory.newDocumentBuilder()
                                        val document = builder.parse(ByteArrayInputStream(xmpContent.toByteArray()))
                                        val itemNodes = document.getElementsByTagName("Container:Item")
                                        val descNodes = document.getElementsByTagName("rdf:Description")
                                        var presentationTimeUs = 0L
                                        var videoLength = 0L
                                        var hasPrimary = false
                                        // Only the first rdf:Description is read, and a missing or
                                        // non-numeric timestamp attribute leaves 0.
                                        if (descNodes.length > 0) {
                                            val descNode = descNodes.item(0) as Element
                                            val attribute = descNode.getAttribute("GCamera:MotionPhotoPresentationTimestampUs")
                                            presentationTimeUs = attribute.toLongOrNull() ?: 0L
                                        }
                                        // A JPEG item with Primary semantic sets hasPrimary, and
                                        // an MP4 item with MotionPhoto semantic supplies the byte
                                        // length; if several MP4 items match, the last one wins.
                                        for (i in 0 until itemNodes.length) {
                                            val node = itemNodes.item(i)
                                            if (node.nodeType == Node.ELEMENT_NODE) {
                                                val element = node as Element
                                                val mime = element.getAttribute("Item:Mime")
                                                val semantic = element.getAttribute("Item:Semantic")
                                                if (mime == "image/jpeg" && semantic == "Primary") {
                                                    hasPrimary = true
                                                } else if (mime == "video/mp4" && semantic == "MotionPhoto") {
                                                    val length = element.getAttribute("Item:Length")
                                                    videoLength = length.toLongOrNull() ?: 0L
                                                }
                                            }
                                        }
                                        // Only videoLength steers extraction below, while the
                                        // timestamp and primary flag appear only in the debug log.
                                        MotionInfo(videoLength, presentationTimeUs, hasPrimary)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                    // Removes any file already at this path, so a stale file
                                    // cannot pass the success check when extraction stops early.
                                    if (tempVideo.exists()) {
                                        tempVideo.delete()
                                    }
                                    val videoLen = motionInfo?.videoLength ?: 0L
                                    // Zero covers a failed parse, a missing MotionPhoto item and
                                    // an unreadable length attribute.
                                    if (videoLen > 0L) {
                                        LogUtils.debug("xmp motion info: $motionInfo")
                                        // A null descriptor skips copying and leaves tempVideo
                                        // absent, so the failure dialog appears.
                                        val pfd: ParcelFileDescriptor? = contentResolver.openFileDescriptor(videoUri, "r")
                                        pfd?.use { parcel ->
                                            FileInputStream(parcel.fileDescriptor).use { fis ->
                                                // The embedded video occupies the last videoLen bytes of the file
                                                val channel = fis.channel
                                                // A file shorter than the claimed video length is
                                                // not copied, so the output file is never created.
                                                if (channel.size() < videoLen) return@use
                                                // Example: a 3,000,000-byte file with videoLen
                                                // 1,200,000 seeks to 1,800,000, and moving the
                                                // channel also moves the stream, so reads start
                                                // there.
                                                channel.position(channel.size() - videoLen)
                                                FileOutputStream(tempVideo).use { fos ->
                                                    val buf = ByteArray(8192)
                                                    var remaining = videoLen
                                                    // Copies in chunks of at most 8192 bytes, so
                                                    // 1,200,000 bytes take 146 full chunks and a final
                                                    // 3,968. An early end of stream stops the loop and
                                                    // leaves a shorter file.
                                                    while (remaining > 0) {
                                                        val read = fis.read(buf, 0, minOf(buf.size.toLong(), remaining).toInt())
                                                        if (read == -1) break
                                                        fos.write(buf, 0, read)
                                                        remaining -= read
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        LogUtils.debug("MotionToVideoConvertor extractVideo failed: xmp content parse failed")
                                    }
                                } else {
                                    LogUtils.warn("MotionToVideoConvertor xmp content is empty")
                                }
                            }
                            withContext(Dispatchers.Main) {
                                progressDialog.dismiss()
                                // Success means a non-empty file, because each earlier failure
                                // leaves it missing or empty.
                                if (tempVideo.exists() && tempVideo.length() > 0L) {
                                    VideoToGifActivity.start(this@MotionImagePickerActivity, Uri.fromFile(tempVideo))
                                } else {
                                    MaterialAlertDialogBuilder(this@MotionImagePickerActivity)
                                        .setTitle(R.string.extract_video_failed)
                                        .setMessage(R.string.error_image_corrupted)
                                        .setPositiveButton(R.string.ok, null)
                                        .show()
                                }
                            }
                        }
                    }
                    is VivoMotionPhoto -> {
                        // Vivo items expose a separate video URI, so no extraction or progress
                        // dialog is needed.
                        VideoToGifActivity.start(this@MotionImagePickerActivity, item.videoUri)
                    }
                    else -> {
                        // Any other item type stops with an unsupported-format toast.
                        ToastUtil.showToast(this@MotionImagePickerActivity, 0, getString(R.string.osr_format_unsupport))
                    }
                }
            }
            else -> {
                // Actions other than motion-to-GIF only log, and the picker stays open.
                LogUtils.error("MotionImagePickerActivity unsurppot action: $currentAction")
            }
        }
    }

    /**
     * A list means multiple selection, which this picker does not handle, so it returns the shared
     * cancel code 0 and closes.
     */
    override fun onMediaListReady(mediaList: ArrayList<BaseMediaItem>) {
        LogUtils.error("MotionImagePickerActivity not support multi select, count: ${mediaList.size}")
        setResult(MultiImagePickerActivity.RESULT_CANCELED)
        finish()
    }

    /**
     * Confirming only records the cancel result, and unlike onMediaListReady it does not finish
     * the activity.
     */
    override fun onConfirmSelection(mediaList: ArrayList<BaseMediaItem>?, compress: Boolean) {
        setResult(MultiImagePickerActivity.RESULT_CANCELED)
    }
}
