/*
 * Decides which entries a FileFilter listing keeps. Indexes 0 and 1 accept regular files with a
 * case-sensitive .json ending. Every other index accepts regular files ending in .ttf or .otf in
 * any letter case. Directories are rejected by each index.
 */
package unnamed;

import com.garvelia.common.addtext.template.TextTemplateStyleManager;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

public final class ResourceFileFilter implements FileFilter {
    public final int index;

    public ResourceFileFilter(int index) {
        this.index = index;
    }

    @Override
    public final boolean accept(File file) {
        int index = this.index;
        boolean accepted = false;
        switch (index) {
            case 0:
                // getJson is called once for each checked file, and its result is dropped before
                // the name test.
                TextTemplateStyleManager.INSTANCE.getJson();
                if (file.isFile()) {
                    String fileName = file.getName();
                    // getClass on the name throws NullPointerException if it is null, before
                    // endsWith runs.
                    fileName.getClass();
                    // The match is case-sensitive: style.json passes and style.JSON does not.
                    if (StringsKt.endsWith(fileName, ".json", false)) {
                        accepted = true;
                    }
                }
                return accepted;
            case 1:
                TextTemplateStyleManager.INSTANCE.getJson();
                if (file.isFile()) {
                    String fileName = file.getName();
                    fileName.getClass();
                    if (StringsKt.endsWith(fileName, ".json", false)) {
                        accepted = true;
                    }
                }
                return accepted;
        }
        // default

        if (file.isFile()) {
            String fileName = file.getName();
            fileName.getClass();
            // Both tests ignore case: Font.TTF and Font.otf pass, while font.woff fails.
            if (!StringsKt.endsWith(fileName, ".ttf", true)) {
                String otfFileName = file.getName();
                otfFileName.getClass();
                if (!StringsKt.endsWith(otfFileName, ".otf", true)) {
                    return accepted;
                }
            }
            accepted = true;
        }
        return accepted;
    }
}
