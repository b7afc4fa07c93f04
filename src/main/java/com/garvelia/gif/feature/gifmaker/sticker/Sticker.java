/*
 * Base for stickers shown over a range of frames. Each has a transform matrix, flip flags and
 * preallocated point buffers, and subclasses supply drawing and size. getBoundPoints gives the
 * sticker's four untransformed corners, reordered by the flip flags. getCurrentMatrix picks the
 * matrix for a frame: the sticker's own matrix when rendering or for a negative index. Otherwise
 * it uses one cached in KeyframeManager.stickerKeys, or builds one from the neighboring keyframes
 * and caches it.
 */
package com.garvelia.gif.feature.gifmaker.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.lorretec.LogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import kotlin.Pair;

public abstract class Sticker {

    public int startFrame;
    public int endFrame;
    public boolean visible = true;
    public final float[] matrixValues = new float[9];

    /**
     * Paired with a frame index, this is the key into the shared matrix cache.
     */
    public final long id;
    public final float[] polygonPoints = new float[8];
    public final float[] centerPoint = new float[2];
    public final float[] mappedPoints = new float[8];
    public final float[] dstPoints = new float[8];
    public final RectF bounds = new RectF();
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    public Sticker(long id, int startFrame, int endFrame) {
        this.id = id;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    /**
     * The caller must pass at least 8 floats, filled as x,y pairs for four corners. Unflipped, the
     * order is (0,0), (w,0), (0,h), (w,h). Each flip swaps the coordinate on that axis. For
     * example, width 100 and height 50 flipped horizontally gives (100,0), (0,0), (100,50),
     * (0,50).
     */
    public final void getBoundPoints(float[] points) {
        if (flippedHorizontally) {
            if (flippedVertically) {
                points[0] = getWidth();
                points[1] = getHeight();
                points[2] = 0;
                points[3] = getHeight();
                points[4] = getWidth();
                points[5] = 0;
                points[6] = 0;
                points[7] = 0;
            } else {
                points[0] = getWidth();
                points[1] = 0;
                points[2] = 0;
                points[3] = 0;
                points[4] = getWidth();
                points[5] = getHeight();
                points[6] = 0;
                points[7] = getHeight();
            }
        } else {
            if (flippedVertically) {
                points[0] = 0;
                points[1] = getHeight();
                points[2] = getWidth();
                points[3] = getHeight();
                points[4] = 0;
                points[5] = 0;
                points[6] = getWidth();
                points[7] = 0;
            } else {
                points[0] = 0;
                points[1] = 0;
                points[2] = getWidth();
                points[3] = 0;
                points[4] = 0;
                points[5] = getHeight();
                points[6] = getWidth();
                points[7] = getHeight();
            }
        }
    }

    public final Matrix getCurrentMatrix(int frameIndex,boolean isRender) {
        // Rendering, or a negative index, bypasses keyframes and the cache entirely.
        if(isRender || frameIndex < 0){
            return this.matrix;
        }
        Matrix dynamicMatrix = KeyframeManager.stickerKeys.get(new Pair<>(this.id, frameIndex));
        if(dynamicMatrix == null){
            // The two scans below return true neighbors only if this list is ordered by ascending
            // frame index.
            List<MatrixKeyframe> keyframes = KeyframeManager.getKeyframes(this.id);
            if (!keyframes.isEmpty()) {
                // 1. find the closest keyframe before and after the index
                MatrixKeyframe startKeyframe = null;
                // Scanning from the end finds the last keyframe at or before the frame.
                for (int j = keyframes.size() - 1; j >= 0; j--) {
                    if (keyframes.get(j).getFrameIndex() <= frameIndex) {
                        startKeyframe = keyframes.get(j);
                        break;
                    }
                }

                MatrixKeyframe endKeyframe = null;
                // Scanning from the start finds the first keyframe at or after the frame.
                for (int i = 0; i < keyframes.size(); i++) {
                    if (keyframes.get(i).getFrameIndex() >= frameIndex) {
                        endKeyframe = keyframes.get(i);
                        break;
                    }
                }

                // 2. interpolate between the two neighbor keyframe
                if (startKeyframe == null) {
                    // The frame lies before every keyframe, so it takes the first keyframe's
                    // matrix unchanged.
                    dynamicMatrix = endKeyframe != null ? endKeyframe.toMatrix() : null;
                } else if (endKeyframe == null) {
                    // The frame lies after every keyframe, so the last keyframe's matrix holds.
                    dynamicMatrix = startKeyframe.toMatrix();
                } else {
                    // Both searches return the same frame index only when a keyframe sits exactly
                    // on this frame.
                    if (startKeyframe.getFrameIndex() == endKeyframe.getFrameIndex()) {
                        dynamicMatrix = startKeyframe.toMatrix();
                    } else {
                        // if not equal, we lerp the matrix values
                        float frameIndexRatio = frameIndex - startKeyframe.getFrameIndex();
                        // This is the fraction of the way from start to end. With keyframes at 10
                        // and 20 and frame 15, it is (15 - 10) / (20 - 10) = 0.5.
                        frameIndexRatio = frameIndexRatio / (endKeyframe.getFrameIndex() - startKeyframe.getFrameIndex());

                        final float[] dstValues = new float[9];
                        final List<Float> startMatrixValues = startKeyframe.getMatrixValues();
                        final List<Float> endMatrixValues = endKeyframe.getMatrixValues();
                        for (int i = 0; i < 9; i++) {
                            float startMatrixValue = startMatrixValues.get(i);
                            float endMatrixValue = endMatrixValues.get(i);

                            // Each of the nine entries is blended on its own. At ratio 0.5, an
                            // entry going from 1 to 2 becomes 1.5.
                            dstValues[i] = startMatrixValue + (endMatrixValue - startMatrixValue) * frameIndexRatio;
                        }
                        dynamicMatrix = new Matrix();
                        dynamicMatrix.setValues(dstValues);
                    }
                }
                if(dynamicMatrix != null){
                    // Later calls for the same sticker and frame return this matrix without
                    // searching again, and this method never removes entries.
                    KeyframeManager.stickerKeys.put(new Pair<>(this.id, frameIndex), dynamicMatrix);
                }
            }
        }

        if(dynamicMatrix != null){
            LogUtils.log("getCurrentMatrix daymic matrix: "+dynamicMatrix.toString());
        }else{
            // With no cached matrix and no keyframes, the sticker's own matrix is used.
            return this.matrix;
        }

        return dynamicMatrix;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {
    }
}
