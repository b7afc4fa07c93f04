// Stand-in for android-gif-drawable (pl.droidsonroids.gif; served, but its decoder is a native library that can't load on
// the JVM): the called members, decoding with the JDK's GIF reader (javax.imageio) into android.graphics.Bitmap.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

/** Decodes a GIF frame by frame, composing each frame over the ones before it as its disposal method says. */
public class GifDecoder {
    private static final String FORMAT = "javax_imageio_gif_image_1.0";

    private final ImageReader reader;
    private final long sourceLength;
    private final int screenWidth, screenHeight, sampleSize;
    private final int[] left, top, frameWidth, frameHeight, disposal, durations;
    /** Times the animation plays (NETSCAPE2.0 extension); 0 is for ever, 1 when the GIF doesn't say. */
    final int loopCount;
    private int[] canvas, previous;
    private int current = -1;

    public GifDecoder(InputSource inputSource) throws IOException {
        this(inputSource, null);
    }

    public GifDecoder(InputSource inputSource, GifOptions options) throws IOException {
        byte[] data = inputSource.read();
        sourceLength = data.length;
        sampleSize = options == null ? 1 : options.inSampleSize;
        reader = ImageIO.getImageReadersByFormatName("gif").next();
        try {
            reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(data)));
            Node screen = child(reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
            int frames = reader.getNumImages(true);
            if (frames == 0) throw new IOException("No frames");
            left = new int[frames];
            top = new int[frames];
            frameWidth = new int[frames];
            frameHeight = new int[frames];
            disposal = new int[frames];
            durations = new int[frames];
            int width = screen == null ? 0 : attribute(screen, "logicalScreenWidth");
            int height = screen == null ? 0 : attribute(screen, "logicalScreenHeight");
            for (int i = 0; i < frames; i++) {
                Node tree = reader.getImageMetadata(i).getAsTree(FORMAT);
                Node descriptor = child(tree, "ImageDescriptor");
                left[i] = attribute(descriptor, "imageLeftPosition");
                top[i] = attribute(descriptor, "imageTopPosition");
                frameWidth[i] = attribute(descriptor, "imageWidth");
                frameHeight[i] = attribute(descriptor, "imageHeight");
                width = Math.max(width, left[i] + frameWidth[i]);
                height = Math.max(height, top[i] + frameHeight[i]);
                Node control = child(tree, "GraphicControlExtension");
                String method = control == null ? "none" : control.getAttributes().getNamedItem("disposalMethod").getNodeValue();
                disposal[i] = Arrays.asList("none", "doNotDispose", "restoreToBackgroundColor", "restoreToPrevious").indexOf(method);
                // delays of 0 or 10 ms play as 100 ms, as browsers and the native decoder do
                int delay = control == null ? 0 : attribute(control, "delayTime") * 10;
                durations[i] = delay <= 10 ? 100 : delay;
            }
            loopCount = loopCount(reader.getImageMetadata(0).getAsTree(FORMAT));
            screenWidth = width;
            screenHeight = height;
        } catch (IOException | RuntimeException e) {
            reader.dispose();
            throw new GifIOException("Data is not a valid GIF: " + e.getMessage(), e);
        }
        canvas = new int[screenWidth * screenHeight];
    }

    private static int loopCount(Node tree) {
        Node extensions = child(tree, "ApplicationExtensions");
        for (Node e = extensions == null ? null : extensions.getFirstChild(); e != null; e = e.getNextSibling()) {
            byte[] data = (byte[]) ((IIOMetadataNode) e).getUserObject();
            if ("NETSCAPE".equals(e.getAttributes().getNamedItem("applicationID").getNodeValue()) && data != null && data.length >= 3) {
                return (data[1] & 0xff) | (data[2] & 0xff) << 8;
            }
        }
        return 1;
    }

    private static Node child(Node node, String name) {
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeName().equals(name)) return c;
        }
        return null;
    }

    private static int attribute(Node node, String name) {
        NamedNodeMap attributes = node.getAttributes();
        return Integer.parseInt(attributes.getNamedItem(name).getNodeValue());
    }

    public long getSourceLength() {
        return sourceLength;
    }

    public int getFrameDuration(int index) {
        return durations[index];
    }

    public int getDuration() {
        int sum = 0;
        for (int d : durations) sum += d;
        return sum;
    }

    public int getWidth() {
        return screenWidth / sampleSize;
    }

    public int getHeight() {
        return screenHeight / sampleSize;
    }

    public int getNumberOfFrames() {
        return durations.length;
    }

    /** Renders the frame shown at this time (ms from the start) into the bitmap. */
    public void seekToTime(int position, Bitmap buffer) {
        int index = 0;
        int end = durations[0];
        while (end <= position && index < durations.length - 1) end += durations[++index];
        seekToFrame(index, buffer);
    }

    /** Renders this frame, as it shows after the ones before it, into the bitmap. */
    public void seekToFrame(int index, Bitmap buffer) {
        // The bitmap is not checked here, and only what setPixels checks for itself applies; the
        // library's decoder rejects a recycled bitmap, one smaller than the GIF or one not in
        // ARGB_8888 with IllegalArgumentException.
        if (index < 0 || index >= durations.length) throw new IndexOutOfBoundsException("Frame index is out of bounds");
        if (index < current) current = -1;
        try {
            while (current < index) {
                if (current < 0) {
                    Arrays.fill(canvas, 0);
                } else if (disposal[current] == 2) {
                    fill(current);
                } else if (disposal[current] == 3 && previous != null) {
                    System.arraycopy(previous, 0, canvas, 0, canvas.length);
                }
                current++;
                draw(current);
            }
        } catch (IOException e) {
            current = -1;
            throw new IllegalStateException(e);
        }
        int width = getWidth(), height = getHeight();
        int[] pixels = canvas;
        if (sampleSize > 1) {
            pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) pixels[y * width + x] = canvas[y * sampleSize * screenWidth + x * sampleSize];
            }
        }
        buffer.setPixels(pixels, 0, sampleSize > 1 ? width : screenWidth, 0, 0, width, height);
    }

    private void fill(int index) {
        int from = Math.max(0, left[index]), to = Math.min(screenWidth, left[index] + frameWidth[index]);
        for (int y = Math.max(0, top[index]); y < Math.min(screenHeight, top[index] + frameHeight[index]); y++) {
            if (from < to) Arrays.fill(canvas, y * screenWidth + from, y * screenWidth + to, 0);
        }
    }

    private void draw(int index) throws IOException {
        if (disposal[index] == 3) {
            if (previous == null) previous = new int[canvas.length];
            System.arraycopy(canvas, 0, previous, 0, canvas.length);
        }
        BufferedImage frame = reader.read(index);
        int w = frame.getWidth(), h = frame.getHeight();
        int[] argb = frame.getRGB(0, 0, w, h, null, 0, w);
        for (int y = 0; y < h; y++) {
            int sy = top[index] + y;
            if (sy < 0 || sy >= screenHeight) continue;
            for (int x = 0; x < w; x++) {
                int sx = left[index] + x;
                int pixel = argb[y * w + x];
                if (sx >= 0 && sx < screenWidth && (pixel >>> 24) != 0) canvas[sy * screenWidth + sx] = pixel;
            }
        }
    }

    public void recycle() {
        reader.dispose();
        canvas = null;
        previous = null;
    }
}
