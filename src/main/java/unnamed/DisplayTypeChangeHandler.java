/*
 * A callback that GIFsFragment uses in several roles, chosen by kind. Kinds 0 and 1 handle a
 * Throwable by showing a toast, and kind 0 first returns the fragment to its idle state. Kinds 2
 * and 3 pass an int to updateSelectionCount. Any other kind applies a DisplayType. It saves the
 * type's name, rebuilds the RecyclerView's grid layout manager, spacing decoration and adapter for
 * the new column count, and reloads the GIFs. The popup is dismissed whether or not the type
 * changed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorretec.utils.SPUtils;
import com.lorretec.utils.ToastUtil;
import com.lorretec.utils.UiUtil;
import com.github.daldeno.widget.itemdecoration.GridSpacingItemDecoration;
import com.garvelia.databinding.FragmentGifsBinding;
import com.garvelia.gif.feature.main.files.DisplayType;
import com.garvelia.gif.feature.main.files.GIFImageAdapter;
import com.garvelia.gif.feature.main.files.GIFsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisplayTypeChangeHandler implements Function1 {

    public final GIFsFragment fragment;
    public final int kind;

    public DisplayTypeChangeHandler(GIFsFragment gIFsFragment, int i) {
        this.kind = i;
        this.fragment = gIFsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                GIFsFragment gIFsFragment = this.fragment;
                // Kind 0 resets the fragment to idle before showing the same toast as kind 1.
                gIFsFragment.showIdleState();
                Handler handler = ToastUtil.mainHandler;
                ToastUtil.showToast(gIFsFragment.d0(), 0, gIFsFragment.A(2131820728));
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) obj;
                GIFsFragment gIFsFragment2 = this.fragment;
                Handler handler2 = ToastUtil.mainHandler;
                ToastUtil.showToast(gIFsFragment2.d0(), 0, gIFsFragment2.A(2131820728));
                return Unit.INSTANCE;
            case 2:
                // The adapter built below uses a kind 2 instance as its selection listener, so
                // selection changes arrive here.
                this.fragment.updateSelectionCount(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 3:
                this.fragment.updateSelectionCount(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                // The default branch runs for kind 4 and any other value not listed above.
                DisplayType them = (DisplayType) obj;
                GIFsFragment gIFsFragment3 = this.fragment;
                them.getClass();
                // If the type is unchanged, the whole rebuild is skipped; only the popup is
                // dismissed.
                if (them != gIFsFragment3.displayType) {
                    gIFsFragment3.displayType = them;
                    Context context = gIFsFragment3.d0();
                    DisplayType displayType = gIFsFragment3.displayType;
                    displayType.getClass();
                    String name = displayType.name();
                    name.getClass();
                    // The enum name is stored under gifs_display_type, and apply() writes it in
                    // the background.
                    SPUtils.getPreferences(context).edit().putString("gifs_display_type", name).apply();
                    gIFsFragment3.updateDisplayTypeButton();
                    ViewBinding binding = gIFsFragment3.binding;
                    binding.getClass();
                    RecyclerView gifRecyclerView = ((FragmentGifsBinding) binding).f;
                    // Number of grid columns for the selected display type
                    switch (gIFsFragment3.displayType.ordinal()) {
                        case 0:
                            i = 1;
                            break;
                        case 1:
                            i = 2;
                            break;
                        case 2:
                            i = 3;
                            break;
                        case 3:
                            i = 4;
                            break;
                        default:
                            ThrowHelper.throwNoWhenBranchMatched();
                            return null;
                    }
                    int width = UiUtil.getScreenResolution(gIFsFragment3.d0()).getWidth();
                    // This spacing, in pixels, is used for the decoration and for the cell width
                    // below.
                    int iDpToPx = UiUtil.dpToPx(gIFsFragment3.d0(), 2.0f);
                    gIFsFragment3.d0();
                    gifRecyclerView.setLayoutManager(new GridLayoutManager(gIFsFragment3.d0(), i));
                    // The loop runs while getItemDecorationCount() is positive, passing the first
                    // entry of p to a0 each time. It ends only once that count reaches zero.
                    while (gifRecyclerView.getItemDecorationCount() > 0) {
                        int itemDecorationCount = gifRecyclerView.getItemDecorationCount();
                        if (itemDecorationCount <= 0) {
                            throw new IndexOutOfBoundsException(MiscUtils.appendIntToString(itemDecorationCount, "0 is an invalid index for size "));
                        }
                        int itemDecorationCount2 = gifRecyclerView.getItemDecorationCount();
                        if (itemDecorationCount2 <= 0) {
                            throw new IndexOutOfBoundsException(MiscUtils.appendIntToString(itemDecorationCount2, "0 is an invalid index for size "));
                        }
                        gifRecyclerView.a0((RecyclerView.ItemDecoration) gifRecyclerView.p.get(0));
                    }
                    int iDpToPx2 = UiUtil.dpToPx(gIFsFragment3.d0(), 56.0f);
                    // The decoration receives the column count, the 2dp spacing twice, twice that
                    // spacing, and a 56dp value.
                    gifRecyclerView.g(new GridSpacingItemDecoration(i, iDpToPx, iDpToPx, iDpToPx * 2, iDpToPx2));
                    // Cell width is the screen width minus one spacing per column, divided among
                    // the columns. For example, 1080 px, 5 px spacing and 3 columns give (1080 -
                    // 15) / 3 = 355.
                    int i5 = (width - (iDpToPx * i)) / i;
                    GIFImageAdapter gIFImageAdapter = new GIFImageAdapter(gIFsFragment3.d0(), i5, gIFsFragment3.displayType, new MediaItemClickHandler(gIFsFragment3, 0), new GifItemActionLambda(gIFsFragment3, 0));
                    gIFImageAdapter.selectionListener = new DisplayTypeChangeHandler(gIFsFragment3, 2);
                    // A selection mode already active in the fragment carries over to the new
                    // adapter.
                    if (gIFsFragment3.selectionMode) {
                        gIFImageAdapter.setSelectionMode(true);
                    }
                    gifRecyclerView.setAdapter(gIFImageAdapter);
                    // The new adapter is stored in the fragment before loadGifs runs.
                    gIFsFragment3.adapter = gIFImageAdapter;
                    gIFsFragment3.loadGifs();
                }
                PopupWindow popupWindow = gIFsFragment3.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
