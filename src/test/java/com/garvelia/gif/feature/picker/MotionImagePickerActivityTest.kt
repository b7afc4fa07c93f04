package com.garvelia.gif.feature.picker

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.ActionHelper
import com.garvelia.gif.FeatureAction
import com.garvelia.gif.feature.MediaTestFiles
import com.garvelia.gif.feature.MediaTestFiles.waitFor
import com.garvelia.gif.feature.VideoToGifActivity
import com.github.lorlezo.adapter.MotionContentAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The Home "motion photo to GIF" tool: the motion picker lists motion photos and opens video to GIF on the photo's video. */
@RunWith(RobolectricTestRunner::class)
class MotionImagePickerActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun xmp(videoLength: Long) = """<x:xmpmeta xmlns:x="adobe:ns:meta/"><rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">""" +
        """<rdf:Description rdf:about="" xmlns:GCamera="http://ns.google.com/photos/1.0/camera/" xmlns:Container="http://ns.google.com/photos/1.0/container/"""" +
        """ xmlns:Item="http://ns.google.com/photos/1.0/container/item/" GCamera:MotionPhoto="1" GCamera:MotionPhotoVersion="1" GCamera:MotionPhotoPresentationTimestampUs="0">""" +
        """<Container:Directory><rdf:Seq><rdf:li rdf:parseType="Resource"><Container:Item Item:Mime="image/jpeg" Item:Semantic="Primary" Item:Length="0" Item:Padding="0"/></rdf:li>""" +
        """<rdf:li rdf:parseType="Resource"><Container:Item Item:Mime="video/mp4" Item:Semantic="MotionPhoto" Item:Length="$videoLength" Item:Padding="0"/></rdf:li>""" +
        """</rdf:Seq></Container:Directory></rdf:Description></rdf:RDF></x:xmpmeta>"""

    @Test
    fun motionPhotoPickOpensVideoToGifOnItsVideo() {
        val still = File(MediaTestFiles.root, "DCIM/Camera/plain.jpg")
        MediaTestFiles.ffmpeg(still, "-f", "lavfi", "-i", "color=c=red:s=64x48", "-frames:v", "1")
        val video = MediaTestFiles.ffmpeg(File(context.cacheDir, "clip.mp4"), "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-t", "1", "-pix_fmt", "yuv420p", "-c:v", "mpeg4")
        val motion = still.copyTo(File(still.parentFile, "MVIMG_1.jpg"))
        ExifInterface(motion).apply { setAttribute(ExifInterface.TAG_XMP, xmp(video.length())); saveAttributes() }
        motion.appendBytes(video.readBytes())
        MediaTestFiles.mediaStore()

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActionHelper().performAction(home, FeatureAction.MOTION_PHOTOS_TO_GIF)
        val picker = Robolectric.buildActivity(MotionImagePickerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val grid = MediaTestFiles.views(picker.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is MotionContentAdapter }
        val adapter = grid.adapter as MotionContentAdapter
        // the plain JPEG is no motion photo and is not listed
        val items = waitFor { adapter.items?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("MVIMG_1.jpg"), items.map { it.displayName })

        waitFor { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val next = waitFor { shadowOf(picker).nextStartedActivity }
        assertEquals(VideoToGifActivity::class.java.name, next.component!!.className)
        val extracted = File(next.getParcelableExtra<Uri>("_data")!!.path!!)
        assertArrayEquals(video.readBytes(), extracted.readBytes())
    }
}
