/*
 * Wraps content in MaterialTheme with colorScheme22. Outside preview, it changes the host
 * Activity's status and navigation bars after composition.
 */
package com.garvelia.gif.theme

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
fun GifTheme(
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    //在可组合项内部，你可以使用 LocalView.current 访问当前的 View 实例。
    //LocalView 本质上返回当前上下文的视图层次根（view hierarchy root）。
    val view = LocalView.current
    // Skipped in the layout editor so the Activity cast below never runs there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful recomposition, and view.post then defers the
        // window change to the view's message queue.
        SideEffect {
            view.post {
                (view.context as Activity).window?.apply {
                    // Below API 28, the bars become transparent with dark status-bar icons and
                    // enabled is ignored. On 28 and up, nothing happens unless enabled is true.
                    // Then the flags hide both bars and lay content out full screen, and turning
                    // enabled off later does not clear them.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        statusBarColor = Color.Transparent.toArgb()
                        navigationBarColor = Color.Transparent.toArgb()
                        WindowCompat.getInsetsController(this, view)
                            .isAppearanceLightStatusBars = true
                    } else {
                        if (enabled) {
                            decorView.systemUiVisibility = decorView.systemUiVisibility or
                                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
                            setFlags(
                                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                            )
                            statusBarColor = Color.Transparent.toArgb()
                            navigationBarColor = Color.Transparent.toArgb()
                        }
                    }
                }
            }
        }
    }
    MaterialTheme(colorScheme = colorScheme22, content = content)
}
