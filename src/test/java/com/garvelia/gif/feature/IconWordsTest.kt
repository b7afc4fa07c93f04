/*
 * Inflates a fixed set of layouts under a Material3 DayNight theme and checks that each listed
 * image-only control holds a BitmapDrawable rather than a vector or shape drawable. It then checks
 * a second list of drawables, the ones the app's code assigns at run time, by loading them
 * directly from the same themed context. Each assertion's message is the resource entry name, so a
 * failure names the control or drawable that broke.
 */
package com.garvelia.gif.feature

import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.garvelia.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A control whose only content is placeholder art shows its word: a picture of the shape with the word, no bare shape.
 * The editor's and the video result's controls are checked where the program opens them (GifEditorTest, GifToVideoActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class IconWordsTest {
    /**
     * One test covers both phases, so the first failing control stops the rest from being checked.
     */
    @Test
    fun iconOnlyControlsShowAPictureWithTheirWord() {
        // The wrapper gives the inflater a Material3 theme, so the theme attributes and Material
        // widgets in these layouts resolve as they do in the app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_DayNight_NoActionBar)
        // Layout to the control ids expected inside it. mapOf keeps only the last value for a
        // repeated key, so a layout listed twice would silently lose its first id list.
        val controls = mapOf(
            R.layout.gif_activity_result_single_gif to listOf(R.id.btnBack, R.id.btnHome),
            R.layout.pk_activity_gif_crop to listOf(R.id.btn_back, R.id.btn_play),
            R.layout.tool_activity_meida_preview to listOf(R.id.goBack),
            R.layout.pk_view_layout_title to listOf(R.id.iv_back),
            R.layout.activity_font_manage to listOf(R.id.btn_font_back, R.id.btn_font_import),
            R.layout.adapter_user_font_manage to listOf(R.id.iv_drag_handle, R.id.iv_font_delete),
            R.layout.activity_user_sticker_manage to listOf(R.id.btnBack, R.id.btnImport),
            R.layout.fragment_custom_gif_compress to listOf(R.id.btn_custom_info),
            R.layout.activity_movie_stitch2 to listOf(R.id.iv_save),
            R.layout.my_addtext_bottom_panel to listOf(R.id.btn_text_done),
            R.layout.item_font_remote to listOf(R.id.download_button),
            R.layout.item_gradient_direction to listOf(R.id.imageViewDirectionIcon),
            R.layout.dialog_history_colors to listOf(R.id.btnClose),
            R.layout.pk_activity_create_gif to listOf(R.id.back_image, R.id.iv_frame_manage),
            R.layout.adapter_gif_frame_manage to listOf(R.id.viewHandle),
        )
        // Each layout is inflated into a fresh FrameLayout with attachToRoot true. The returned
        // root is that parent, so findViewById searches the whole inflated tree.
        controls.forEach { (layout, ids) ->
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), true)
            // If an id is missing from its layout, findViewById gives null and the check throws a
            // NullPointerException instead of a named assertion failure.
            ids.forEach { id ->
                assertTrue(context.resources.getResourceEntryName(id), root.findViewById<ImageView>(id).drawable is BitmapDrawable)
            }
        }
        // the ones the code sets: crop's pause, the colour list's items, the add-text tabs, the trim play button, the batch back
        listOf(R.drawable.pk_ic_gif_pause, R.drawable.pk_ic_minus_features, R.drawable.colorpicker_item_color_none,
            R.drawable.colorpicker_item_color_custom, R.drawable.colorpicker_item_color_palette, R.drawable.colorpicker_item_color_material,
            R.drawable.baseline_access_time_24, R.drawable.my_addtext_btn_keyboard_normal, R.drawable.my_addtext_btn_style_normal,
            R.drawable.my_addtext_btn_color_normal, R.drawable.ic_baseline_play_arrow_24, R.drawable.ic_baseline_pause_24,
            R.drawable.ic_arrow_back).forEach {
            // getDrawable resolves through the themed context, so theme-dependent resources load
            // the same way as the inflated ones.
            assertTrue(context.resources.getResourceEntryName(it), context.getDrawable(it) is BitmapDrawable)
        }
    }
}
