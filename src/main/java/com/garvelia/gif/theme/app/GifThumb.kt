/*
 * Renders a rounded GIF thumbnail for a file path by decoding the file on the IO dispatcher into
 * state that the composable reads. While a decoded drawable is held, it is shown in a
 * GifImageView. Otherwise a spinner appears if the file exists, or the given label in the error
 * colour if it does not. The drawable is recycled when the path changes or the thumbnail leaves
 * composition.
 */
package com.garvelia.gif.theme.app

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

@Composable
fun GifThumb(path: String, size: Dp? = null, label: String) {
    // Decodes the GIF off the main thread; stays null when the file is missing or unreadable.
    val cached = produceState<GifDrawable?>(null, path) {
        val drawable = withContext(Dispatchers.IO) {
            try {
                if (path.isNotEmpty() && File(path).exists()) GifDrawable(File(path)) else null
            } catch (e: Exception) {
                null
            }
        }
        value = drawable
        // The state is cleared before recycling so the view is not handed a drawable whose native
        // memory has been freed.
        awaitDispose {
            value = null
            drawable?.recycle()
        }
    }
    // Without a size, the thumbnail fills its parent.
    val sizeModifier = if (size != null) Modifier.size(size) else Modifier.fillMaxSize()
    Box(
        modifier = sizeModifier.clip(RoundedCornerShape(10.dp)).background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center,
    ) {
        if (cached.value != null) {
            AndroidView(
                factory = { context -> GifImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER } },
                update = { view -> view.setImageDrawable(cached.value) },
                modifier = Modifier.fillMaxSize()
            )
        } else if (path.isNotEmpty() && File(path).exists()) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(text = label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
    }
}
