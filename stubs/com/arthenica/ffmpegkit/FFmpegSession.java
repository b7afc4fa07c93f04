// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, retired, not on Maven Central): the called members, running Debian's ffmpeg.
package com.arthenica.ffmpegkit;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** One ffmpeg run: its arguments, callbacks, state, return code and the lines ffmpeg printed. */
public class FFmpegSession {
    private static final AtomicLong sessionIds = new AtomicLong(3000);

    private final long sessionId = sessionIds.incrementAndGet();
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private final LogRedirectionStrategy logRedirectionStrategy;
    private final List<Log> logs = new ArrayList<>();
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    public FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback,
                         StatisticsCallback statisticsCallback, LogRedirectionStrategy logRedirectionStrategy) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
        this.logRedirectionStrategy = logRedirectionStrategy;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    /** All that ffmpeg printed, line by line. */
    public String getOutput() {
        StringBuilder out = new StringBuilder();
        synchronized (logs) {
            for (Log log : logs) out.append(log.getMessage()).append('\n');
        }
        return out.toString();
    }

    void startRunning() {
        state = SessionState.RUNNING;
    }

    void addLog(String line) {
        Log log = new Log(sessionId, line);
        synchronized (logs) {
            logs.add(log);
        }
        if (logCallback != null) logCallback.apply(log);
        if (logRedirectionStrategy == LogRedirectionStrategy.ALWAYS_PRINT_LOGS
                || (logCallback == null && logRedirectionStrategy != LogRedirectionStrategy.NEVER_PRINT_LOGS)) {
            android.util.Log.d("ffmpeg-kit", line);
        }
        // Statistics here come only from parsing each printed line and are handed to the callback
        // without being kept; ffmpeg-kit gets them from its native code and also stores them on
        // the session.
        Statistics statistics = Statistics.parse(sessionId, line);
        if (statistics != null && statisticsCallback != null) statisticsCallback.apply(statistics);
    }

    void complete(ReturnCode returnCode) {
        this.returnCode = returnCode;
        state = SessionState.COMPLETED;
    }

    void fail(Exception e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        failStackTrace = trace.toString();
        state = SessionState.FAILED;
    }
}
