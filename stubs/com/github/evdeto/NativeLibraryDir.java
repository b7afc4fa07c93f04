// Stand-in for the app's native library folder (ApplicationInfo.nativeLibraryDir, where the installer unpacks the
// APK's libgifsicle.so, which EvdetoCompressor runs as a program): under Robolectric there is none, so a folder is
// made whose libgifsicle.so is Debian's gifsicle, and the app's ApplicationInfo names it. Called before that runs.
package com.github.evdeto;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class NativeLibraryDir {
    private NativeLibraryDir() {
    }

    public static void install(Context context) throws IOException {
        File dir = new File(context.getFilesDir().getParentFile(), "lib");
        Path gifsicle = dir.toPath().resolve("libgifsicle.so");
        Files.createDirectories(dir.toPath());
        if (!Files.exists(gifsicle, LinkOption.NOFOLLOW_LINKS)) {
            Files.createSymbolicLink(gifsicle, Paths.get("/usr/bin/gifsicle"));
        }
        context.getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
    }
}
