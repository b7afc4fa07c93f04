/*
 * Wraps an AdContainerView from the ad library in Compose as a full-width banner above the
 * navigation bar inset, showing the banner ad from AdManager or hiding the container when there is
 * none.
 */
package com.garvelia.gif.theme.app

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.widget.AdContainerView
import com.garvelia.gifmaker.ads.TencentBannerAd

@Composable
fun BottomBannerAd(modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            AdContainerView(context).also { container ->
                val ad = AdManager.getBannerAd()
                // This runs only inside the factory, so the ad is fetched and shown once when the
                // view is created, not on each recomposition.
                if (ad != null) (ad as TencentBannerAd).show(context, container) else container.hide()
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
    )
}
