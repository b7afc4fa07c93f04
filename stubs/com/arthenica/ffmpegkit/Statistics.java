// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, retired, not on Maven Central): the called members, running Debian's ffmpeg.
package com.arthenica.ffmpegkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** ffmpeg's progress line (frame=… fps=… q=… size=… time=… bitrate=… speed=…); time in ms, size in bytes. */
public class Statistics {
    private static final Pattern FIELD = Pattern.compile("(frame|fps|q|L?size|time|bitrate|speed)=\\s*(\\S+)");

    private final long sessionId;
    private final int videoFrameNumber;
    private final float videoFps;
    private final float videoQuality;
    private final long size;
    private final double time;
    private final double bitrate;
    private final double speed;

    Statistics(long sessionId, int videoFrameNumber, float videoFps, float videoQuality, long size, double time, double bitrate, double speed) {
        this.sessionId = sessionId;
        this.videoFrameNumber = videoFrameNumber;
        this.videoFps = videoFps;
        this.videoQuality = videoQuality;
        this.size = size;
        this.time = time;
        this.bitrate = bitrate;
        this.speed = speed;
    }

    /** Reads a progress line of ffmpeg's output; null when the line is no progress line. */
    static Statistics parse(long sessionId, String line) {
        if (!line.startsWith("frame=") && !line.startsWith("size=")) return null;
        int frame = 0;
        float fps = 0, q = 0;
        long size = 0;
        double time = 0, bitrate = 0, speed = 0;
        Matcher m = FIELD.matcher(line);
        while (m.find()) {
            String v = m.group(2);
            switch (m.group(1)) {
                case "frame": frame = (int) number(v); break;
                case "fps": fps = (float) number(v); break;
                case "q": q = (float) number(v); break;
                case "time": time = millis(v); break;
                case "bitrate": bitrate = number(v.replace("kbits/s", "")); break;
                case "speed": speed = number(v.replace("x", "")); break;
                // Size is rebuilt from the printed kB figure, so it is rounded to whole kB times
                // 1024, for example size=256kB gives 262144; ffmpeg-kit passes ffmpeg's byte
                // count.
                default: size = (long) (number(v.replace("kB", "")) * 1024);
            }
        }
        return new Statistics(sessionId, frame, fps, q, size, time, bitrate, speed);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0; // N/A
        }
    }

    private static double millis(String hms) {
        String[] p = hms.replace("-", "").split(":");
        if (p.length != 3) return 0;
        double ms = (number(p[0]) * 3600 + number(p[1]) * 60 + number(p[2])) * 1000;
        return hms.startsWith("-") ? -ms : ms;
    }

    /**
     * Only the frame number and time have getters here; ffmpeg-kit's Statistics also has getters
     * for fps, quality, size, bitrate and speed.
     */
    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    public double getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "Statistics{sessionId=" + sessionId + ", videoFrameNumber=" + videoFrameNumber + ", videoFps=" + videoFps
                + ", videoQuality=" + videoQuality + ", size=" + size + ", time=" + time + ", bitrate=" + bitrate
                + ", speed=" + speed + "}";
    }
}
