/*
 * Plain holder for the codec frame sizes, the planar flag and the scratch buffer that encode fills
 * and getNv21Frame reads.
 */
package com.garvelia.core.mp4;

public class NV21Convertor {
    public byte[] outputBuffer;
    public int frameSize;
    public boolean planar;
    public int width, height;
    public int bufferHeight;
    public int bufferWidth;
}
