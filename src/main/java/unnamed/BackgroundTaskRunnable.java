/*
 * Runs a background task chosen by taskType; only type 2 is handled, and it feeds 16-bit PCM from
 * a file into the view's AudioTrack, pacing the writes against the MediaPlayer position. Reading
 * starts at the byte offset that matches the player's current time and then proceeds in 4096-byte
 * chunks. While playback is paused it waits, and while audio runs more than 100 ms ahead it
 * sleeps. The loop ends on a pause request or when the stream reports nothing available, and the
 * view's extracting flag is cleared whether or not an error occurred.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.MediaPlayer;


import com.lorretec.LogUtils;
import com.github.daldeno.player.DoubleTrackVideoView;

import java.io.File;
import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;


public final class BackgroundTaskRunnable implements Runnable {

    public final int taskType;

    public final Object target;

    public final Object argument;

    public BackgroundTaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 2: {
                // Streams PCM audio from the file, kept in step with the video player's position.
                File pcmFile = (File) target;
                DoubleTrackVideoView view = (DoubleTrackVideoView) argument;
                AtomicBoolean extracting = view.isExtracting;
                Throwable error = null;
                try (FileInputStream inputStream = new FileInputStream(pcmFile)) {
                    // Yields bytes per millisecond: channels times 2 bytes per sample times
                    // sampleRate, divided by 1000, e.g. 2 channels at 44100 Hz give 176.4.
                    double bytesPerSecond = view.channels * 2 * view.sampleRate / 1000.0;
                    MediaPlayer mediaPlayer = view.player;
                    // A missing player counts as time 0, so playback starts from the beginning of
                    // the file.
                    long videoStartMs = mediaPlayer != null ? (long) mediaPlayer.getCurrentPosition() : 0L;
                    // Skips the audio that the video has already passed. Example: 1500 ms * 176.4
                    // = 264600 bytes; the cast truncates any fraction, and the count is then
                    // rounded down to a whole frame.
                    long videoStartSkipBytes = (long) ((double) videoStartMs * bytesPerSecond);
                    videoStartSkipBytes -= videoStartSkipBytes % (view.channels * 2);
                    inputStream.skip(videoStartSkipBytes);
                    byte[] buffer = new byte[4096];
                    while (true) {
                        if (view.pauseRequested.get()) break;
                        if (inputStream.available() <= 0) break;
                        if (!view.isPlaying.get()) {
                            Thread.sleep(10L);
                            continue;
                        }
                        MediaPlayer currentPlayer = view.player;
                        long videoTimeMs = currentPlayer != null ? (long) currentPlayer.getCurrentPosition() : 0L;
                        // Bytes consumed since the skip point are converted to milliseconds and
                        // added to the start time; e.g. 17640 bytes past the skip at 176.4 per ms
                        // with a 1500 ms start give 1600 ms.
                        long audioTimeMs = (long) ((inputStream.getChannel().position() - videoStartSkipBytes) / bytesPerSecond) + videoStartMs;
                        long diff = audioTimeMs - videoTimeMs;
                        // Only audio that runs ahead is throttled: the thread sleeps a quarter of
                        // the lead (a 200 ms lead sleeps 50 ms) and then checks again; audio that
                        // lags the video is written with no catch-up.
                        if (diff > 100L) {
                            long sleepTime = diff / 4L;
                            Thread.sleep(sleepTime);
                            continue;
                        }
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead > 0) {
                            float volume = view.getVolume();
                            byte[] data = buffer;
                            // Each little-endian 16-bit sample in the read range of a copy is
                            // scaled and clamped to the short range, e.g. 20000 at volume 2.0
                            // becomes 32767; a trailing odd byte is left as is.
                            if (volume != 1.0f) {
                                data = Arrays.copyOf(buffer, buffer.length);
                                ByteBuffer byteBuffer = ByteBuffer.wrap(data, 0, bytesRead).order(ByteOrder.LITTLE_ENDIAN);
                                while (byteBuffer.hasRemaining()) {
                                    if (byteBuffer.remaining() >= 2) {
                                        int position = byteBuffer.position();
                                        int scaled = (int) ((float) byteBuffer.getShort() * volume);
                                        if (scaled < -32768) scaled = -32768;
                                        if (scaled > 32767) scaled = 32767;
                                        ((Buffer) byteBuffer).position(position);
                                        byteBuffer.putShort((short) scaled);
                                    } else {
                                        break;
                                    }
                                }
                            }
                            AudioTrack audioTrack = view.audioTrack;
                            // Without an AudioTrack the chunk is still consumed, so the file
                            // position and the audio clock keep advancing.
                            if (audioTrack != null) {
                                audioTrack.write(data, 0, bytesRead);
                            }
                        }
                        LogUtils.log("DoubleTrackVideoView", "时间对齐: 音频=" + audioTimeMs + "ms, 视频=" + videoTimeMs + "ms, 差值=" + diff + "ms");
                    }
                    inputStream.close();
                } catch (Throwable t) {
                    error = t;
                }
                // The flag is cleared before rethrowing, so a failed run, including an interrupted
                // sleep, still marks extraction as finished.
                extracting.set(false);
                if (error != null) {
                    throw sneakyThrow(error);
                }
                return;
            }
            default: throw new IllegalArgumentException("task " + taskType);
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
