// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, retired, not on Maven Central): the called members, running Debian's ffmpeg.
// The code only names this type (in a completion callback); nothing creates or runs one.
package com.arthenica.ffmpegkit;

public class FFprobeSession {
}
