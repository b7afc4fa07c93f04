/*
 * Holds one recommended app's package name, display text, icon and optional store URL.
 */
package com.github.daldeno.grow.apps

import androidx.annotation.DrawableRes

data class RecommendApp(
    val packageName: String,
    val title: String,
    val description: String,
    @DrawableRes val iconRes: Int,
    val storeUrl: String = ""
)
