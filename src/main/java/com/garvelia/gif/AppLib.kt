/*
 * Application base that, on creation, sets the app-wide default night mode to MODE_NIGHT_YES
 * unless it is already that.
 */
package com.garvelia.gif

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

open class AppLib : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
}
