/*
 * Encodes an animated GIF into an H.264 MP4 with Android's MediaCodec and MediaMuxer, playing its
 * frames repeatTimes over. encode opens the GIF and rounds its size down to multiples of 16. It
 * then picks the first AVC encoder and a YUV 4:2:0 input format, and loops: each free input buffer
 * gets a frame from getNv21Frame, which takes a bitmap from the subclass's getFrame and converts
 * it, and drainEncoder moves finished output into the muxer. The codec, muxer, convertor and frame
 * counts are fields that encode sets before the other two methods read them, so those methods only
 * work during a running encode.
 */
package com.garvelia.core.mp4;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.util.Log;

import com.lorretec.LogUtils;
import com.garvelia.core.OnProgressChangeListener;
import com.garvelia.gif.model.ParamsGifToVideo;
import com.garvelia.gif.model.VideoCodecParams;
import com.garvelia.gif.proc.MyAbsNativeBitmapToMp4Encoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import pl.droidsonroids.gif.GifDecoder;
import pl.droidsonroids.gif.InputSource;


public abstract class AbsNativeBitmapToMp4Encoder {
    public final Uri gifUri;
    public final String outputPath;
    public final int repeatTimes;
    public final VideoCodecParams codecParams;
    public final ContentResolver resolver;

    /**
     * Created and started in encode; drainEncoder pulls encoded output from it.
     */
    public MediaCodec codec;
    /**
     * Gets its track and is started by drainEncoder on the first output format change, not in
     * encode.
     */
    public MediaMuxer muxer;
    /**
     * Number of frames in the GIF; getNv21Frame wraps frame indexes by this value.
     */
    public int frameCount;
    /**
     * Set from muxer.addTrack when the encoder reports its output format; every written sample
     * uses it.
     */
    public int videoTrackIndex;
    /**
     * Guards the one-time track setup: a second format change, or a sample arriving before the
     * first, throws.
     */
    public boolean muxerStarted = false;
    /**
     * Holds the codec frame size and the planar flag that decide how getNv21Frame reorders chroma.
     */
    public NV21Convertor convertor;
    /**
     * GIF frame count times repeatTimes; the input loop sends end of stream once this many frames
     * are queued.
     */
    public int totalFrameCount;

    /**
     * Width and height of codecParams stay unset here; encode fills them from the GIF size before
     * any frame is converted.
     */
    public AbsNativeBitmapToMp4Encoder(ContentResolver cr,
                                       ParamsGifToVideo params,
                                       String outputPath) {
        this.resolver = cr;
        this.gifUri = params.gifUri;
        this.outputPath = outputPath;
        this.repeatTimes = params.repeatTimes;

        VideoCodecParams p = new VideoCodecParams();
        p.bitRate = params.bitRate;
        p.frameRate = params.fps;
        // MediaFormat reads the i-frame interval in seconds, so this asks for a key frame every
        // second.
        p.iFrameInterval = 1;
        codecParams = p;
    }

