// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, retired, not on Maven Central): the called members, running Debian's ffmpeg
// (/usr/bin/ffmpeg) as a process with the session's arguments.
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FFmpegKitConfig {
    private static final Map<Long, Process> processes = new ConcurrentHashMap<>();
    private static final Set<String> safCopies = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private static final AtomicInteger safIds = new AtomicInteger();

    public static LogRedirectionStrategy getLogRedirectionStrategy() {
        return LogRedirectionStrategy.PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED;
    }

    /** Runs the session on the calling thread; its logs and statistics callbacks see each line ffmpeg prints. */
    public static void ffmpegExecute(FFmpegSession session) {
        session.startRunning();
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        Collections.addAll(command, session.getArguments());
        try {
            Process process = new ProcessBuilder(command)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            processes.put(session.getSessionId(), process);
            // ffmpeg ends its progress lines with '\r' and the others with '\n'
            Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            for (int c; (c = err.read()) != -1; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    session.addLog(line.toString());
                    line.setLength(0);
                }
            }
            if (line.length() > 0) session.addLog(line.toString());
            session.complete(new ReturnCode(process.waitFor()));
        } catch (Exception e) {
            session.fail(e);
        } finally {
            processes.remove(session.getSessionId());
            for (String argument : session.getArguments()) {
                if (safCopies.remove(argument)) new File(argument).delete();
            }
        }
    }

    /** Stops the running session: ffmpeg ends on SIGTERM with 255, ReturnCode.CANCEL. */
    public static void nativeFFmpegCancel(long sessionId) {
        Process process = processes.get(sessionId);
        if (process != null) process.destroy();
    }

    /**
     * The real library hands ffmpeg a file descriptor of the Uri ("saf:…"); a separate ffmpeg process can't share
     * it, so the content is read through the ContentResolver into a cache file, removed after the session using it.
     */
    public static String getSafParameterForRead(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        String extension = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.') + 1)
                : MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File copy = new File(new File(context.getCacheDir(), "ffmpegkit"),
                "saf_" + safIds.incrementAndGet() + (extension == null ? "" : "." + extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            copy.getParentFile().mkdirs();
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            String message = "Failed to obtain r parcelFileDescriptor for " + uri + ".";
            android.util.Log.e("ffmpeg-kit", message, e);
            throw new IllegalArgumentException(message, e);
        }
        safCopies.add(copy.getAbsolutePath());
        return copy.getAbsolutePath();
    }
}
