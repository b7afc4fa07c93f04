// Stand-in for android-gif-drawable (pl.droidsonroids.gif; served, but its decoder is a native library that can't load on
// the JVM): the called members, decoding with the JDK's GIF reader (javax.imageio) into android.graphics.Bitmap.
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.transforms.Transform;

/** An animated GIF as a Drawable: plays while drawn, each frame for its own duration, as often as the GIF's loop count says. */
public class GifDrawable extends Drawable implements Animatable {
    private final GifDecoder decoder;
    private final Bitmap buffer;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Runnable renderTask = this::renderNextFrame;
    private boolean running = true;
    private boolean scheduled;
    private int frameIndex;
    private int loop;
    private Transform transform;
    private float speed = 1f;

    public GifDrawable(ContentResolver resolver, Uri uri) throws IOException {
        this(new InputSource.UriSource(resolver, uri), null);
    }

    public GifDrawable(File file) throws IOException {
        this(new InputSource.FileSource(file), null);
    }

    GifDrawable(InputSource source, GifOptions options) throws IOException {
        decoder = new GifDecoder(source, options);
        buffer = Bitmap.createBitmap(decoder.getWidth(), decoder.getHeight(), Bitmap.Config.ARGB_8888);
        decoder.seekToFrame(0, buffer);
    }

    private void renderNextFrame() {
        scheduled = false;
        if (!running) return;
        int next = frameIndex + 1;
        if (next == decoder.getNumberOfFrames()) {
            next = 0;
            loop++;
            if (decoder.loopCount > 0 && loop >= decoder.loopCount) {
                running = false;
                return;
            }
        }
        seekToFrame(next);
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        scheduled = false;
        unscheduleSelf(renderTask);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public int getNumberOfFrames() {
        return decoder.getNumberOfFrames();
    }

    /** Duration of one loop in ms. */
    public int getDuration() {
        return decoder.getDuration();
    }

    /** Plays faster (above 1) or slower (below 1); each frame shows for its duration / speed. */
    public void setSpeed(float factor) {
        if (factor <= 0f || Float.isNaN(factor)) throw new IllegalArgumentException("Speed factor is not positive");
        speed = factor;
    }

    public int getCurrentFrameIndex() {
        return frameIndex;
    }

    /** Position in ms within the current loop. */
    public int getCurrentPosition() {
        int position = 0;
        for (int i = 0; i < frameIndex; i++) position += decoder.getFrameDuration(i);
        return position;
    }

    public void seekTo(int position) {
        int index = 0;
        int end = decoder.getFrameDuration(0);
        while (end <= position && index < decoder.getNumberOfFrames() - 1) end += decoder.getFrameDuration(++index);
        seekToFrame(index);
    }

    public void seekToFrame(int frameIndex) {
        decoder.seekToFrame(frameIndex, buffer);
        this.frameIndex = frameIndex;
        invalidateSelf();
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
        if (transform != null) transform.onBoundsChange(getBounds());
    }

    public Transform getTransform() {
        return transform;
    }

    /** Stops the animation and frees the decoder and the frame buffer. */
    public void recycle() {
        stop();
        decoder.recycle();
        buffer.recycle();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (transform != null) transform.onBoundsChange(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        if (transform != null) {
            transform.onDraw(canvas, paint, buffer);
        } else {
            canvas.drawBitmap(buffer, null, getBounds(), paint);
        }
        // like the native library, the next frame is rendered once this one has been drawn
        if (running && !scheduled && decoder.getNumberOfFrames() > 1) {
            scheduled = true;
            scheduleSelf(renderTask, SystemClock.uptimeMillis() + (long) (decoder.getFrameDuration(frameIndex) / speed));
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
