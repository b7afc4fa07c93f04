/*
 * Turns a tap on a font list row into a call to the adapter's pick listener. Both kind branches
 * run identical logic. An asset font with an empty localPath is reported to the listener as null.
 * Any other empty path is only logged, and the listener is not called. A non-empty path is wrapped
 * with its source type in a SelectedFont.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.lorretec.LogUtils;
import com.garvelia.common.addtext.FontAdapter;
import com.garvelia.common.addtext.FontItem;
import com.garvelia.common.addtext.model.FontSourceType;
import com.garvelia.common.addtext.model.SelectedFont;

public final class FontItemClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final FontItem item;
    /**
     * Selects a branch, but both branches behave the same, so any value gives the same result.
     */
    public final int kind;

    public FontItemClickListener(FontItem fontItem, FontAdapter fontAdapter, int kind) {
        this.kind = kind;
        this.item = fontItem;
        this.adapter = fontAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        FontAdapter fontAdapter = this.adapter;
        FontItem fontItem = this.item;
        switch (kind) {
            case 0:
                Function1 pickListener = fontAdapter.getPickListener();
                FontSourceType fontSourceType = fontItem.sourceType;
                // The asset check must come before the plain empty-path check. Otherwise an empty
                // asset entry would be logged and dropped instead of reported as null. For
                // example, ASSET with "" calls invoke(null), while another source type with ""
                // only logs.
                if (fontSourceType == FontSourceType.ASSET && fontItem.localPath.length() == 0) {
                    pickListener.invoke(null);
                    return;
                } else if (fontItem.localPath.length() == 0) {
                    LogUtils.debug("Font not found: " + fontItem);
                    return;
                } else {
                    // Only a non-empty path reaches here, and it is passed along with its source
                    // type.
                    pickListener.invoke(new SelectedFont(fontItem.localPath, fontSourceType));
                    return;
                }
            default:
                // Duplicates the branch above line for line.
                Function1 fontPickListener = fontAdapter.getPickListener();
                FontSourceType sourceType = fontItem.sourceType;
                if (sourceType == FontSourceType.ASSET && fontItem.localPath.length() == 0) {
                    fontPickListener.invoke(null);
                    return;
                } else if (fontItem.localPath.length() == 0) {
                    LogUtils.debug("Font not found: " + fontItem);
                    return;
                } else {
                    fontPickListener.invoke(new SelectedFont(fontItem.localPath, sourceType));
                    return;
                }
        }
    }
}
