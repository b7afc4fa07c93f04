/*
 * Encodes an animated GIF into an MP4 with jcodec's AndroidSequenceEncoder instead of MediaCodec.
 * encode opens the GIF into a SimpleGIFDecoder, which holds one reusable bitmap. It then decodes
 * each frame into that bitmap, scales it to the GIF size rounded down to multiples of 16, and
 * hands it to the encoder, playing the sequence repeatTimes over. Progress runs up to 99 across
 * the frames and reaches 100 after finish. A GIF that fails to open is printed and ends the call
 * quietly, while write failures are rethrown after the output is closed and the decoder recycled.
 */
package com.garvelia.core.mp4;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import com.garvelia.core.OnProgressChangeListener;
import com.garvelia.gif.model.ParamsGifToVideo;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.jcodec.api.android.AndroidSequenceEncoder;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Rational;

import pl.droidsonroids.gif.GifDecoder;
import pl.droidsonroids.gif.InputSource;

public class BitmapToMp4Encoder {
    public String outputPath;
    public OnProgressChangeListener progressListener;

    /**
     * Set at the start of every encode call; its bitmap is overwritten by each decoded frame.
     */
    public SimpleGIFDecoder gifDecoder;
    public ParamsGifToVideo params;

    public final void encode(ContentResolver cr,
                             ParamsGifToVideo params,
                             String outputPath) throws IOException {

        this.params = params;
        this.outputPath = outputPath;
        SimpleGIFDecoder decoder = new SimpleGIFDecoder();
        gifDecoder = decoder;
        Uri gifUri = params.gifUri;
        try {
            decoder.gifDecoder = new GifDecoder(new InputSource.UriSource(cr, gifUri));
            decoder.width = decoder.gifDecoder.getWidth();
            decoder.height = decoder.gifDecoder.getHeight();
            decoder.frameCount = decoder.gifDecoder.getNumberOfFrames();
            decoder.bitmap = Bitmap.createBitmap(decoder.width, decoder.height, Bitmap.Config.ARGB_8888);
        } catch (IOException ie) {
            ie.printStackTrace();
            return;
        }

        int bitRate = this.params.bitRate;
        int frameRate  = this.params.fps;

        int[] dimensions = {gifDecoder.width, gifDecoder.height};
        int w = dimensions[0];
        int h = dimensions[1];
        // Ensure dimensions are multiples of 16
        int widthRemainder = w % 16;
        int heightRemainder = h % 16;
        int codecWidth = w - widthRemainder;
        int codecHeight = h - heightRemainder;

        // Ensure dimensions are positive
        if (codecWidth <= 0) {
            codecWidth += 16;
        }
        if (codecHeight <= 0) {
            codecHeight += 16;
        }

        AndroidSequenceEncoder encoder = null;
        FileChannelWrapper out = null;
        try {
            @SuppressWarnings("resource")
            FileChannel channel = new FileOutputStream(outputPath).getChannel();
            out = new FileChannelWrapper(channel);
            // The frame rate is given as the fraction frameRate/1, so each frame lasts 1/fps
            // seconds.
            encoder = new AndroidSequenceEncoder(out, new Rational(frameRate, 1));
            // Feed each Bitmap to the encoder
            int frameCount = gifDecoder.frameCount;
            int repeatTimes = this.params.repeatTimes;
            int totalFrames = frameCount * repeatTimes;
            int processedFrames = 0;

            for (int repeat = 0; repeat < repeatTimes; repeat++) {
                for (int i = 0; i < frameCount; i++) {
                    SimpleGIFDecoder simpleGIFDecoder = gifDecoder;
                    GifDecoder frameDecoder = simpleGIFDecoder.gifDecoder;
                    if (frameDecoder!=null){
                        // seekToFrame decodes frame i into the shared bitmap, so the same Bitmap
                        // object carries every frame in turn.
                        frameDecoder.seekToFrame(i, simpleGIFDecoder.bitmap);
                    }
                    Bitmap bitmap = simpleGIFDecoder.bitmap;

                    // Resize bitmap if necessary
                    Bitmap resizedBitmap = bitmap;
                    if (bitmap.getWidth() != codecWidth || bitmap.getHeight() != codecHeight) {
                        resizedBitmap = Bitmap.createScaledBitmap(bitmap, codecWidth, codecHeight, true);
                    }
                    encoder.encodeImage(resizedBitmap);

                    // Update progress
                    processedFrames++;
                    // Scaled to 99 so that 100 is reported only after finish: with 40 frames in
                    // total, frame 20 gives 49.5, reported as 49.
                    float progress = (processedFrames * 99 / (float) totalFrames);
                    if (progressListener != null) {
                        progressListener.onProgress((int) progress);
                    }
                }
            }
            // finish writes the remaining file data; without it the MP4 would not be complete.
            encoder.finish();
            // Final progress update
            if (progressListener != null) {
                progressListener.onProgress(100);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            // Passed on, so the caller does not take a truncated file for a finished one.
            e.printStackTrace();
            throw e;
        } finally {
            // Runs on success and on failure alike, so the output channel is closed and the native
            // GIF decoder freed either way.
            NIOUtils.closeQuietly(out);
            if (gifDecoder.gifDecoder != null) {
                gifDecoder.gifDecoder.recycle();
            }
        }
    }
}
