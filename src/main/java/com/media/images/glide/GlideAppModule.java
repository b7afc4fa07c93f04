/*
 * Hooks the app's own loaders into Glide at setup. ImageModel is paired with InputStream through
 * ImageStreamLoaderFactory, and BitmapModel with Bitmap through ImageBitmapLoaderFactory; each
 * pair is handed to the Registry, then the registration is logged. The @GlideModule annotation
 * lets Glide's annotation processor find this module.
 */
package com.media.images.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import com.lorretec.LogUtils;

import java.io.InputStream;

import loader.BitmapModel;
import loader.ImageBitmapLoaderFactory;
import loader.ImageModel;
import loader.ImageStreamLoaderFactory;

@GlideModule
public class GlideAppModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.d(ImageModel.class, InputStream.class, new ImageStreamLoaderFactory(context));
        registry.d(BitmapModel.class,Bitmap.class,new ImageBitmapLoaderFactory(context));
        LogUtils.log("GlideAppModule registerComponents.");
    }
}
