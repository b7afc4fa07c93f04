/*
 * Routes clicks from many list adapters, dialogs and panels through one listener class: each
 * instance holds a case number and two captured objects, and onClick casts those objects back to
 * the types that case expects before acting. Most cases pass the clicked item to a callback stored
 * on the adapter. Selection cases first move a stored position and refresh the old and new rows.
 * Dialog cases dismiss the dialog around running an action. Only the constructor's caller ties a
 * case number to its object types, so a mismatched pair fails with a ClassCastException at click
 * time, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lorretec.media.MediaStoreItem;
import com.lorretec.picker.MediaFolder;
import com.lorretec.utils.AppUtils;
import com.lorretec.utils.SPUtils;
import com.github.daldeno.dialog.ConvertProgressDialog;
import com.github.daldeno.grow.RecommendAppAdapter;
import com.github.daldeno.grow.apps.MoreAppsAdapter;
import com.github.daldeno.grow.apps.RecommendApp;
import com.github.lorlezo.MotionSelectedMediaAdapter;
import com.github.lorlezo.MotionSelectedMediaPanel;
import com.github.lorlezo.SelectedMediaPanel;
import com.github.pelvenor.FolderListener;
import com.github.pelvenor.SetupSelectListCallback;
import com.github.pelvenor.adapter.FolderAdapter;
import com.github.pelvenor.adapter.SelectedAdapter;
import com.github.pelvenor.adapter.SelectedMediaAdapter;
import com.github.pelvenor.motion.MediaItemAdapter;
import com.github.pelvenor.motion.data.BaseMediaItem;
import com.garvelia.common.addtext.FontItem;
import com.garvelia.common.addtext.template.QuickStyle;
import com.garvelia.common.addtext.template.QuickStyleAdapter;
import com.garvelia.gif.custom.FontManageAdapter;
import com.garvelia.gif.feature.GifToImagesActivity$onFrameExtractFinish$1;
import com.garvelia.gif.feature.dialog.FpsAdapter;
import com.garvelia.gif.feature.extract.ExtractFrameDisplayAdapter;
import com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter;
import com.garvelia.gif.feature.gifmaker.draft.DraftPreviewAdapter;
import com.garvelia.gif.feature.gifmaker.imagesticker.AddImageStickerTitleAdapter;
import com.garvelia.gif.feature.gifmaker.imagesticker.EmojiStickerAdapter;
import com.garvelia.gif.feature.gifmaker.imagesticker.UserStickerAdapter;
import com.garvelia.gif.feature.gifmaker.imagesticker.model.EmojiItem;
import com.garvelia.gif.feature.gifmaker.model.DraftPreviewModel;
import com.garvelia.gif.feature.main.MainToolsAdapter;
import com.garvelia.gif.feature.main.files.DisplayType;
import com.garvelia.gif.feature.main.files.DisplayTypeMenuAdapter;
import com.garvelia.gif.feature.main.files.GIFImageAdapter;
import com.garvelia.gif.feature.main.model.MainTool;
import com.garvelia.gif.feature.player.adapter.GifEditorActionAdapter;
import com.garvelia.gif.feature.player.data.GifEditorAction;
import com.garvelia.gif.feature.single.frag.ColorPickerAdapter;
import com.garvelia.gif.feature.single.widget.EmojiAdapter;
import com.garvelia.gif.model.FpsOption;
import com.garvelia.gifmaker.app.AppCore;
import com.garvelia.gifmaker.main.PrivacyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Shared click listener; caseId selects which view's click is handled.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 28 each have their own branch, and every other value
     * falls through to the user-sticker branch.
     */
    public final int caseId;
    /**
     * Its type depends on caseId: usually the adapter, but the dialog in cases 3, 4 and 22, a
     * DisplayType in case 5, a view holder in case 19 and an optional close callback in cases 21
     * and 28.
     */
    public final Object first;
    /**
     * Usually the clicked item or view holder, but the adapter in case 5, the dialog action in
     * cases 3 and 4 and the panel to hide in cases 21 and 28.
     */
    public final Object second;

    /**
     * Builds a case-19 handler, keeping the holder as first and the recommended app as second.
     */
    public ClickHandler(MoreAppsAdapter adapter, MoreAppsAdapter.VH holder, RecommendApp app) {
        caseId = 19;
        first = holder;
        this.second = app;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            case 0:
                {
                    AddImageStickerTitleAdapter adapter = (AddImageStickerTitleAdapter) first;
                    RecyclerView.ViewHolder holder = (AddImageStickerTitleAdapter.IconViewHolder) second;
                    // The old position is saved before it is overwritten so that both the previous
                    // and the new row are redrawn; e.g. with 2 selected, a click on row 5
                    // refreshes rows 2 and 5 and passes items[5] and 5 to onItemClick.
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = holder.getBindingAdapterPosition();
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.onItemClick.invoke(adapter.items.get(adapter.selectedPosition), adapter.selectedPosition);
                    return;
                }
            case 1:
                {
                    ColorPickerAdapter adapter = (ColorPickerAdapter) first;
                    RecyclerView.ViewHolder holder = (ColorPickerAdapter.ViewHolder) second;
                    // Same selection move as case 0, but the callback receives the position first
                    // and then the color at that position.
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = holder.getBindingAdapterPosition();
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.onColorSelected.invoke(adapter.selectedPosition, adapter.colors.get(adapter.selectedPosition));
                    return;
                }
            case 2:
                {
                    ConvertProgressDialog.Builder builder = (ConvertProgressDialog.Builder) first;
                    AppCompatDialog dialog = (AlertDialog) second;
                    // The builder's button action is optional; the dialog is dismissed whether or
                    // not one is set, and only after it has run.
                    ConvertDialogAction action = builder.buttonAction;
                    if (action != null) {
                        action.invoke();
                    }
                    dialog.dismiss();
                    return;
                }
            case 3:
                {
                    AppCompatDialog dialog = (AlertDialog) first;
                    com.garvelia.gif.feature.FeatureDialogAction action = (com.garvelia.gif.feature.FeatureDialogAction) second;
                    // Here the order is reversed from case 2: the dialog is dismissed first and
                    // the action runs afterwards.
                    dialog.dismiss();
                    action.invoke();
                    return;
                }
            case 4:
                {
                    AppCompatDialog dialog = (AlertDialog) first;
                    // Same dismiss-then-invoke order as case 3, with a different action type.
                    DialogAction action = (DialogAction) second;
                    dialog.dismiss();
                    action.invoke();
                    return;
                }
            case 5:
                {
                    DisplayType type = (DisplayType) first;
                    DisplayTypeMenuAdapter adapter = (DisplayTypeMenuAdapter) second;
                    DisplayType current = adapter.getSelectedType();
                    List types = adapter.getItems();
                    // Clicking the type that is already selected does nothing: no row refresh and
                    // no listener call.
                    if (type != current) {
                        adapter.setSelectedType(type);
                        int oldIndex = types.indexOf(current);
                        int newIndex = types.indexOf(type);
                        // indexOf returns -1 when the previous type is not among the items, and
                        // then only the new row is refreshed.
                        if (oldIndex >= 0) {
                            adapter.notifyItemChanged(oldIndex);
                        }
                        adapter.notifyItemChanged(newIndex);
                        adapter.getItemClickListener().invoke(type);
                    }
                    return;
                }
            case 6:
                {
                    DraftPreviewAdapter adapter = (DraftPreviewAdapter) first;
                    DraftPreviewModel model = (DraftPreviewModel) second;
                    // Cases 6, 7 and 8 keep no selection state and pass the bound item straight to
                    // the adapter's callback.
                    adapter.onItemClick.invoke(model);
                    return;
                }
            case 7:
                {
                    EmojiAdapter adapter = (EmojiAdapter) first;
                    EmojiItem item = (EmojiItem) second;
                    adapter.onEmojiClick.invoke(item);
                    return;
                }
            case 8:
                {
                    EmojiStickerAdapter adapter = (EmojiStickerAdapter) first;
                    EmojiItem item = (EmojiItem) second;
                    adapter.onEmojiClick.invoke(item);
                    return;
                }
            case 9:
                {
                    ExtractFrameDisplayAdapter adapter = (ExtractFrameDisplayAdapter) first;
                    RecyclerView.ViewHolder holder = (ExtractFrameDisplayAdapter.ViewHolder) second;
                    // With no selection listener on the adapter, the click is ignored.
                    GifToImagesActivity$onFrameExtractFinish$1 listener = adapter.selectionListener;
                    if (listener != null) {
                        int position = holder.getBindingAdapterPosition();
                        // The selection that changes is the one on the listener's activity's
                        // frameAdapter, reached through the listener rather than through the
                        // adapter captured in first.
                        ExtractFrameDisplayAdapter frameAdapter = listener.activity.frameAdapter;
                        // getClass throws NullPointerException if the activity has no frame
                        // adapter.
                        frameAdapter.getClass();
                        ArrayList selected = frameAdapter.selectedPositions;
                        // Toggles the position. remove gets a boxed Integer so it matches the
                        // element by value, not by index. E.g. with [1, 4], a click on 4 leaves
                        // [1], and a click on 6 then gives [1, 6].
                        if (selected.contains(position)) {
                            selected.remove(Integer.valueOf(position));
                        } else {
                            selected.add(Integer.valueOf(position));
                        }
                        frameAdapter.notifyItemChanged(position);
                        GifToImagesActivity$onFrameExtractFinish$1 frameListener = frameAdapter.selectionListener;
                        if (frameListener != null) {
                            // The count reported is the selection size after the toggle.
                            frameListener.onSelectionChanged(selected.size());
                        }
                    }
                    return;
                }
            case 10:
                {
                    FolderAdapter adapter = (FolderAdapter) first;
                    MediaFolder folder = (MediaFolder) second;
                    // A folder click is dropped when the adapter has no listener.
                    FolderListener listener = adapter.getListener();
                    if (listener != null) {
                        listener.listener(folder);
                    }
                    return;
                }
            case 11:
                {
                    FontManageAdapter adapter = (FontManageAdapter) first;
                    FontItem item = (FontItem) second;
                    FontItemAction action = adapter.onItemClick;
                    // getClass throws NullPointerException for a null view before the view and the
                    // font item are handed to the callback.
                    view.getClass();
                    action.invoke(view, item);
                    return;
                }
            case 12:
                {
                    FpsAdapter adapter = (FpsAdapter) first;
                    FpsOption option = (FpsOption) second;
                    adapter.onFpsSelected.invoke(option);
                    return;
                }
            case 13:
                {
                    FrameManageAdapter adapter = (FrameManageAdapter) first;
                    RecyclerView.ViewHolder holder = (FrameManageAdapter.ViewHolder) second;
                    view.getClass();
                    // The position is read once, at click time, and stored in the menu listener,
                    // so a later menu choice acts on that position.
                    int position = holder.getBindingAdapterPosition();
                    Context context;
                    // The popup is anchored to the clicked view and inflated with that view's
                    // context.
                    PopupMenu menu = new PopupMenu(context = view.getContext(), view);
                    new SupportMenuInflater(context).inflate(2131558406, menu.getMenu());
                    menu.setOnMenuItemClickListener(new FrameMenuClickListener(position, adapter));
                    menu.show();
                    return;
                }
            // List and grid checkboxes both toggle the selection at the holder's position.
            case 14:
                ((GIFImageAdapter) first).toggleSelection(((GIFImageAdapter.ListViewHolder) second).getBindingAdapterPosition());
                return;
            case 15:
                ((GIFImageAdapter) first).toggleSelection(((GIFImageAdapter.GridViewHolder) second).getBindingAdapterPosition());
                return;
            case 16:
                {
                    GifEditorActionAdapter adapter = (GifEditorActionAdapter) first;
                    GifEditorAction action = (GifEditorAction) second;
                    // Cases 16, 17 and 18 forward the bound item to the adapter's callback with no
                    // other bookkeeping.
                    adapter.onActionClick.invoke(action);
                    return;
                }
            case 17:
                {
                    MainToolsAdapter adapter = (MainToolsAdapter) first;
                    MainTool tool = (MainTool) second;
                    adapter.onToolClick.invoke(tool);
                    return;
                }
            case 18:
                {
                    MediaItemAdapter adapter = (MediaItemAdapter) first;
                    BaseMediaItem item = (BaseMediaItem) second;
                    adapter.getListener().invoke(item);
                    return;
                }
            case 19:
                {
                    RecyclerView.ViewHolder holder = (MoreAppsAdapter.VH) first;
                    RecommendApp app = (RecommendApp) second;
                    // The context comes from the clicked holder's item view, and getClass throws
                    // if it is null.
                    Context context = holder.itemView.getContext();
                    context.getClass();
                    if (TextUtils.isEmpty("")) {
                        AppUtils.openAppMarket(context, app.getPackageName());
                    } else {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
                    }
                    return;
                }
            case 20:
                {
                    MotionSelectedMediaAdapter adapter = (MotionSelectedMediaAdapter) first;
                    com.lorretec.media.motion.BaseMediaItem item = (com.lorretec.media.motion.BaseMediaItem) second;
                    // The item is forwarded to the adapter's item-actions callback.
                    adapter.getItemActions().invoke(item);
                    return;
                }
            case 21:
                {
                    Function0 onClose = (Function0) first;
                    MotionSelectedMediaPanel panel = (MotionSelectedMediaPanel) second;
                    // The close callback is optional and, when present, runs before the panel
                    // hides.
                    if (onClose != null) {
                        onClose.invoke();
                    }
                    panel.hide();
                    return;
                }
            case 22:
                {
                    AppCompatDialog dialog = (AlertDialog) first;
                    PrivacyDialog privacyDialog = (PrivacyDialog) second;
                    // The dialog is dismissed, the agreement version is stored, and only then is
                    // AppCore.initSdks called; no other case in this class calls it.
                    dialog.dismiss();
                    // The flag is written with the privacy dialog's activity, and initSdks
                    // receives that same activity.
                    Activity activity = privacyDialog.getActivity();
                    SPUtils.put(activity, "privacy_agree_version", 20260424);
                    AppCore.INSTANCE.initSdks(activity);
                    return;
                }
            case 23:
                {
                    QuickStyleAdapter adapter = (QuickStyleAdapter) first;
                    QuickStyle style = (QuickStyle) second;
                    // Cases 23 and 24 pass the clicked style or app straight to the adapter's
                    // callback.
                    adapter.onStyleClick.invoke(style);
                    return;
                }
            case 24:
                {
                    RecommendAppAdapter adapter = (RecommendAppAdapter) first;
                    RecommendApp app = (RecommendApp) second;
                    adapter.onAppClick.invoke(app);
                    return;
                }
            case 25:
                {
                    SelectedAdapter adapter = (SelectedAdapter) first;
                    MediaStoreItem item = (MediaStoreItem) second;
                    // Removal is skipped when no listener is attached.
                    SetupSelectListCallback listener = adapter.getListener();
                    if (listener != null) {
                        listener.removeImage(item);
                    }
                    return;
                }
            case 26:
                {
                    SelectedMediaAdapter adapter = (SelectedMediaAdapter) first;
                    MediaStoreItem item = (MediaStoreItem) second;
                    // getListener is read twice: once for the null check and once for the call.
                    if (adapter.getListener() != null) {
                        adapter.getListener().invoke(item);
                    }
                    return;
                }
            case 27:
                {
                    com.github.lorlezo.SelectedMediaAdapter adapter = (com.github.lorlezo.SelectedMediaAdapter) first;
                    MediaStoreItem item = (MediaStoreItem) second;
                    // The item goes to the adapter's item listener, which is called without a null
                    // check.
                    adapter.getItemListener().invoke(item);
                    return;
                }
            case 28:
                {
                    Function0 onClose = (Function0) first;
                    SelectedMediaPanel panel = (SelectedMediaPanel) second;
                    // Same order as case 21 for the non-motion panel: the optional callback runs,
                    // then the panel hides.
                    if (onClose != null) {
                        onClose.invoke();
                    }
                    panel.hide();
                    return;
                }
            default:
                {
                    // Reached by every caseId without its own branch; the captured objects must
                    // then be a UserStickerAdapter and a File, or the casts throw.
                    UserStickerAdapter adapter = (UserStickerAdapter) first;
                    File file = (File) second;
                    adapter.onStickerClick.invoke(file);
                    return;
                }
        }
    }

    /**
     * The caller must pass first and second in the types that the chosen case casts them to.
     */
    public ClickHandler(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }
}
