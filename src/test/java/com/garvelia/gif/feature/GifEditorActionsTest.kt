/*
 * Opens the GIF editor on a two-frame 10x10 GIF, taps two entries in its action list, and checks
 * the intents the editor starts. tap does not depend on laid-out rows: it creates a view holder
 * from the adapter, binds it to the position, and clicks its container. Trim at position 4 must
 * start the crop screen with the trim action type and the same URI. Reverse at position 6 must,
 * after a wait, start the result screen.
 */
package com.garvelia.gif.feature

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.TestGifs
import com.garvelia.gif.feature.player.adapter.GifEditorActionAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.media.MediaStoreProvider
import java.io.File

/** The editor's action row: trim opens the crop screen on its trim tab, reverse opens the result screen. */
@RunWith(RobolectricTestRunner::class)
class GifEditorActionsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun trimAndReverseActions() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val gif = TestGifs.make(File(folder.root, "in.gif"), 10, 10, 100,
            listOf(Color.RED, Color.BLUE).map { c -> { _: Int, _: Int -> c } })
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GifEditorActivity.start(caller, Uri.fromFile(gif))
        // The controller is kept so the editor can be paused at the end.
        val screen = Robolectric.buildActivity(GifEditorActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible()
        val editor = screen.get()
        val actions = editor.findViewById<RecyclerView>(com.garvelia.R.id.rv_actions)
        // The adapter is set during start-up, so the test waits for it.
        TestGifs.await { actions.adapter != null }
        // taps the row of the action at [position]
        fun tap(position: Int) {
            val adapter = actions.adapter as GifEditorActionAdapter
            // A row outside the list, bound to the position; clicking its container triggers the
            // action bound there.
            val row = adapter.createViewHolder(actions, 0).also { adapter.bindViewHolder(it, position) }
            row.binding.container.performClick()
        }

        tap(4) // trim
        // Trim starts the crop screen at once, with no wait.
        val crop = shadowOf(editor).nextStartedActivity
        assertEquals(GifCropActivity::class.java.name, crop.component!!.className)
        assertEquals("trim", crop.getStringExtra("action_type"))
        assertEquals(Uri.fromFile(gif), crop.getParcelableExtra<Uri>("gif_uri"))

        tap(6) // reverse
        var next: Intent? = null
        // Reverse starts its screen later, so the test polls for it.
        TestGifs.await { next = shadowOf(editor).nextStartedActivity; next != null }
        assertEquals(GifResultActivity::class.java.name, next!!.component!!.className)
        // leaving the editor stops its frame thread, which would otherwise post frames into later tests
        screen.pause()
    }
}
