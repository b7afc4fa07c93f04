// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, retired, not on Maven Central): the called members, running Debian's ffmpeg.
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    /** Runs ffmpeg with these arguments on the calling thread. */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments, null, null, null, FFmpegKitConfig.getLogRedirectionStrategy());
        FFmpegKitConfig.ffmpegExecute(session);
        return session;
    }
}
