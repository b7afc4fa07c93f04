/*
 * Shows the emoji sticker grid. It fits as many 40 dp columns as the screen width allows, loads
 * the emoji list from AppResource, and passes that same column count to EmojiStickerAdapter, so
 * the cell width matches the grid span.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.garvelia.gif.AppResource
import com.garvelia.gif.R
import com.garvelia.gif.feature.gifmaker.imagesticker.model.EmojiItem

class EmojiStickerFragment: BaseImageStickerFragment() {

    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_emoji_sticker, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        val screenWidth = UiUtil.getScreenResolution(context).width
        // Integer division rounds down. For example, if the screen is 1080 px wide and dpToPx
        // returns 110, that gives 9 columns.
        val columns = screenWidth / UiUtil.dpToPx(context, 40f)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), columns)

        val items = AppResource.loadEmojiStickers(requireContext())

        // The method reference lets each tapped emoji reach addEmoji through the adapter's
        // listener.
        recyclerView.adapter = EmojiStickerAdapter(columns, items, ::addEmoji)
    }

    private fun addEmoji(emojiItem: EmojiItem) {
    }
}
