/*
 * Opens image-tool screens with minimal extras and checks their bars. The first test requires ten
 * AppCompat screens to show an action bar with the up arrow and the activity's title, with content
 * starting below the bar. It also requires app_home to be shown on exactly the three listed
 * screens. The second test checks that toolbar titles, detail rows, the home item and several
 * labels reach a 4.5:1 contrast with their backgrounds. Inputs are 40x30 red PNGs used as file
 * URIs, LocalMedia lists or media-store entries saved by AndroidStorage.saveFile. open goes
 * through setup().visible(), so views are attached and measured before positions and colours are
 * read.
 */
package com.media.images

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.shape.MaterialShapeDrawable
import com.lorretec.AndroidStorage
import com.lorretec.picker.MediaItem
import com.luck.picture.lib.entity.LocalMedia
import com.media.images.exif.RemoveExifActivity
import com.media.images.features.colorpicker.PickColorActivity
import com.media.images.features.compare.TwoImagesCompareActivity
import com.media.images.features.compress.CompressConfigActivity
import com.media.images.features.motion.MotionImageMakerActivity
import com.media.images.features.motion.MotionImageSplitActivity
import com.media.images.features.resize.PhotosResizeActivity
import com.media.images.features.stitch.LongImagePreviewActivity
import com.media.images.features.stitch.StitchMode
import com.media.images.features.stitch.movie.MovieStitch2Activity
import com.media.images.imgconvert.ConvertConfigActivity
import com.media.images.imgconvert.ConvertPrepareActivity
import com.media.images.imgconvert.ConvertResultActivity
import com.media.images.imgconvert.ImageSortingActivity
import com.media.images.imgconvert.OutputFormat
import com.media.images.imgconvert.model.ConvertConfig
import com.media.images.models.TaskResult
import com.media.images.preview.PhotoDetailsActivity
import com.media.images.ui.ResultDisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.media.MediaStoreProvider
import java.io.File

/** The image tools' bars as the forced dark mode shows them: action bars, toolbars, and what sits on them. */
@RunWith(RobolectricTestRunner::class)
class ImageToolBarsTest {
    /**
     * As a getter, this asks Robolectric for the current application on each use instead of
     * holding one instance.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun mediaStore() {
        // The provider is registered before every test, so that saveFile and the content URIs it
        // returns resolve.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun png(name: String) = ImageToolsTestFiles.image(File(context.cacheDir, name), 40, 30, Color.RED)
    /**
     * The file is saved under Pictures, and !! fails the test at once if the save returns null.
     */
    private fun saved(name: String): Uri = AndroidStorage.saveFile(context.contentResolver, png(name), "Pictures", name)!!
    /**
     * path and realPath both point at the same freshly written m.png, which each call overwrites.
     */
    private fun media() = arrayListOf(LocalMedia().apply { path = png("m.png").path; realPath = path; mimeType = "image/png" })
    /**
     * setClass retargets the caller's intent, extras included, at the screen. The default is an
     * empty intent, for screens that need no extras.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(screen, intent.setClass(context, screen)).setup().visible().get()

    @Test
    fun tenScreensShowTitleAndUpArrowInAnActionBarAboveTheirContent() {
        val uri = saved("one.png")
        val screens = listOf(
            open(TwoImagesCompareActivity::class.java, Intent().putExtra("_data", uri).putExtra("_data_2", uri)),
            open(ResultDisplayActivity::class.java, Intent().putExtra("_data", arrayListOf(TaskResult(uri).apply { dstUri = uri }))),
            open(ConvertPrepareActivity::class.java, Intent().putParcelableArrayListExtra("_data", media())),
            open(ConvertConfigActivity::class.java, Intent().putParcelableArrayListExtra("_data", media())),
            open(ConvertResultActivity::class.java, Intent().putExtra("_data", ConvertConfig(OutputFormat.createPng(), media()).apply { maxSize = 100; quality = Color.WHITE; fileName = "" })),
            open(ImageSortingActivity::class.java, Intent().putParcelableArrayListExtra("_data", media())),
            open(RemoveExifActivity::class.java, Intent().putParcelableArrayListExtra("_data_list", arrayListOf(uri)).putExtra("_title", "EXIF")),
            open(MotionImageMakerActivity::class.java),
            open(MotionImageSplitActivity::class.java, Intent().putExtra(MediaStore.MediaColumns.DATA, uri)),
            open(PickColorActivity::class.java, Intent().putExtra("_uri", uri)))
        // Only these three screens may show app_home, and the check below requires it to be shown
        // on them and not shown on the other seven.
        val withHomeItem = setOf(TwoImagesCompareActivity::class.java, ResultDisplayActivity::class.java, ConvertResultActivity::class.java)
        screens.forEach { screen ->
            val bar = (screen as AppCompatActivity).supportActionBar
            assertNotNull(screen.javaClass.simpleName, bar)
            // The bar must be showing and must also have DISPLAY_HOME_AS_UP set.
            assertTrue(bar!!.isShowing && bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
            assertEquals(screen.title.toString(), bar.title.toString())
            // Reads the content frame's position in window coordinates. Index 1 is its top, which
            // must be at least the bar's height so the bar covers none of the content: a 56 px bar
            // needs content at y 56 or lower.
            val content = IntArray(2).also { screen.findViewById<View>(android.R.id.content).getLocationInWindow(it) }
            assertTrue(content[1] >= bar.height)
            // The ?.isShown == true form treats a missing app_home view as not shown, so layouts
            // without the view pass for screens outside the set.
            assertEquals(screen.javaClass in withHomeItem, screen.findViewById<View>(R.id.app_home)?.isShown == true)
        }
    }

    /**
     * Takes the default fill colour of a MaterialShapeDrawable. Otherwise the drawable must be a
     * ColorDrawable, and any other type, or a shape drawable with no fill, throws in the cast.
     */
    private fun colorOf(d: Drawable) = (d as? MaterialShapeDrawable)?.fillColor?.defaultColor ?: (d as ColorDrawable).color
    /**
     * 4.5:1 is the WCAG AA minimum contrast for normal text. The message shows both colours in
     * hex.
     */
    private fun readable(what: String, text: Int, background: Int) =
        assertTrue("$what: ${Integer.toHexString(text)} on ${Integer.toHexString(background)}", ColorUtils.calculateContrast(text, background) >= 4.5)
    /**
     * The title is taken to be the toolbar's first TextView child, and first() throws if there is
     * none.
     */
    private fun titleOf(toolbar: ViewGroup) = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().first()

