/*
 * Base activity that keeps the normal action bar. Before attachment, the context is passed through
 * ContextUtils.wrap. onCreate sets the layout from getLayoutResId and then calls initViews. The
 * helpers inflate a menu and tint its icons. Selected items are handled as follows: the up arrow
 * goes back, app_home goes to the navigator's home, and anything else goes to super.
 */
package com.media.images

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

abstract class BaseActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_URI = "_uri"
        const val EXTRA_ARRAY_URI = "_array_uri"
        const val EXTRA_ARRAY = "_array"
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase!! throws if the system passes a null context.
        super.attachBaseContext(ContextUtils.wrap(newBase!!))
    }

    abstract fun getLayoutResId(): Int

    abstract fun initViews()

    fun enableHomeUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    open fun inflateBackToHomeMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_back_to_home, menu)
        val iconColor = ContextCompat.getColor(this, R.color.toolbar_action_menu_icon)
        MenuUtils.tintIcons(menu, iconColor)
        return true
    }

    /**
     * The default color is read from resources on each call that leaves it out.
     */
    open fun inflateMenus(menu: Menu?, @MenuRes resId: Int, @ColorInt color: Int = ContextCompat.getColor(this, R.color.toolbar_action_menu_icon)): Boolean {
        menuInflater.inflate(resId, menu)
        MenuUtils.tintIcons(menu, color)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews comes after setContentView, so views from the layout can be found in it.
        setContentView(getLayoutResId())
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId ==  android.R.id.home) {
            onBackPressed()
            return true
        }
        // Returning true here stops further handling of the item.
        if (item.itemId == R.id.app_home) {
            ServiceLocator.getInstance().navigator().goHome(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
