/*
 * Handles clicks for a GIFsFragment, with the branch chosen by an action code fixed at
 * construction. Code 0 toggles a drop-down popup listing every DisplayType and keeps it in the
 * fragment's displayTypePopup. Code 1 either enters selection mode or, when already selecting,
 * hands the URIs of the selected items to the fragment's mediaActionHelper. Any other code calls
 * exitSelectionMode. The listener reads and writes the fragment's selectionMode, adapter, binding
 * and displayTypePopup fields directly.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorretec.media.MediaStoreItem;
import com.garvelia.R;
import com.garvelia.databinding.FragmentGifsBinding;
import com.garvelia.gif.feature.main.files.DisplayType;
import com.garvelia.gif.feature.main.files.DisplayTypeMenuAdapter;
import com.garvelia.gif.feature.main.files.GIFImageAdapter;
import com.garvelia.gif.feature.main.files.GIFsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class GifsFragmentClickListener implements View.OnClickListener {
    public final int action;

    public final GIFsFragment fragment;

    public GifsFragmentClickListener(GIFsFragment gIFsFragment, int i) {
        this.action = i;
        this.fragment = gIFsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        GIFsFragment gIFsFragment = this.fragment;
        switch (i) {
            case 0:
                view.getClass();
                PopupWindow popupWindow = gIFsFragment.displayTypePopup;
                // A popup that is absent or not showing leads to building a new one. A showing
                // popup is dismissed instead, so repeated clicks alternate between opening and
                // closing.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    View inflate = gIFsFragment.getLayoutInflater().inflate(R.layout.display_type_popup_menu, null, false);
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.a(R.id.rv_display_type, inflate);
                    if (recyclerView != null) {
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        List displayTypes = ArraysKt.E(DisplayType.values());
                        DisplayType displayType = gIFsFragment.displayType;
                        DisplayTypeChangeHandler displayTypeChangeHandler = new DisplayTypeChangeHandler(gIFsFragment, 4);
                        DisplayTypeMenuAdapter displayTypeMenuAdapter = new DisplayTypeMenuAdapter(displayTypes, displayType, displayTypeChangeHandler);
                        gIFsFragment.requireContext();
                        recyclerView.setLayoutManager(new LinearLayoutManager(1));
                        recyclerView.setAdapter(displayTypeMenuAdapter);
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and
                        // the final true makes the popup focusable.
                        PopupWindow popupWindow2 = new PopupWindow(linearLayout, -2, -2, true);
                        popupWindow2.setBackgroundDrawable(new ColorDrawable());
                        popupWindow2.showAsDropDown(view);
                        // Keeping the reference lets the next click find the popup showing and
                        // dismiss it instead of opening a second one.
                        gIFsFragment.displayTypePopup = popupWindow2;
                        return;
                    }
                    // This is reached only when the inflated layout lacks rv_display_type. The
                    // message names that resource, and no popup is shown or stored.
                    CommonUtils.throwNullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rv_display_type)));
                    return;
                }
                PopupWindow popupWindow3 = gIFsFragment.displayTypePopup;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    return;
                }
                return;
            case 1:
                // While selecting, the click acts on the current selection; otherwise it switches
                // the fragment into selection mode.
                if (gIFsFragment.selectionMode) {
                    GIFImageAdapter gIFImageAdapter = gIFsFragment.adapter;
                    if (gIFImageAdapter != null) {
                        // Keep only the items whose URI is currently selected
                        ArrayList arrayList = new ArrayList();
                        // Items are walked in the adapter's list order and matched by URI against
                        // selectedUris, so the URI list keeps that order.
                        for (Object next : gIFImageAdapter.items) {
                            if (gIFImageAdapter.selectedUris.contains(((MediaStoreItem) next).getUri())) {
                                arrayList.add(next);
                            }
                        }
                        ArrayList arrayList2 = arrayList;
                        // With no adapter or no selected items, the click returns without calling
                        // mediaActionHelper.
                        if (!arrayList2.isEmpty()) {
                            ArrayList arrayList3 = new ArrayList(CollectionsKt.p(arrayList2, 10));
                            Iterator it = arrayList2.iterator();
                            while (it.hasNext()) {
                                arrayList3.add(((MediaStoreItem) it.next()).getUri());
                            }
                            gIFsFragment.mediaActionHelper.perform(gIFsFragment.requireActivity(), arrayList3, new GifsFragmentToastTask(gIFsFragment, 2), new GifsFragmentToastTask(gIFsFragment, 0), new DisplayTypeChangeHandler(gIFsFragment, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The flag is set even when adapter is null; in that case only the bars and the
                // count change.
                gIFsFragment.selectionMode = true;
                GIFImageAdapter gIFImageAdapter2 = gIFsFragment.adapter;
                if (gIFImageAdapter2 != null) {
                    gIFImageAdapter2.setSelectionMode(true);
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the default actions are hidden and the
                // selection actions shown. getClass throws NullPointerException if binding is
                // null.
                ViewBinding viewBinding = gIFsFragment.binding;
                viewBinding.getClass();
                ((FragmentGifsBinding) viewBinding).defaultActions.setVisibility(8);
                ViewBinding viewBinding2 = gIFsFragment.binding;
                viewBinding2.getClass();
                ((FragmentGifsBinding) viewBinding2).selectionActions.setVisibility(0);
                // The count starts at zero because nothing has been selected yet.
                gIFsFragment.updateSelectedCount(0);
                return;
            // Any action code other than 0 or 1 leaves selection mode through the fragment.
            default:
                gIFsFragment.exitSelectionMode();
                return;
        }
    }
}
