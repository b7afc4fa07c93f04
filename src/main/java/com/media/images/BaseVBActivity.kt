/*
 * Base for activities built on ViewBinding. onCreate keeps a fixed order: it hides the action bar
 * and turns on edge-to-edge, creates the binding, sets its root as content, sets up the toolbar
 * and finally calls initViews. setupToolbar searches binding.root, so it must run after
 * createBinding, and initViews can rely on both. Menu and options handling match BaseActivity.
 */
package com.media.images

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.lorretec.Android15Compat

abstract class BaseVBActivity<VB : ViewBinding> : AppCompatActivity() {

    companion object {
        const val EXTRA_URI = "_uri"
        const val EXTRA_ARRAY_URI = "_array_uri"
        const val EXTRA_ARRAY = "_array"
    }

    /**
     * Reading this before createBinding runs in onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun createBinding(): VB

    // views passed to InsetsHelper.apply, or null to skip it
    abstract fun getToolbarConfig(): LayoutBundle?

    abstract fun initViews()

    /**
     * Insets are applied only when a config is returned. If bottomView is null, rootView is used
     * for both arguments.
     */
    open fun setupToolbar() {
        getToolbarConfig()?.let { config ->
            Android15Compat.applyWindowInsets(config.rootView, config.bottomView ?: config.rootView)
        }
        // Both lookups are nullable, so layouts without an appbar or toolbar skip this wiring
        // without error.
        val appbarLayout = binding.root.findViewById<AppBarLayout?>(R.id.appbar)
        val toolbar = binding.root.findViewById<Toolbar?>(R.id.toolbar)
        if (toolbar != null) {
            // Routes through the back dispatcher so registered callbacks can handle the back press
            // first.
            toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            if (appbarLayout != null) {
                // give the app bar the toolbar's background
                appbarLayout.background = toolbar.background
            }
        }
    }

    open fun setupActionBar() {
        supportActionBar?.hide()

        enableEdgeToEdge()
    }

    open fun inflateBackToHomeMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_back_to_home, menu)
        val iconColor = ContextCompat.getColor(this, R.color.toolbar_action_menu_icon)
        MenuUtils.tintIcons(menu, iconColor)
        return true
    }

    open fun inflateMenus(menu: Menu?, @MenuRes resId: Int, @ColorInt color: Int = ContextCompat.getColor(this, R.color.toolbar_action_menu_icon)): Boolean {
        menuInflater.inflate(resId, menu)
        MenuUtils.tintIcons(menu, color)
        return true
    }

    /**
     * setupToolbar runs right after this, so an override that shows other content still has
     * binding.root searched for the toolbar.
     */
    open fun setBindingRoot() {
        setContentView(binding.root)
    }

    /**
     * newBase!! throws if a null context is passed. Otherwise the wrapped context becomes the
     * activity's base.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextUtils.wrap(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        binding = createBinding()
        setBindingRoot()
        setupToolbar()
        initViews()
    }

    /**
     * android.R.id.home is the up arrow and leads to onBackPressed. app_home sends the user to the
     * navigator's home screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId ==  android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == R.id.app_home) {
            ServiceLocator.getInstance().navigator().goHome(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
