package com.garvelia.gif.theme.app

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import unnamed.ComposeCallbacks

@Composable
fun BottomBannerAd(modifier: Modifier = Modifier) {
    // Navigation-bar insets pad the banner so it stays above the system navigation bar.
    AndroidView(
        factory = ComposeCallbacks(24),
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
    )
}
