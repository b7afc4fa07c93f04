/*
 * Shows a strip of video frames with a chosen range and a play cursor, and lets the user drag
 * either range edge or the cursor. setFrameHandler and setDuration each start a background thread
 * that fills the ten frame cells through the FrameHandler and redraws after each frame. onDraw
 * crops each loaded frame into its cell, then draws the dimming masks, the handles and the cursor
 * at positions taken from the three progress fields. onTouchEvent decides at ACTION_DOWN which of
 * the three a gesture moves, updates the fields and the listener during ACTION_MOVE, and reports
 * the cursor at ACTION_UP or ACTION_CANCEL.
 */
package com.github.daldeno.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip of frames of a video or GIF with a left and a right handle choosing a range, and a
 * play cursor inside it. Progress values are fractions of the duration, 0..1. Dragging a handle
 * moves the cursor with it; lifting the finger reports the cursor.
 */
public class VideoRangeSeekBar extends View {

    public interface VideoRangeSeekBarListener {
        /** The finger is lifted; progress is the play cursor. */
        void onProgressChanged(float progress);

        /** The left handle moves. */
        void onStartProgressChanged(float progress);

        /** The right handle moves. */
        void onEndProgressChanged(float progress);
    }

    /**
     * The setters clamp these to 0..1. Dragging keeps left at or below right and keeps the cursor
     * between them; direct writes get neither rule.
     */
    public float mLeftProgress = 0f;
    public float mRightProgress = 1f;
    public float mPlayProgress = 0f;

    private FrameHandler frameHandler;
    private long duration;
    private VideoRangeSeekBarListener listener;

    /**
     * Cell i holds the frame at duration * i / 10 ms. For example, 5000 ms gives 0, 500, …, 4500.
     */
    private final Bitmap[] frames = new Bitmap[10];
    private Thread frameThread;

    private final Paint framePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The handle width is also the inset on each side of the track, so handles at 0 and 1 fit
     * inside the view.
     */
    private final float handleWidth;

    /**
     * The gesture target is chosen once at ACTION_DOWN and kept until ACTION_UP or ACTION_CANCEL.
     */
    private static final int DRAG_NONE = 0, DRAG_LEFT = 1, DRAG_RIGHT = 2, DRAG_PLAY = 3;
    private int dragging = DRAG_NONE;

    public VideoRangeSeekBar(Context context) {
        this(context, null);
    }

