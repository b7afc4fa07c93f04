/*
 * An activity that shows the text-to-image layout and looks up its TextDrawView and container
 * frame, then does nothing further with either.
 */
package com.garvelia.common.feature

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

class BaseTextToImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_text_to_image);

        val tvTxt: TextDrawView = findViewById(R.id.tvTxt)
        val layoutAll: FrameLayout = findViewById(R.id.layout_all)

    }
}