    /**
     * Moves every encoded buffer the codec has ready into the muxer. With eos false it returns as
     * soon as a 10 ms dequeue finds nothing; with eos true it keeps waiting until a buffer flagged
     * end of stream comes out.
     */
    public final void drainEncoder(boolean eos, MediaCodec.BufferInfo bufferInfo) {
        if (eos) {
            try {
                // Any exception thrown here is discarded, so the drain still runs.
                codec.signalEndOfInputStream();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // Indexes from dequeueOutputBuffer point into this array, so it is fetched again whenever
        // the codec reports that its buffers changed.
        ByteBuffer[] encoderOutputBuffers = codec.getOutputBuffers();
        while (true) {
            int index = codec.dequeueOutputBuffer(bufferInfo, 10_000);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Without end of stream nothing more will come out until more input is queued, so
                // waiting would only stall the caller.
                if (!eos) break;
                continue;
            }
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = codec.getOutputBuffers();
                continue;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (muxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                MediaFormat newFormat = codec.getOutputFormat();
                Objects.toString(newFormat);
                // The muxer can only take a track once the codec has produced its real output
                // format, which is why the muxer is started here and not when it is created.
                videoTrackIndex = muxer.addTrack(newFormat);
                muxer.start();
                muxerStarted = true;
                continue;
            }

            if (index < 0); else{
                ByteBuffer encodedData = encoderOutputBuffers[index];
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + index + " was null");
                }
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data is already part of the format given to addTrack, so
                    // zeroing its size keeps it from being written as a video sample.
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    if (!muxerStarted) {
                        throw new RuntimeException("muxer hasn't started");
                    }
                    // Position and limit frame exactly the bytes the codec reported, which is the
                    // range writeSampleData reads.
                    encodedData.position(bufferInfo.offset);
                    encodedData.limit(bufferInfo.offset + bufferInfo.size);
                    try {
                        muxer.writeSampleData(videoTrackIndex, encodedData, bufferInfo);
                    } catch (Exception e) {
                        // Both objects are released before rethrowing, which ends the whole
                        // encode.
                        codec.release();
                        muxer.release();
                        throw new RuntimeException("writeSampleData failed", e);
                    }
                }
                // Each buffer must go back to the codec, whether written or not, or the codec runs
                // out of output buffers.
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
            }
        }
    }

    /**
     * Builds one codec input frame for output index index. It scales the bitmap to the codec size,
     * converts each ARGB pixel to Y and VU bytes laid out as NV21, and then reorders the chroma to
     * suit the chosen color format.
     */
    public final byte[] getNv21Frame(int index) {
        // Wraps the running index back into the GIF, so repeats play the GIF again from the start:
        // with 10 frames, index 23 gives frame 3.
        int frameIndex = index % frameCount; //get actual frame index
        Bitmap bitmap = getFrame(frameIndex);

        int argb;
        int Y;
        int U;
        int V;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int cw = codecParams.width;
        int ch = codecParams.height;
        // resize to codec size
        if (cw == w && ch == h); else
            bitmap = Bitmap.createScaledBitmap(bitmap, cw, ch, true);
        // Sized from the codec dimensions, not the GIF's, since the bitmap has been scaled to
        // them.
        int[] argbPixels = new int[cw * ch];
        // ARGB8888 raw data
        bitmap.getPixels(argbPixels, 0, cw, 0, 0, cw, ch);
        // The Y plane takes cw*ch bytes and the VU pairs take half that again; with 240x128 that
        // is 30720 + 15360 = 46080 bytes.
        byte[] yuv420sp = new byte[cw * ch * 3 / 2];
        // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
        //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every other
        //    pixel AND every other scanline.
        int uvOffset = 0;
        int pixelIndex = 0;
        int yIndex = 0;
        for (int j = 0; j < ch; j++) {
            for (int k = 0; k < cw; k++, pixelIndex++) {
                argb = argbPixels[pixelIndex];
                // Alpha is dropped; only the three color bytes enter the conversion.
                int R = (argb & 0xFF0000) >> 16;
                int G = (argb & 0xFF00) >> 8;
                int B = argb & 0xFF;

                // well known RGB to YUV algorithm
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;
                // Y → 0..255
                yuv420sp[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                // VU pair for every other pixel of every other scanline
                if ((j % 2 == 0) && (pixelIndex % 2 == 0)) {
                    // cw is a multiple of 16, so pixelIndex % 2 equals k % 2. Chroma is therefore
                    // sampled from even columns of even rows. V is written before U.
                    yuv420sp[cw * ch + uvOffset++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                    yuv420sp[cw * ch + uvOffset++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
                }
            }
        }
        // special case null
        if (convertor.outputBuffer == null)
            convertor.outputBuffer = new byte[convertor.bufferHeight * 3 * convertor.bufferWidth / 2];
        // special case different format
        else if (convertor.outputBuffer.length != convertor.bufferHeight * 3 * convertor.bufferWidth / 2)
            convertor.outputBuffer = new byte[convertor.bufferHeight * 3 * convertor.bufferWidth / 2];

        // In planar mode the interleaved VU pairs are split into a U plane followed by a V plane
        // and copied back over the chroma area, giving Y, U, V planes one after another.
        if (convertor.planar) {
            if ((convertor.bufferHeight == convertor.height) && (convertor.bufferWidth == convertor.width)) {
                for (int i = 0; i < convertor.frameSize / 4; i++) {
                    // Pair i sits at frameSize + 2i with V first, so the byte at chromaIndex + 1
                    // is U and lands in the first quarter-size plane.
                    int chromaIndex = i * 2 + convertor.frameSize;
                    convertor.outputBuffer[i + 0] = yuv420sp[chromaIndex + 1];
                    convertor.outputBuffer[i + (convertor.frameSize / 4)] = yuv420sp[chromaIndex + 0];
                }
                System.arraycopy(convertor.outputBuffer, 0, yuv420sp, convertor.frameSize, convertor.frameSize / 2);
            }
        } else { // semi planar
            if ((convertor.bufferHeight == convertor.height) && (convertor.bufferWidth == convertor.width)) {
                // In semi-planar mode each VU pair is swapped in place into UV order, with
                // outputBuffer[0] as the one-byte temporary.
                for (int i = convertor.frameSize; i < convertor.frameSize + (convertor.frameSize / 2); i += 2) {
                    convertor.outputBuffer[0] = yuv420sp[i + 1];
                    yuv420sp[i + 1] = yuv420sp[i];
                    yuv420sp[i] = convertor.outputBuffer[0];
                }
            }
        }
        return yuv420sp;
    }

    /**
     * Returns the bitmap for a GIF frame index already wrapped into 0 to frameCount - 1;
     * getNv21Frame scales it if its size differs from the codec size.
     */
    public abstract Bitmap getFrame(int index);


    /**
     * Opens the GIF, picks an H.264 encoder and color format, and feeds totalFrameCount frames. It
     * then stops and releases the codec and the muxer. Failures along the way are printed, not
     * thrown, except a sample the muxer rejects.
     */
    public final void encode() {
        // encode requires the instance to be a MyAbsNativeBitmapToMp4Encoder; any other subclass
        // fails here with a ClassCastException.
        MyAbsNativeBitmapToMp4Encoder encoder = (MyAbsNativeBitmapToMp4Encoder) this;
        try {
            encoder.gifDecoder = new GifDecoder(new InputSource.UriSource(resolver, gifUri));
            encoder.gifWidth = encoder.gifDecoder.getWidth();
            encoder.gifHeight = encoder.gifDecoder.getHeight();
            encoder.gifFrameCount = encoder.gifDecoder.getNumberOfFrames();
            encoder.frameBitmap = Bitmap.createBitmap(encoder.gifWidth, encoder.gifHeight, Bitmap.Config.ARGB_8888);
        } catch (IOException e) {
            e.printStackTrace();
            // If the GIF cannot be opened, encode returns before any codec or muxer exists and
            // writes no output.
            return;
        }
        int frameCount = encoder.gifFrameCount;
        int[] dimensions = {encoder.gifWidth, encoder.gifHeight};
        this.frameCount = frameCount;
        // Example: a 12-frame GIF with repeatTimes 3 gives 36 frames to encode.
        totalFrameCount = frameCount * repeatTimes;
        int w = dimensions[0];
        int h = dimensions[1];  // width, height dimensions
        int widthRemainder = w % 16;
        int heightRemainder = h % 16;
        // drop to multiple of 16
        int codecWidth = w - widthRemainder;
        int codecHeight = h - heightRemainder;
        // store codec size
        VideoCodecParams params = codecParams;
        params.width = codecWidth;
        params.height = codecHeight;
        MediaCodecInfo mediaCodecInfo = null;
        int codecCount = MediaCodecList.getCodecCount();
        int codecIndex = 0;
        // Takes the first encoder in list order that lists video/avc, compared case-insensitively;
        // with none found, encode skips straight to the cleanup.
        search:
        while (true) {
            if (codecIndex >= codecCount) {
                break;
            }
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(codecIndex);

            if (codecInfo.isEncoder()) {
                String[] supportedTypes = codecInfo.getSupportedTypes();
                // поиск кодека "video/avc"
                for (int j = 0; j < supportedTypes.length; j++) {
                    if (supportedTypes[j].equalsIgnoreCase("video/avc")) {
                        mediaCodecInfo = codecInfo;
                        break search;
                    }
                }
            }
            codecIndex++;
        }
        if (mediaCodecInfo != null) {
            mediaCodecInfo.getName();
            int colorFormat = 0;// searching for appropriate color format
            try {
                MediaCodecInfo.CodecCapabilities capabilitiesForType = mediaCodecInfo.getCapabilitiesForType("video/avc");
                // The first of the five listed YUV 4:2:0 formats, in the encoder's own order, is
                // chosen; if none is listed colorFormat stays 0, and only an exception from the
                // capability query falls back to the flexible format.
                for (int formatIndex = 0; formatIndex < capabilitiesForType.colorFormats.length; formatIndex++) {
                    int supportedFormat = capabilitiesForType.colorFormats[formatIndex];
                    LogUtils.log("isRecognizedFormat input colorFormat: " + "0x" + Integer.toHexString(supportedFormat));
                    if (supportedFormat == MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar || supportedFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar || supportedFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar || supportedFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar || supportedFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar) {
                        colorFormat = supportedFormat; //getColorFormat
                        break;
                    }
                }
            } catch (Exception e) {
                colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
            }

            // setting width, height, colorFormat
            int encoderWidth = params.width;
            int encoderHeight = params.height;
            int frameRate = params.frameRate;
            Log.d("BitmapToVideoEncoder", "Width: " + encoderWidth + " Height: " + encoderHeight);
            MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", encoderWidth, encoderHeight);
            // These string keys are the ones MediaFormat defines for color format, bit rate, frame
            // rate and key frame interval.
            mediaFormat.setInteger("color-format", colorFormat);
            mediaFormat.setInteger("bitrate", params.bitRate);
            mediaFormat.setInteger("frame-rate", frameRate);
            mediaFormat.setInteger("i-frame-interval", params.iFrameInterval);

            String codecName = mediaCodecInfo.getName();
            try {
                codec = MediaCodec.createByCodecName(codecName); //  created by codec name
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (codec != null) {
                try {
                    codec.configure(mediaFormat, null, null, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Buffer and frame sizes equal the codec size, so the equality checks in
                // getNv21Frame always hold and the chroma reordering runs on every frame.
                convertor = new NV21Convertor(); // yuv conversion
                convertor.height = encoderHeight;
                convertor.width = encoderWidth;
                convertor.frameSize = encoderWidth * encoderHeight; // frame size
                convertor.bufferHeight = encoderHeight;
                convertor.bufferWidth = encoderWidth;
                // The hex cases choose planar or semi-planar reordering; any other value leaves
                // planar at its default of false.
                switch (colorFormat) {
                    case 0x00000027:
                    case 0x7F000100:
                        convertor.planar = false;//semiplanar
                        break;
                    case 0x00000013:
                    case 0x00000014:
                        convertor.planar = true; //planar
                        break;
                    case 0x00000015:
                        convertor.planar = false;//semiplanar
                        break;
                }
                try {
                    codec.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    muxer = new MediaMuxer(this.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4); // muxer create
                } catch (Exception e) {
                    e.printStackTrace();

                    e.getMessage();
                    codec.release();
                    // Returns before the shared cleanup, so the GIF decoder is not recycled on
                    // this path.
                    return;
                }
                ByteBuffer[] inputBuffers; //encoder input buffers
                inputBuffers = codec.getInputBuffers();
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                boolean doneRendering = false; // rendering complete
                // Counts queued input frames and drives both the timestamps and the end-of-stream
                // check.
                int frameIndex = 0; //  frames added
                long epts = 132;
                while (!doneRendering) { //isRendering
                    int inputBufIndex = codec.dequeueInputBuffer(10_000);// getting input buffer
                    if (inputBufIndex >= 0) { // is buffer is good
                        // Timestamps are evenly spaced from a 132 µs start: at 10 fps, frame 3
                        // gets 132 + 300000 = 300132 µs.
                        long ptsUsec = epts + ((frameIndex * 1_000_000L) / frameRate);
                        // Progress runs from 1 to 99: with 50 frames in total, frame 25 gives
                        // 25/50 * 98 = 49, plus 1 is 50.
                        float scaledProgress = (((frameIndex * 1.0f) / totalFrameCount) * 1.0F * 98);
                        {
                            int progress = (int) scaledProgress + 1;
                            OnProgressChangeListener progressListener = encoder.progressListener;
                            if (progressListener != null) {
                                progressListener.onProgress(progress);
                            }
                        }
                        // check  rendering completed
                        if (frameIndex >= totalFrameCount) {
                            codec.queueInputBuffer(inputBufIndex, 0, 0, ptsUsec, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            drainEncoder(true, bufferInfo); //drain
                            doneRendering = true;
                        } else //производим рендеринг
                        {
                            byte[] nv21frame  = null;
                            try {
                                nv21frame = getNv21Frame(frameIndex); //nv21 frame color Y and interleaved VU
                            } catch (Exception e) {
                                // A frame that fails to convert is replaced by an all-zero frame
                                // of the same size, so the frame count and timestamps stay in
                                // step.
                                byte blankFrame[] = new byte[convertor.bufferHeight * 3 * convertor.bufferWidth / 2];   // zero-filled frame
                                Arrays.fill(blankFrame, (byte) 0);
                                nv21frame = blankFrame;
                            }

                            ByteBuffer inputBuffer = inputBuffers[inputBufIndex];
                            inputBuffer.clear();
                            inputBuffer.put(nv21frame);  // put nv21 frame to buffer of encoder
                            // call codec to send data to valid buffer number
                            codec.queueInputBuffer(inputBufIndex, 0, nv21frame.length, ptsUsec, 0);
                            // Draining after every queued frame keeps output buffers moving, so
                            // the codec does not stall waiting for free buffers.
                            drainEncoder(false, bufferInfo);
                        }
                        // Advances only when an input buffer was obtained; a failed dequeue just
                        // retries the same frame.
                        frameIndex = frameIndex + 1;
                    }
                }
            }
        }

        if (codec != null) { //stop encoder
            try {
                codec.stop();
                codec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (muxer != null) { //stop muxer
            try {
                muxer.stop();
                muxer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after the codec and the muxer have been stopped and released, including when no AVC
        // encoder was found.
        encoder.gifDecoder.recycle();
    }
}
