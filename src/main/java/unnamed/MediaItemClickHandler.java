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

    public MediaItemClickHandler(GIFsFragment gIFsFragment, int i) {
        this.kind = i;
        this.fragment = gIFsFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        kotlin.Unit element = kotlin.Unit.INSTANCE;
        Fragment fragment = this.fragment;
        // p2 must be a non-null Number even though its value is ignored; otherwise the cast throws
        // before any branch runs.
        MediaStoreItem audio = (MediaStoreItem) p1;
        ((Number) p2).intValue();
        switch (i) {
            case 0:
                // getClass() makes a null item fail with NullPointerException before the editor is
                // started. Both kinds then open the same URI.
                audio.getClass();
                GifEditorActivity.Companion.start(fragment.requireActivity(), audio.getUri());
                return element;
            default:
                audio.getClass();
                GifEditorActivity.Companion.start(fragment.requireActivity(), audio.getUri());
                return element;
        }
    }
}
