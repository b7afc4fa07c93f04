// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, retired, not on Maven Central): the called members, running Debian's ffmpeg.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
