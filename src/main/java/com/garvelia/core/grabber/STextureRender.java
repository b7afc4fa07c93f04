package com.garvelia.core.grabber;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;


public class STextureRender {
    public FloatBuffer vertexBuffer;
    public float[] mvpMatrix;
    public float[] stMatrix;
    public int mvpMatrixHandle;
    public int positionHandle;
    public int textureHandle;
    public int textureId;
    public int programHandle;
    public int stMatrixHandle;

    /**
     * Any non-zero error is logged under VideoFrameGrabber, then thrown.
     */
    public static void checkGlError(String str) {
        int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            Log.e("VideoFrameGrabber", str + ": glError " + glGetError);
            throw new RuntimeException(str + ": glError " + glGetError);
        }
    }

    public static void checkLocation(int i, String str) {
        // Negative means the name was not found; 0 is a valid location.
        if (i >= 0) {
            return;
        }
        throw new RuntimeException("Unable to locate '" + str + "' in program");
    }

    public static int loadShader(int i, String str) {
        int glCreateShader = GLES20.glCreateShader(i);
        // Checked before setting the source so a failed create is caught early.
        checkGlError("glCreateShader type=" + i);
        GLES20.glShaderSource(glCreateShader, str);
        GLES20.glCompileShader(glCreateShader);
        int[] iArr = new int[1];
        GLES20.glGetShaderiv(glCreateShader, GLES20.GL_COMPILE_STATUS, iArr, 0);
        // On compile failure the shader is deleted and 0 is returned, so callers must test for 0.
        if (iArr[0] == 0) {
            Log.e("VideoFrameGrabber", "Could not compile shader " + i + ":");
            Log.e("VideoFrameGrabber", " " + GLES20.glGetShaderInfoLog(glCreateShader));
            GLES20.glDeleteShader(glCreateShader);
            return 0;
        }
        return glCreateShader;
    }
}
