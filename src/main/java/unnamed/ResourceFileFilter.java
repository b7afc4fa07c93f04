package unnamed;

import com.garvelia.common.addtext.template.TextTemplateStyleManager;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;

/**
 * Indices 0 and 1 accept regular files whose name passes the ".json" check. Any other index
 * accepts names passing the ".ttf" or ".otf" check.
 */
public final class ResourceFileFilter implements FileFilter {
    public final int index;

    public ResourceFileFilter(int index) {
        this.index = index;
    }

    @Override
    public final boolean accept(File file) {
        int index = this.index;
        boolean z = false;
        switch (index) {
            case 0:
                Json json = TextTemplateStyleManager.INSTANCE.getJson();
                // Directories and other non-regular files are always rejected, whatever their
                // name.
                if (file.isFile()) {
                    String fileName = file.getName();
                    fileName.getClass();
                    if (StringsKt.endsWith(fileName, ".json", false)) {
                        z = true;
                    }
                }
                return z;
            case 1:
                Json json2 = TextTemplateStyleManager.INSTANCE.getJson();
                if (file.isFile()) {
                    String fileName2 = file.getName();
                    fileName2.getClass();
                    if (StringsKt.endsWith(fileName2, ".json", false)) {
                        z = true;
                    }
                }
                return z;
        }
        // default

        if (file.isFile()) {
            String fileName3 = file.getName();
            fileName3.getClass();
            // The third argument is true for the font extensions but false for ".json".
            if (!StringsKt.endsWith(fileName3, ".ttf", true)) {
                String fileName4 = file.getName();
                fileName4.getClass();
                if (!StringsKt.endsWith(fileName4, ".otf", true)) {
                    return z;
                }
            }
            z = true;
        }
        return z;
    }
}
