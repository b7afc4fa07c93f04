package unnamed;

import androidx.fragment.app.Fragment;

import com.lorretec.media.MediaStoreItem;
import com.garvelia.gif.feature.GifEditorActivity;
import com.garvelia.gif.feature.main.files.GIFsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaItemClickHandler implements Function2 {
    // Distinguishes the click source; both open the editor.
    public final int kind;
    public final GIFsFragment fragment;

    public MediaItemClickHandler(GIFsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object itemArg, Object position) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.fragment;
        // position must be a non-null Number even though its value is ignored; otherwise the cast
        // throws before any branch runs.
        MediaStoreItem item = (MediaStoreItem) itemArg;
        ((Number) position).intValue();
        switch (kind) {
            case 0:
                // getClass() makes a null item fail with NullPointerException before the editor is
                // started. Both kinds then open the same URI.
                item.getClass();
                GifEditorActivity.Companion.start(fragment.requireActivity(), item.getUri());
                return unit;
            default:
                item.getClass();
                GifEditorActivity.Companion.start(fragment.requireActivity(), item.getUri());
                return unit;
        }
    }
}
