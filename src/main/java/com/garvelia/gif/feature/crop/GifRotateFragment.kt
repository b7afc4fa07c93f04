/*
 * Rotate tab fragment holding two rotate buttons and two flip buttons. Each button gets a
 * GifRotateClickListener built with this fragment and its own action code. As wired here, 0 is
 * rotate left, 1 rotate right, 2 flip horizontal and 3 flip vertical. The listener does the
 * handling and can reach the fragment's buttons and its rotateDegrees field.
 */
package com.garvelia.gif.feature.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import unnamed.GifRotateClickListener

class GifRotateFragment : BaseCropFragment() {
    var flipHorizontalButton: MaterialButton? = null
    var flipVerticalButton: MaterialButton? = null
    var rotateLeftButton: MaterialButton? = null
    var rotateRightButton: MaterialButton? = null
    /**
     * Starts at 0 for every new fragment instance; nothing in this class reads it back from the
     * crop parameters.
     */
    var rotateDegrees = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gif_rotate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The buttons are nullable, so an id missing from the layout leaves that button without a
        // click listener instead of throwing.
        flipHorizontalButton = view.findViewById(R.id.flip_horizontal)
        flipVerticalButton = view.findViewById(R.id.flip_vertical)
        rotateLeftButton = view.findViewById(R.id.rotate_left)
        rotateRightButton = view.findViewById(R.id.rotate_right)
        rotateLeftButton?.setOnClickListener(GifRotateClickListener(this, 0))
        rotateRightButton?.setOnClickListener(GifRotateClickListener(this, 1))
        flipHorizontalButton?.setOnClickListener(GifRotateClickListener(this, 2))
        flipVerticalButton?.setOnClickListener(GifRotateClickListener(this, 3))
    }
}
