/*
 * A text-properties page that inflates the keyboard style layout and sets up nothing in it.
 */
package com.garvelia.common.addtext

import android.view.View

class KeyboardFragment : BaseTextPropertiesFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_text_style_keyboard
    }

    override fun setupViews(view: View) {
    }
}
