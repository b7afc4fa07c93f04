/*
 * Plain holder for a GIF decoder, its size and frame count, and the bitmap each frame is decoded
 * into, filled by BitmapToMp4Encoder.
 */
package com.garvelia.core.mp4;

import android.graphics.Bitmap;

import pl.droidsonroids.gif.GifDecoder;

public class SimpleGIFDecoder implements GIFDecoder {
    public int frameCount;
    public GifDecoder gifDecoder;
    public int height;
    public Bitmap bitmap;
    public int width;
}
