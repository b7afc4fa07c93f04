/*
 * Handles a click on one row of the audio list adapter, with one listener per row and action.
 * Action 0 forwards the row's media item to the adapter's selection listener. Any other action
 * opens a preview dialog activity for the item's URI. In both paths the click is dropped without
 * effect while the adapter has no matching listener set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorretec.media.MediaStoreItem;
import com.github.daldeno.preview.AudioPreviewDialogActivity;
import com.github.lorlezo.OnAudioPlayClickListener;
import com.github.lorlezo.SelectionListener;
import com.github.lorlezo.adapter.AudioContentAdapter;

public final class AudioItemClickListener implements View.OnClickListener {
    public final int action;
    public final AudioContentAdapter adapter;
    public final AudioContentAdapter.ViewHolder holder;
    public final MediaStoreItem item;

    /**
     * The holder and item are fixed when the listener is built, so a holder rebound to another
     * item needs a new listener to act on that item.
     */
    public AudioItemClickListener(AudioContentAdapter audioContentAdapter, AudioContentAdapter.ViewHolder viewHolder, MediaStoreItem mediaStoreItem, int action) {
        this.action = action;
        this.adapter = audioContentAdapter;
        this.holder = viewHolder;
        this.item = mediaStoreItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MediaStoreItem mediaStoreItem = this.item;
        RecyclerView.ViewHolder viewHolder = this.holder;
        AudioContentAdapter audioContentAdapter = this.adapter;
        switch (action) {
            case 0:
                SelectionListener selectionListener = audioContentAdapter.getSelectionListener();
                if (selectionListener != null) {
                    view.getClass();
                    viewHolder.getBindingAdapterPosition();
                    selectionListener.onItemClick(mediaStoreItem);
                    break;
                }
                break;
            default:
                // A play listener must be set for the preview to open, but the activity is started
                // from this method using the row view's context.
                OnAudioPlayClickListener previewListener = audioContentAdapter.getPlayEventListener();
                if (previewListener != null) {
                    viewHolder.getBindingAdapterPosition();
                    // The row's context is the picker activity.
                    Context activity = view.getContext();
                    Uri uri = mediaStoreItem.getUri();
                    Intent intent = new Intent(activity, AudioPreviewDialogActivity.class);
                    // The URI is stored under the key "uri", so any code reading it from the
                    // intent must use that same key.
                    intent.putExtra("uri", uri);
                    activity.startActivity(intent);
                    break;
                }
                break;
        }
    }
}
