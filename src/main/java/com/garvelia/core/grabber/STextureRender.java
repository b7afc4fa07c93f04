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
    public static void checkGlError(String operation) {
        int error = GLES20.glGetError();
        if (error != 0) {
            Log.e("VideoFrameGrabber", operation + ": glError " + error);
            throw new RuntimeException(operation + ": glError " + error);
        }
    }

    public static void checkLocation(int location, String label) {
        // Negative means the name was not found; 0 is a valid location.
        if (location >= 0) {
            return;
        }
        throw new RuntimeException("Unable to locate '" + label + "' in program");
    }

    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        // Checked before setting the source so a failed create is caught early.
        checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // On compile failure the shader is deleted and 0 is returned, so callers must test for 0.
        if (compiled[0] == 0) {
            Log.e("VideoFrameGrabber", "Could not compile shader " + shaderType + ":");
            Log.e("VideoFrameGrabber", " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
