/*
 * Starts two development screens under Robolectric and checks what they lay out. The first test
 * compares the background of each colour band with the theme colour resolved for the attribute at
 * the same position. The second checks that the adjust view sits directly inside a ScrollView and
 * is shown. Each activity is built through setup(), so create, start and resume have all run
 * before any view is looked up.
 */
package com.media.images

import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ScrollView
import com.media.images.dev.MD3ColorPreviewActivity
import com.media.images.dev.TestScrollViewActivity
import com.media.images.widget.StitchLinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The images dev screens start and show their layouts. */
@RunWith(RobolectricTestRunner::class)
class DevScreensTest {

    @Test
    fun colorPreviewShowsTheThemeColours() {
        val activity = Robolectric.buildActivity(MD3ColorPreviewActivity::class.java).setup().get()
        // The bands are the first child of the content frame, and the cast assumes that child is a
        // ViewGroup.
        val bands = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val attrs = intArrayOf(
            R.attr.colorPrimary,
            R.attr.colorSecondary,
            R.attr.colorSurface
        )
        // There must be one band per attribute, and the loop pairs attribute i with child i, so
        // the bands must follow the order of attrs.
        assertEquals(attrs.size, bands.childCount)
        attrs.forEachIndexed { i, attr ->
            val value = TypedValue()
            // With resolveRefs true, references are followed and value.data holds the final
            // colour. A false result means the theme lacks the attribute.
            assertTrue(activity.theme.resolveAttribute(attr, value, true))
            // Each band's background must be a plain ColorDrawable, or the cast throws.
            assertEquals(value.data, (bands.getChildAt(i).background as ColorDrawable).color)
        }
    }

    @Test
    fun scrollViewScreenShowsItsStitchLayout() {
        val activity = Robolectric.buildActivity(TestScrollViewActivity::class.java).setup().get()
        val adjust = activity.findViewById<StitchLinearLayout>(R.id.adjust)
        assertTrue(adjust.parent is ScrollView)
        assertTrue(adjust.isShown)
    }
}
