/*
 * Shows a full-screen preview of an image passed as the "uri" extra, loaded with Glide, with close
 * and info buttons wired to listeners.
 */
package com.github.daldeno.preview

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.lorretec.media.MediaInfo
import com.lorretec.media.query.UriQueryManager
import com.bumptech.glide.Glide
import com.github.daldeno.databinding.ActivityAndImagePreviewBinding
import unnamed.ImageInfoClickListener
import unnamed.SystemBarStylerFactory

class ImagePreviewDialogActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    private var imageUri: Uri? = null
    @JvmField
    var mediaInfo: MediaInfo? = null
    private lateinit var binding: ActivityAndImagePreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; the insets listener set below handles the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityAndImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, SystemBarStylerFactory(17, this))

        // The typed getParcelableExtra exists only from API 33, so older releases use the
        // deprecated form.
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("uri", Uri::class.java)
        else @Suppress("DEPRECATION")
            intent.getParcelableExtra<Uri>("uri")

        val uri = imageUri
        // Without a uri there is nothing to show, so the activity closes at once.
        if (uri == null) {
            finish()
            return
        }

        // Media details are queried before display and kept in the public mediaInfo field.
        mediaInfo = UriQueryManager.queryMediaInfo(this, uri, null, false)

        Glide.with(this)
            .load(imageUri)
            .fitCenter()
            .into(binding.imageView)

        // Both buttons use the same listener class, told apart by its second argument.
        binding.btnClose.setOnClickListener(ImageInfoClickListener(this, 0))
        binding.btnInfo.setOnClickListener(ImageInfoClickListener(this, 1))
    }

}
