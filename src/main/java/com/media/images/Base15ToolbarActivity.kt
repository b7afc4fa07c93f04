/*
 * Base for activities that place their own layout inside a shared toolbar frame. onCreate hides
 * the action bar, turns on edge-to-edge, sets activity_base_15 and applies window insets to the
 * root. It then wires the toolbar's navigation icon and inflates the subclass layout into
 * content_wrapper before calling setupContent. Title changes go to the toolbar instead of the
 * hidden action bar.
 */
package com.media.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.lorretec.Android15Compat

abstract class Base15ToolbarActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_URI = "_uri"
        const val EXTRA_ARRAY_URI = "_array_uri"
        const val EXTRA_ARRAY = "_array"
    }

    /**
     * The lazy lookups run on first access, so they must come after setContentView in onCreate.
     * Before that, findViewById finds nothing and the non-null property type makes the access
     * fail.
     */
    private val rootView: View by lazy { findViewById<View>(R.id.layout_root) }

    private val appBarLayout: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.appbar_title) }

    val toolbar: MaterialToolbar by lazy { findViewById<MaterialToolbar>(R.id.md_toolbar) }

    private val contentWrapper: FrameLayout by lazy { findViewById<FrameLayout>(R.id.content_wrapper) }

    abstract fun getLayoutResId(): Int

    fun requireToolbar(): MaterialToolbar {
        return toolbar
    }

    fun requireAppBarLayout(): AppBarLayout {
        return appBarLayout
    }

    abstract fun setupContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        enableEdgeToEdge()
        setContentView(R.layout.activity_base_15)

        // rootView is passed as both arguments, so it is both the view that gets insets and the
        // bottom view.
        Android15Compat.applyWindowInsets(rootView, rootView)

        // give the app bar the toolbar's background
        appBarLayout.background = toolbar.background

        // Going through the dispatcher lets any registered back callbacks handle the tap before
        // the activity finishes.
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // remove default title
        toolbar.title = ""

        // Inflating with a null parent drops the layout params of the inflated root, so lp below
        // sets them to match parent.
        val root = LayoutInflater.from(this).inflate(getLayoutResId(), null)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        contentWrapper.addView(root, lp)
        // Runs after addView, so subclass views from getLayoutResId can be found here.
        setupContent()
    }

    override fun setTitle(titleId: Int) {
        requireToolbar().setTitle(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        requireToolbar().setTitle(title)
    }
}
