/*
 * Builds a bottom panel for choosing image stickers, with a horizontal title strip above a
 * two-page ViewPager2 that holds a user-image page and an emoji page. The base show() calls
 * createContentView. That method inflates the layout and checks that every required child exists.
 * It then wires the title adapter, the pager, and the done and close buttons. The panel height is
 * the helper's collapsed height plus one extra dimension.
 */
package com.garvelia.gif.feature.gifmaker.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garvelia.R
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.actions.BottomHeightHelper
import com.garvelia.gif.feature.gifmaker.imagesticker.AddImageStickerTitleAdapter
import com.garvelia.gif.feature.gifmaker.imagesticker.EmojiStickerFragment
import com.garvelia.gif.feature.gifmaker.imagesticker.UserImageStickerFragment
import com.garvelia.gif.feature.gifmaker.imagesticker.model.ImageStickerType
import com.garvelia.gif.feature.gifmaker.imagesticker.model.StickerIcon
import com.garvelia.gif.feature.gifmaker.imagesticker.model.StickerTitle
import unnamed.AddImageStickerClickListener
import unnamed.SwitchedFunction2

class AddImageStickerBottomDialog(
    container: ViewGroup,
    val activity: GifMakerActivity
) : BottomViewDialog(container) {
    val bottomHeightHelper = BottomHeightHelper(activity)

    override fun getContentHeight(): Int {
        // The dp_45 dimension, in pixels, is added on top of collapsedHeight, so this panel is
        // taller than AddStickerBottomDialog, which uses collapsedHeight alone.
        return bottomHeightHelper.collapsedHeight +
                bottomHeightHelper.resources.getDimensionPixelSize(R.dimen.dp_45)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LinearLayout {
        val view = inflater.inflate(R.layout.gif_maker_add_image_sticker, container, false)
        // id always holds the last id looked up, so when a check fails, the thrown message names
        // the first missing child view.
        var id = R.id.close
        val close = ViewBindings.findChildViewById<ImageView>(view, id)
        if (close != null) {
            id = R.id.layout_done
            val done = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (done != null) {
                id = R.id.rv_sticker_titles
                val titleView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (titleView != null) {
                    id = R.id.vp_stickers
                    val viewpager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                    if (viewpager != null) {
                        val root = view as LinearLayout

                        // The title list and the fragment list are built in the same order. Index
                        // 0 pairs the USER title with UserImageStickerFragment, and index 1 pairs
                        // the WECHAT title with EmojiStickerFragment.
                        val data =
                            listOf(
                                StickerTitle(StickerIcon.ResId(), ImageStickerType.USER),
                                StickerTitle(StickerIcon.Asset(), ImageStickerType.WECHAT)
                            )
                        val fragments = listOf(UserImageStickerFragment(), EmojiStickerFragment())
                        val adapter = AddImageStickerTitleAdapter(data, SwitchedFunction2(0, viewpager))
                        titleView.layoutManager = LinearLayoutManager(titleView.context, RecyclerView.HORIZONTAL, false)
                        titleView.adapter = adapter
                        // Swiping is off, so pages change only through code such as
                        // setCurrentItem. An offscreen limit equal to the page count (2) keeps
                        // both pages alive.
                        viewpager.isUserInputEnabled = false
                        viewpager.offscreenPageLimit = fragments.size
                        // createFragment returns the prebuilt instance at that position, and a
                        // position outside 0..1 would throw.
                        viewpager.adapter = object : FragmentStateAdapter(activity) {
                            override fun getItemCount(): Int {
                                return fragments.size
                            }

                            override fun createFragment(position: Int): Fragment {
                                return fragments[position]
                            }
                        }
                        // Opens on page 1, the emoji page, with no scroll animation.
                        viewpager.setCurrentItem(1, false)

                        // Done and close share one listener class, told apart by the code 0 or 1
                        // passed along with this dialog.
                        done.setOnClickListener(AddImageStickerClickListener(this, 0))
                        close.setOnClickListener(AddImageStickerClickListener(this, 1))
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
