/*
 * Shows a fixed Material 3 preview layout. The only wiring is the toolbar's navigation button,
 * which finishes the activity, and nothing else in the layout is bound.
 */
package com.github.daldeno.grow

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.github.daldeno.R
import com.google.android.material.appbar.MaterialToolbar

internal class Material3PreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material3_preview)

        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }
    }
}
