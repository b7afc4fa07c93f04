/*
 * Shows a native banner ad inside Compose: one ad object is fetched and kept across
 * recompositions, drawn into a FrameLayout through AndroidView, and destroyed when the composable
 * leaves the composition.
 */
package com.garvelia.gif.theme.app

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.github.daldeno.ads.AdManager

@Composable
fun NativeBannerAd(
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // A null ad leaves the frame empty.
    val ad = remember { AdManager.getNativeBannerAd() }

    AndroidView(
        factory = {
            FrameLayout(context).apply { ad?.showIn(context, this) }
        },
        modifier = modifier.fillMaxWidth(),
    )

    // Keyed on ad, so destroy runs on disposal only, not on every recomposition.
    DisposableEffect(ad) {
        onDispose {
            ad?.destroy()
        }
    }
}
