/*
 * Stand-in for jp.co.cyberagent.android:gpuimage's base GPUImageFilter (a GL shader that draws the
 * image unchanged); with the GPUImage stand-in nothing is drawn through GL.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    public GPUImageFilter() {
    }
}
