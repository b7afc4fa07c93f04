/*
 * Shows the play-direction panel, with forward, reverse and palindrome buttons and a done button.
 * Each button gets a PlayDirectionClickListener that carries this dialog and a code.
 * updateDirection marks the chosen button with the check drawable and can push the choice to the
 * activity. The binding field holds the views so updateDirection can reach them after creation.
 */
package com.garvelia.gif.feature.gifmaker.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.garvelia.R
import com.garvelia.databinding.GifMakerPlayModeBinding
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.actions.BottomHeightHelper
import com.garvelia.gif.feature.gifmaker.model.PlayDirection
import com.garvelia.gif.feature.gifmaker.widget.BottomActionTitleView
import com.garvelia.gif.feature.gifmaker.widget.IconTextView
import unnamed.PlayDirectionClickListener

class PlayBottomActionDialog(
    container: ViewGroup,
    val activity: GifMakerActivity
): BottomViewDialog(container) {
    val bottomHeightHelper = BottomHeightHelper(activity)
    /**
     * Null until createContentView finds all four required views. updateDirection is a no-op while
     * it is null.
     */
    var binding: GifMakerPlayModeBinding? = null

    override fun getContentHeight(): Int {
        return bottomHeightHelper.expandedHeight
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LinearLayout {
        val view = inflater.inflate(R.layout.gif_maker_play_mode, container, false)
        var id = R.id.play_mode_palindrome
        val palindrome = ViewBindings.findChildViewById<IconTextView>(view, id)
        if (palindrome != null) {
            id = R.id.play_mode_forward
            val forward = ViewBindings.findChildViewById<IconTextView>(view, id)
            if (forward != null) {
                id = R.id.play_mode_reverse
                val reverse = ViewBindings.findChildViewById<IconTextView>(view, id)
                if (reverse != null) {
                    id = R.id.bottom_action_title_view
                    val bottomActionTitleView = ViewBindings.findChildViewById<BottomActionTitleView>(view, id)
                    if (bottomActionTitleView != null) {
                        val root = view as LinearLayout
                        val binding = GifMakerPlayModeBinding(root, palindrome, forward, reverse, bottomActionTitleView)
                        this.binding = binding
                        // The codes are forward 0, reverse 1, palindrome 2 and done 3. Only the
                        // code each view receives matters, not the order of these calls.
                        reverse.setOnClickListener(PlayDirectionClickListener(this, 1))
                        forward.setOnClickListener(PlayDirectionClickListener(this, 0))
                        palindrome.setOnClickListener(PlayDirectionClickListener(this, 2))

                        bottomActionTitleView.setOnDoneClickListener(PlayDirectionClickListener(this, 3))
                        // Shows the configured direction without writing it back, since
                        // updateConfig is false.
                        updateDirection(activity.gifMakerHolder.config.playDirection, false)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    fun updateDirection(direction: PlayDirection, updateConfig: Boolean){
        // All three buttons are reset on each call. With CYCLE, palindrome gets
        // gif_maker_canvas_check, and forward and reverse get gif_maker_canvas_uncheck.
        binding?.run {
            forward.setIconBackground(if (direction == PlayDirection.FORWARD) R.drawable.gif_maker_canvas_check else R.drawable.gif_maker_canvas_uncheck)
            reverse.setIconBackground(if (direction == PlayDirection.REVERSE) R.drawable.gif_maker_canvas_check else R.drawable.gif_maker_canvas_uncheck)
            palindrome.setIconBackground(if (direction == PlayDirection.CYCLE) R.drawable.gif_maker_canvas_check else R.drawable.gif_maker_canvas_uncheck)
            // The config write sits inside binding?.run, so with no binding, even updateConfig
            // true does not reach activity.setPlayDirection.
            if (updateConfig){
                activity.setPlayDirection(direction)
            }
        }
    }

}
