/*
 * Builds a screen in a fixed order on creation: edge-to-edge drawing, subclass layout, root-view
 * insets padding, then subclass view setup; the toolbar home button acts as Back.
 */
package com.garvelia.common

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.garvelia.R

abstract class BasePKActivity : AppCompatActivity() {

    open fun enableEdgeToEdgeStyle() {
        enableEdgeToEdge()
    }

    open fun applyRootInsets() {
        // Without a view whose id is layout_root, no padding is applied.
        findViewById<View>(R.id.layout_root)?.let {
            WindowInsetsHelper.applyPadding(it)
        }
    }

    fun handleBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    open fun setContentLayout() {
        setContentView(getLayoutResId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeStyle()
        setContentLayout()
        // Must follow setContentLayout, since the root view is looked up in the inflated layout.
        applyRootInsets()
        setupViews()
    }

    abstract fun getLayoutResId(): Int

    abstract fun setupViews()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through the back dispatcher, so registered back callbacks run too.
        return if (item.itemId == android.R.id.home) {
            handleBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
