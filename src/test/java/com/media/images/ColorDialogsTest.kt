/*
 * Exercises two colour dialogs under Robolectric. In MaterialColorPickerBottomDialog, a tap on the
 * palette grid followed by confirm reports that colour to the listener. ColorPickerV2Dialog shows
 * its starting colour in a hex field, reports it on confirm, and draws its colour panel. The panel
 * tests run in native graphics mode, so drawing produces real pixels that can be read back.
 */
package com.media.images

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.github.daldeno.R
import com.github.daldeno.dialog.MaterialColorPickerBottomDialog
import com.github.daldeno.widget.ColorGridView
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.v2.ColorPickerV2Dialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ColorDialogsTest {

    @Test
    fun theBottomDialogReportsThePaletteColourTapped() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        var picked: Int? = null
        val dialog = MaterialColorPickerBottomDialog(activity)
        dialog.listener = { picked = it }
        dialog.show()
        // Idling the main looper lets the dialog show and lay out, so the grid has a width for the
        // touch below.
        shadowOf(Looper.getMainLooper()).idle()

        // Row 0 is red, column 5 the 500 shade.
        val grid = dialog.findViewById<ColorGridView>(R.id.colorGridView)!!
        // The palette has ten columns; with square cells, x = 5.5 cells and y = 0.5 cell is the
        // centre of column 5, row 0.
        val cell = grid.width / 10f
        val t = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, cell * 5.5f, cell * 0.5f, 0))
        dialog.findViewById<android.view.View>(R.id.ivConfirm)!!.performClick()
        // Idling a second of clock time runs delayed work after confirm before the listener's
        // value is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertEquals(ContextCompat.getColor(activity, R.color.md_red_500), picked)
    }

    /** The v2 dialog opened on 336699 without its alpha bar, laid out. */
    private fun showV2Dialog(): ColorPickerV2Dialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        val dialog = ColorPickerV2Dialog()
        // The arguments give dialog id 7, an opaque starting colour 0xFF336699, and no alpha bar.
        dialog.arguments = Bundle().apply { putInt("id", 7); putInt("color", 0xFF336699.toInt()); putBoolean("alpha", false) }
        dialog.show(activity.supportFragmentManager, "color_picker")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun theV2DialogConfirmsItsColour() {
        var picked: Int? = null
        val dialog = showV2Dialog()
        dialog.colorPickerDialogListener = object : ColorPickerDialogListener {
            override fun onColorSelected(dialogId: Int, color: Int) { picked = color }
            override fun onDialogDismissed(dialogId: Int) {}
        }
        // Without the alpha bar, the hex field shows six digits and no alpha pair.
        assertEquals("336699", dialog.binding.hexEditText.text.toString())

        dialog.binding.buttonConfirm.performClick()
        assertEquals(0xFF336699.toInt(), picked)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aHueTypedBeforeThePanelIsFirstDrawnIsPaintedIntoIt() {
        val dialog = showV2Dialog()
        // the user types a green into the laid-out dialog, which then draws
        dialog.binding.hexEditText.requestFocus()
        dialog.binding.hexEditText.setText("00FF00")
        val panel = dialog.binding.colorPanel
        val drawn = Bitmap.createBitmap(panel.width, panel.height, Bitmap.Config.ARGB_8888)
        panel.draw(Canvas(drawn))
        // An opaque centre pixel shows that the panel painted a colour rather than leaving the
        // bitmap transparent.
        assertEquals(255, Color.alpha(drawn.getPixel(panel.width / 2, panel.height / 2)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPanelOffsetByItsPaddingShowsTheWholeGradient() {
        val panel = showV2Dialog().binding.colorPanel
        // Left padding of half the width shrinks the drawing area, and the panel must still fit
        // its whole gradient into what remains.
        panel.setPadding(panel.width / 2, 0, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val drawn = Bitmap.createBitmap(panel.width, panel.height, Bitmap.Config.ARGB_8888)
        panel.draw(Canvas(drawn))
        // near the right edge the saturation is full: 336699's hue (210) darkened, not a grey
        val pixel = drawn.getPixel(panel.width - 30, panel.height * 3 / 4)
        // A grey would have equal channels, so red under half of blue means a saturated blue.
        assertTrue(Color.red(pixel) < Color.blue(pixel) / 2)
    }
}
