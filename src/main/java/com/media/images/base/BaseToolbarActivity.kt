package com.media.images.base

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.lorretec.Android15Compat
import com.media.images.databinding.BaseBinding

/**
 * Hosts a subclass layout inside a shared toolbar layout; baseBinding and binding both exist once
 * onCreate reaches setupViews.
 */
abstract class BaseToolbarActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var baseBinding: BaseBinding

    lateinit var binding: VB

    val toolbar: MaterialToolbar
        get() = baseBinding.mdToolbar

    val appBarLayout: AppBarLayout
        get() = baseBinding.appbarTitle

    companion object {
        const val EXTRA_URI = "_uri"
        const val EXTRA_ARRAY_URI = "_array_uri"
        const val EXTRA_ARRAY = "_array"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        enableEdgeToEdge()

        baseBinding = BaseBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)

        Android15Compat.applyWindowInsets(baseBinding.layoutRoot, baseBinding.appbarTitle)

        // The app bar receives the insets, so copying the toolbar background makes the padded area
        // match the toolbar.
        baseBinding.appbarTitle.background = baseBinding.mdToolbar.background

        baseBinding.mdToolbar.setNavigationOnClickListener {
            // Routing through the dispatcher lets registered back callbacks run before the
            // activity finishes.
            onBackPressedDispatcher.onBackPressed()
        }
        baseBinding.mdToolbar.title = ""

        // Inflate child activity's view binding and add it to the container
        binding = inflateBinding(layoutInflater)
        // The child view is added only after the base content view is set, and setupViews runs
        // after this, so subclasses can use both bindings there.
        baseBinding.container.addView(binding.root, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        // Call the abstract method for subclasses to set up their views
        setupViews()
    }

    /**
     * Subclasses must implement this method to create and return their ViewBinding instance.
     * @param inflater LayoutInflater to inflate the ViewBinding.
     * @return The inflated ViewBinding instance for the subclass.
     */
    abstract fun inflateBinding(inflater: LayoutInflater): VB

    /**
     * Subclasses must implement this method to set up their specific UI logic.
     */
    abstract fun setupViews()

    /**
     * Titles go to the toolbar; calling setTitle before onCreate inflates baseBinding throws.
     */
    override fun setTitle(titleId: Int) {
        baseBinding.mdToolbar.setTitle(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        baseBinding.mdToolbar.setTitle(title)
    }

}
