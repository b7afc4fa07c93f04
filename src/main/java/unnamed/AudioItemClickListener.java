package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorretec.media.MediaStoreItem;
import com.github.daldeno.preview.AudioPreviewDialogActivity;
import com.github.lorlezo.BaseMediaSelectActivity;
import com.github.lorlezo.BaseMediaSelectActivity$setupContentList$2;
import com.github.lorlezo.BaseMediaSelectActivity$setupContentList$3;
import com.github.lorlezo.adapter.AudioContentAdapter;

/**
 * Action 0 forwards the click to the selection listener; any other value opens the audio preview.
 * Both branches do nothing when the adapter's matching listener is null.
 */
public final class AudioItemClickListener implements View.OnClickListener {
    public final int action;
    public final AudioContentAdapter adapter;
    public final AudioContentAdapter.ViewHolder holder;
    public final MediaStoreItem item;

    public AudioItemClickListener(AudioContentAdapter audioContentAdapter, AudioContentAdapter.ViewHolder viewHolder, MediaStoreItem mediaStoreItem, int i) {
        this.action = i;
        this.adapter = audioContentAdapter;
        this.holder = viewHolder;
        this.item = mediaStoreItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MediaStoreItem mediaStoreItem = this.item;
        RecyclerView.ViewHolder viewHolder = this.holder;
        AudioContentAdapter audioContentAdapter = this.adapter;
        switch (i) {
            case 0:
                BaseMediaSelectActivity$setupContentList$3 selectionListener = audioContentAdapter.selectionListener;
                if (selectionListener != null) {
                    view.getClass();
                    viewHolder.c();
                    BaseMediaSelectActivity selectActivity = selectionListener.activity;
                    int selectIndex = BaseMediaSelectActivity.DEFAULT_INDEX;
                    // The item is passed as captured when the listener was bound, not read back
                    // from the holder.
                    selectActivity.onMediaItemClick(mediaStoreItem);
                    break;
                }
                break;
            default:
                BaseMediaSelectActivity$setupContentList$2 previewListener = audioContentAdapter.previewListener;
                if (previewListener != null) {
                    viewHolder.c();
                    int previewFlags = AudioPreviewDialogActivity.DEFAULT_FLAGS;
                    Activity activity = previewListener.activity;
                    int previewIndex = BaseMediaSelectActivity.DEFAULT_INDEX;
                    Uri uri = mediaStoreItem.getUri();
                    // The preview screen receives only the item's uri, under the "uri" extra key,
                    // so the receiving side must read that same key.
                    Intent intent = new Intent(activity, AudioPreviewDialogActivity.class);
                    intent.putExtra("uri", uri);
                    activity.startActivity(intent);
                    break;
                }
                break;
        }
    }
}
