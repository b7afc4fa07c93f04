// Stand-in for libevdeto_native.so, the native side of com.github.evdeto.Evdeto (gifsicle behind JNI, not in src and
// not loadable here): the same calls, handed on to Debian's gifsicle (/usr/bin/gifsicle) with the same options.
package com.github.evdeto;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

final class EvdetoNative {
    private EvdetoNative() {
    }

    static EvdetoResult nativeCompress(int optimizeLevel, int lossy, int colors, double scale, boolean careful,
                                       boolean noExtensions, String inputPath, String outputPath,
                                       ProgressListener progressCallback) {
        int frames = frameCount(new File(inputPath));
        // the listener answers true to stop
        if (progressCallback != null && progressCallback.onProgress(0, frames)) {
            return new EvdetoResult(false, -1, "cancelled");
        }
        List<String> args = new ArrayList<>();
        if (optimizeLevel > 0) args.add("-O" + Math.min(optimizeLevel, 3));
        if (lossy > 0) args.add("--lossy=" + lossy);
        if (colors >= 2 && colors < 256) args.add("--colors=" + colors);
        if (scale > 0 && scale != 1.0) args.add("--scale=" + scale);
        if (careful) args.add("--careful");
        if (noExtensions) args.add("--no-extensions");
        args.add(inputPath);
        args.add("-o");
        args.add(outputPath);
        EvdetoResult result = gifsicle(args);
        if (result.getSuccess() && progressCallback != null) progressCallback.onProgress(frames, frames);
        return result;
    }

    static EvdetoMemoryResult nativeCompressMemory(int optimizeLevel, int lossy, int colors, double scale,
                                                   boolean careful, boolean noExtensions, byte[] data,
                                                   ProgressListener progressCallback) {
        File in = null, out = null;
        try {
            in = File.createTempFile("evdeto", ".gif");
            out = File.createTempFile("evdeto", ".gif");
            Files.write(in.toPath(), data);
            EvdetoResult result = nativeCompress(optimizeLevel, lossy, colors, scale, careful, noExtensions,
                    in.getPath(), out.getPath(), progressCallback);
            return new EvdetoMemoryResult(result.getSuccess(), result.getCode(), result.getMessage(),
                    result.getSuccess() ? Files.readAllBytes(out.toPath()) : null);
        } catch (IOException e) {
            return new EvdetoMemoryResult(false, -1, String.valueOf(e.getMessage()), null);
        } finally {
            if (in != null) in.delete();
            if (out != null) out.delete();
        }
    }

    /** argv as a command line: its first entry is the program's name. */
    static EvdetoResult nativeRun(String[] args) {
        return gifsicle(Arrays.asList(args).subList(Math.min(1, args.length), args.length));
    }

    static String version() {
        return upstreamVersion();
    }

    static String upstreamVersion() {
        EvdetoResult result = gifsicle(List.of("--version"));
        return result.getMessage().split("\n")[0].replaceAll("[^0-9.]", "");
    }

    private static EvdetoResult gifsicle(List<String> args) {
        List<String> command = new ArrayList<>();
        command.add("gifsicle");
        command.addAll(args);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output;
            try (InputStream in = process.getInputStream()) {
                output = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            int code = process.waitFor();
            return new EvdetoResult(code == 0, code, output);
        } catch (IOException | InterruptedException e) {
            return new EvdetoResult(false, -1, String.valueOf(e.getMessage()));
        }
    }

    private static int frameCount(File gif) {
        try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            int frames = reader.getNumImages(true);
            reader.dispose();
            return frames;
        } catch (Exception e) {
            return 0;
        }
    }
}