    @Test
    fun toolbarsRowsAndLabelsReadOnTheirBackgrounds() {
        val file = png("p.png")
        val items = arrayListOf(MediaItem(Uri.fromFile(file), "image/png", file.length(), Size(40, 30)))
        // toolbar is a property of CompressConfigActivity, and its navigation icon must be set.
        val compress = open(CompressConfigActivity::class.java, Intent().putParcelableArrayListExtra("_array_uri", items)).toolbar
        assertNotNull(compress.navigationIcon)
        val resize = open(PhotosResizeActivity::class.java, Intent().putParcelableArrayListExtra("_array_uri", items)).findViewById<MaterialToolbar>(R.id.toolbar)
        // Each toolbar's title colour is checked against that toolbar's own background colour.
        listOf(compress, resize).forEach { readable("toolbar title", titleOf(it).currentTextColor, colorOf(it.background)) }

        // A JPEG with EXIF and GPS is saved under DCIM/Camera, so that both the GPS and the EXIF
        // containers get rows to check.
        val details = open(PhotoDetailsActivity::class.java, Intent().putExtra("_data", AndroidStorage.saveFile(context.contentResolver,
            ImageToolsTestFiles.jpegWithExif(File(context.cacheDir, "gps.jpg"), 31.5, 121.25), "DCIM/Camera", "gps.jpg")))
        // Every child row of both containers is checked: the colour of its tv_name against that
        // row's own background.
        listOf(details.gpsContainer, details.exifContainer).flatMap { c -> (0 until c.childCount).map { c.getChildAt(it) } }.forEach { row ->
            readable("details row", row.findViewById<TextView>(R.id.tv_name).currentTextColor, colorOf(row.background))
        }

        val preview = open(LongImagePreviewActivity::class.java, Intent().putExtra("_data", Uri.fromFile(file)))
        // Reads the background from the actionBarStyle of the bar's themed context. Index 0 refers
        // to the single attribute requested.
        val barStyle = preview.supportActionBar!!.themedContext.obtainStyledAttributes(null, intArrayOf(androidx.appcompat.R.attr.background), androidx.appcompat.R.attr.actionBarStyle, 0)
        // recycle runs inside also, after getColor has read the value. If the style gives no
        // background, the default 0 is used.
        readable("home item", ContextCompat.getColor(preview, R.color.toolbar_action_menu_icon), barStyle.getColor(0, 0).also { barStyle.recycle() })

        // Two copies of the same item supply the two images the stitch screen needs, in vertical
        // image mode.
        val stitch = open(MovieStitch2Activity::class.java, Intent().putParcelableArrayListExtra("_data_list", ArrayList(items + items))
            .putExtra("_mode", StitchMode.IMAGE_VERTICAL.value))
        // The stitch screen's title colour is checked against the background of layout_top.
        readable("stitch title", stitch.findViewById<TextView>(R.id.tv_title).currentTextColor, colorOf(stitch.findViewById<View>(R.id.layout_top).background))

        val maker = open(MotionImageMakerActivity::class.java)
        // Each size label is checked against the background of its direct parent.
        listOf(R.id.tv_image_file_size, R.id.tv_video_file_size).map { maker.findViewById<TextView>(it) }.forEach {
            readable("motion size label", it.currentTextColor, colorOf((it.parent as View).background))
        }
    }
}
