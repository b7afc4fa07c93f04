// Stand-in for android-ndk-gif's encoder (com.waynejo:androidndkgif, a native library, not on Maven Central): the called
// members, encoding with the JDK's GIF writer (javax.imageio): one frame per call with its delay, looping for ever.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * Frames go through init, then encodeFrame once per frame, then close, which ends the GIF sequence
 * and frees the writer. encodeFrame returns false before init, after close or on a write error.
 * The delay is stored in hundredths of a second and truncated, so 95 ms becomes 9 (90 ms). A
 * bitmap larger than the frame is cropped to the frame.
 */
public class GifEncoder {
    private static final String FORMAT = "javax_imageio_gif_image_1.0";

    private int width, height;
    private ImageWriter writer;
    private ImageOutputStream output;
    private boolean first;

    public void init(int width, int height, String path) throws FileNotFoundException {
        try {
            File file = new File(path);
            file.delete();
            output = ImageIO.createImageOutputStream(file);
            if (output == null) throw new IOException("can't write");
            writer = ImageIO.getImageWritersByFormatName("gif").next();
            writer.setOutput(output);
            writer.prepareWriteSequence(null);
        } catch (IOException e) {
            throw new FileNotFoundException(path + ": " + e.getMessage());
        }
        this.width = width;
        this.height = height;
        first = true;
    }

    /** Adds the bitmap (drawn at the top left of the width × height frame) shown for delayMs. */
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (writer == null) return false;
        int w = Math.min(width, bitmap.getWidth()), h = Math.min(height, bitmap.getHeight());
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        try {
            IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
            IIOMetadataNode tree = (IIOMetadataNode) metadata.getAsTree(FORMAT);
            IIOMetadataNode control = (IIOMetadataNode) tree.getElementsByTagName("GraphicControlExtension").item(0);
            control.setAttribute("disposalMethod", "restoreToBackgroundColor");
            control.setAttribute("delayTime", String.valueOf(delayMs / 10));
            if (first) {
                IIOMetadataNode extensions = new IIOMetadataNode("ApplicationExtensions");
                IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                loop.setAttribute("applicationID", "NETSCAPE");
                loop.setAttribute("authenticationCode", "2.0");
                loop.setUserObject(new byte[]{1, 0, 0});
                extensions.appendChild(loop);
                tree.appendChild(extensions);
            }
            metadata.setFromTree(FORMAT, tree);
            writer.writeToSequence(new IIOImage(image, null, metadata), null);
            first = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void close() {
        if (writer == null) return;
        try {
            writer.endWriteSequence();
            output.close();
        } catch (IOException ignored) {
            // the file stays as far as it was written
        }
        writer.dispose();
        writer = null;
    }
}