    public VideoRangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        handleWidth = 12 * density;
        // A semi-transparent black dims the frames outside the range.
        maskPaint.setColor(0x99000000);
        handlePaint.setColor(Color.WHITE);
        cursorPaint.setColor(Color.YELLOW);
        cursorPaint.setStrokeWidth(2 * density);
    }

    public float getLeftProgress() {
        return mLeftProgress;
    }

    public void setLeftProgress(float progress) {
        mLeftProgress = clamp(progress);
        invalidate();
    }

    public float getRightProgress() {
        return mRightProgress;
    }

    public void setRightProgress(float progress) {
        mRightProgress = clamp(progress);
        invalidate();
    }

    public float getPlayProgress() {
        return mPlayProgress;
    }

    public void setPlayProgress(float progress) {
        mPlayProgress = clamp(progress);
        invalidate();
    }

    public FrameHandler getFrameHandler() {
        return frameHandler;
    }

    /** The source of the strip's frames; they are read again for the new source. */
    public void setFrameHandler(FrameHandler handler) {
        frameHandler = handler;
        loadFrames();
    }

    public long getDuration() {
        return duration;
    }

    /** Duration in milliseconds; frames are taken at even steps of it. */
    public void setDuration(long durationMs) {
        duration = durationMs;
        loadFrames();
    }

    public void setOnVideoRangeSeekBarListener(VideoRangeSeekBarListener l) {
        listener = l;
    }

    /** Back to the whole range with the cursor at the start. */
    public void reset() {
        mLeftProgress = 0f;
        mRightProgress = 1f;
        mPlayProgress = 0f;
        invalidate();
    }

    /** Stops reading frames and releases the frame source. */
    public void release() {
        if (frameThread != null) frameThread.interrupt();
        if (frameHandler != null) frameHandler.onDestroy();
        frameHandler = null;
    }

    private void loadFrames() {
        // The thread works from these copies, so a later setter call does not change a load
        // already running.
        final FrameHandler handler = frameHandler;
        final long total = duration;
        synchronized (frames) {
            // The old thread checks its interrupt flag inside this same lock before each store, so
            // after this interrupt it stores nothing more.
            if (frameThread != null) frameThread.interrupt();
        }
        // Without a source or a positive duration no thread starts, and cells already filled keep
        // their bitmaps.
        if (handler == null || total <= 0) return;
        frameThread = new Thread(() -> {
            for (int i = 0; i < frames.length && !Thread.currentThread().isInterrupted(); i++) {
                // A handler that is not ready ends the load, and nothing retries it.
                if (!handler.isReady()) return;
                // The long product is taken before dividing, so times are whole milliseconds.
                Bitmap frame = handler.getFrame(total * i / frames.length);
                synchronized (frames) {
                    if (Thread.currentThread().isInterrupted()) return;
                    frames[i] = frame;
                }
                // postInvalidate is used because this runs off the UI thread; cells appear one by
                // one as they load.
                postInvalidate();
            }
        }, "VideoRangeSeekBar-frames");
        frameThread.start();
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    private float trackLeft() {
        return handleWidth;
    }

    private float trackWidth() {
        // The minimum of 1 keeps the divisions in onDraw and onTouchEvent finite when the view is
        // narrower than two handles.
        return Math.max(1f, getWidth() - 2 * handleWidth);
    }

    private float xOf(float progress) {
        // For example, with handleWidth 24 and view width 1048 the track is 1000, so progress 0.25
        // gives x = 274.
        return trackLeft() + progress * trackWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float cellWidth = trackWidth() / frames.length;
        Rect src = new Rect();
        RectF dst = new RectF();
        for (int i = 0; i < frames.length; i++) {
            Bitmap frame = frames[i];
            if (frame == null || frame.isRecycled()) continue;
            // centre crop of each frame into its cell
            float scale = Math.max(cellWidth / frame.getWidth(), h / frame.getHeight());
            // For example, a 100×100 cell and a 1920×1080 frame give scale 100/1080. The source is
            // then 1080×1080 starting at sx 420, sy 0.
            int sw = (int) (cellWidth / scale), sh = (int) (h / scale);
            int sx = (frame.getWidth() - sw) / 2, sy = (frame.getHeight() - sh) / 2;
            src.set(sx, sy, sx + sw, sy + sh);
            dst.set(trackLeft() + i * cellWidth, 0, trackLeft() + (i + 1) * cellWidth, h);
            canvas.drawBitmap(frame, src, dst, framePaint);
        }
        float left = xOf(mLeftProgress), right = xOf(mRightProgress);
        canvas.drawRect(trackLeft(), 0, left, h, maskPaint);
        canvas.drawRect(right, 0, trackLeft() + trackWidth(), h, maskPaint);
        // Each handle lies just outside its range edge: the left one to the left of the edge and
        // the right one to the right.
        canvas.drawRect(left - handleWidth, 0, left, h, handlePaint);
        canvas.drawRect(right, 0, right + handleWidth, h, handlePaint);
        float play = xOf(mPlayProgress);
        canvas.drawLine(play, 0, play, h, cursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch x is mapped to track progress and clamped, so dragging past an end pins the
        // value at 0 or 1.
        float progress = clamp((event.getX() - trackLeft()) / trackWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                // Each handle's centre is half a handle outside its edge, and a touch within one
                // handle width grabs it. The left handle is tested first, so it wins when the two
                // overlap. Any other touch targets the cursor, which first moves on ACTION_MOVE.
                if (Math.abs(x - (xOf(mLeftProgress) - handleWidth / 2)) <= handleWidth) {
                    dragging = DRAG_LEFT;
                } else if (Math.abs(x - (xOf(mRightProgress) + handleWidth / 2)) <= handleWidth) {
                    dragging = DRAG_RIGHT;
                } else {
                    dragging = DRAG_PLAY;
                }
                // Stops parent views such as scroll containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging == DRAG_LEFT) {
                    // Dragging a handle puts the cursor on that handle.
                    mLeftProgress = Math.min(progress, mRightProgress);
                    mPlayProgress = mLeftProgress;
                    if (listener != null) listener.onStartProgressChanged(mLeftProgress);
                } else if (dragging == DRAG_RIGHT) {
                    mRightProgress = Math.max(progress, mLeftProgress);
                    mPlayProgress = mRightProgress;
                    if (listener != null) listener.onEndProgressChanged(mRightProgress);
                } else if (dragging == DRAG_PLAY) {
                    // The cursor is kept within the current range.
                    mPlayProgress = Math.max(mLeftProgress, Math.min(progress, mRightProgress));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The cursor is reported only when this view saw the gesture's ACTION_DOWN.
                if (dragging != DRAG_NONE && listener != null) listener.onProgressChanged(mPlayProgress);
                dragging = DRAG_NONE;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
