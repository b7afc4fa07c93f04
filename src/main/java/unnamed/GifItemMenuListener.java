/*
 * Handles the popup menu for one GIF in the GIFs fragment. The delete item asks the fragment's
 * delete helper to remove that item's URI, passing three callbacks built around the fragment. The
 * details item builds label and value rows from the item's media info and shows them in a detail
 * dialog. Any other menu id returns false, leaving the click unhandled.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.FormatX;
import com.lorretec.media.MediaInfo;
import com.lorretec.media.MediaStoreItem;
import com.lorretec.media.Resolution;
import com.lorretec.storage.MediaDeleteHelper;
import com.lorretec.utils.TimeUtils;
import com.github.daldeno.dialog.DetailInfoDialog;
import com.garvelia.gif.feature.main.files.GIFsFragment;

import java.util.ArrayList;
import java.util.Date;

import kotlin.collections.CollectionsKt;

public final class GifItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final GIFsFragment fragment;
    public final MediaStoreItem item;

    public GifItemMenuListener(GIFsFragment gifsFragment, MediaStoreItem mediaStoreItem) {
        this.fragment = gifsFragment;
        this.item = mediaStoreItem;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        GIFsFragment gifsFragment = this.fragment;
        MediaStoreItem mediaStoreItem = this.item;
        if (itemId == R.id.garvelia_gif_main_gifs_items_menu_delete) {
            MediaDeleteHelper mediaDeleteHelper = gifsFragment.mediaDeleteHelper;
            FragmentActivity activity = gifsFragment.c0();
            Uri uri = mediaStoreItem.getUri();
            // All three callbacks capture this fragment, and the first one also captures this
            // item, before they go to requestDelete.
            DispatchFunction0 dispatchFunction0 = new DispatchFunction0(11, gifsFragment, mediaStoreItem);
            GifsFragmentToastTask gifsFragmentToastTask = new GifsFragmentToastTask(gifsFragment, 1);
            DisplayTypeChangeHandler displayTypeChangeHandler = new DisplayTypeChangeHandler(gifsFragment, 1);
            mediaDeleteHelper.getClass();
            uri.getClass();
            mediaDeleteHelper.requestDelete(activity, CollectionsKt.D(uri), dispatchFunction0, gifsFragmentToastTask, displayTypeChangeHandler);
            return true;
        }
        if (itemId != R.id.garvelia_gif_main_gifs_items_menu_details) {
            return false;
        }
        int dialogFlags = DetailInfoDialog.DEFAULT_FLAGS;
        Context context = gifsFragment.d0();
        MediaInfo info = mediaStoreItem.getInfo();
        info.getClass();
        // Rows are added in display order: name and size, then resolution and duration when
        // present, then MIME type and path, then date added when present.
        ArrayList arrayList = new ArrayList();
        String nameLabel = context.getString(R.string.garvelia_dialog_item_name);
        nameLabel.getClass();
        arrayList.add(new DetailInfoDialog.Item(nameLabel, info.getDisplayName()));
        String sizeLabel = context.getString(R.string.garvelia_dialog_item_size);
        sizeLabel.getClass();
        arrayList.add(new DetailInfoDialog.Item(sizeLabel, FormatX.formatFileSize(info.getSize())));
        Resolution realSize = info.getRealSize();
        // Resolution is shown only when both sides are positive, so a 0 x 0 size is left out. For
        // example, 480 and 270 give the value "480 x 270".
        if (realSize.getWidth() > 0 && realSize.getHeight() > 0) {
            String resolutionLabel = context.getString(R.string.garvelia_dialog_item_resolution);
            resolutionLabel.getClass();
            arrayList.add(new DetailInfoDialog.Item(resolutionLabel, realSize.getWidth() + " x " + realSize.getHeight()));
        }
        // A zero or negative duration leaves out the duration row.
        if (info.getDuration() > 0) {
            String durationLabel = context.getString(R.string.garvelia_dialog_item_duration);
            durationLabel.getClass();
            arrayList.add(new DetailInfoDialog.Item(durationLabel, TimeUtils.formatDuration(info.getDuration())));
        }
        String mimeLabel = context.getString(R.string.garvelia_dialog_item_mime);
        mimeLabel.getClass();
        arrayList.add(new DetailInfoDialog.Item(mimeLabel, info.getMimeType()));
        String pathLabel = context.getString(R.string.garvelia_dialog_item_path);
        pathLabel.getClass();
        arrayList.add(new DetailInfoDialog.Item(pathLabel, info.getPath()));
        if (info.getDateAdded() > 0) {
            String dateAddedLabel = context.getString(R.string.garvelia_dialog_item_date_add);
            dateAddedLabel.getClass();
            // dateAdded is stored in seconds
            String format = DateFormat.getDateFormat(context).format(new Date(info.getDateAdded() * 1000));
            format.getClass();
            arrayList.add(new DetailInfoDialog.Item(dateAddedLabel, format));
        }
        String title = context.getString(R.string.garvelia_dialog_image_info_title);
        title.getClass();
        // A new dialog is built and shown on each click, and nothing here keeps a reference to it.
        new DetailInfoDialog(arrayList, title, context).show();
        return true;
    }
}
