/*
 * A bottom sheet that shows the stickers from AppResource.loadEmojiStickers in a five-column grid
 * and returns the tapped sticker's asset path to its caller.
 */
package com.garvelia.gif.feature.single.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garvelia.gif.AppResource
import com.garvelia.gif.R

internal class PickEmojiBottomSheet(
    context: Context,
    private val listener: (String) -> Unit
) : BottomSheetDialog(context) {

    init {
        val view = layoutInflater.inflate(R.layout.dialog_emoji_picker, null)
        setContentView(view)

        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)
        recycler.layoutManager = GridLayoutManager(context, 5)

        val data = AppResource.loadEmojiStickers(context)
        recycler.adapter = EmojiAdapter(data) { item ->
            listener(item.assetPath)
            // Runs after the listener, so one tap delivers one path and then closes the sheet.
            dismiss()
        }
    }
}
