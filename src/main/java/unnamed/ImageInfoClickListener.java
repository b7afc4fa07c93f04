package unnamed;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lorretec.FormatX;
import com.lorretec.media.MediaInfo;
import com.github.daldeno.preview.ImagePreviewDialogActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Date;

/**
 * Kind 0 closes the preview. Any other kind shows a bottom sheet with the media details.
 */
public final class ImageInfoClickListener implements View.OnClickListener {
    public final ImagePreviewDialogActivity activity;
    public final int kind;

    public ImageInfoClickListener(ImagePreviewDialogActivity imagePreviewDialogActivity, int i) {
        this.kind = i;
        this.activity = imagePreviewDialogActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ImagePreviewDialogActivity imagePreviewDialogActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ImagePreviewDialogActivity.DEFAULT_FLAGS;
                imagePreviewDialogActivity.finish();
                break;
            default:
                int i3 = ImagePreviewDialogActivity.DEFAULT_FLAGS;
                View viewInflate = imagePreviewDialogActivity.getLayoutInflater().inflate(R.layout.dialog_image_preview_detail, null, false);
                // i4 tracks the last ID looked up, so the failure message names the view that was
                // missing.
                int i4 = R.id.tv_fs_date;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_fs_date);
                if (textView != null) {
                    i4 = R.id.tv_fs_dimensions;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_fs_dimensions);
                    if (textView2 != null) {
                        i4 = R.id.tv_fs_mimetype;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_fs_mimetype);
                        if (textView3 != null) {
                            i4 = R.id.tv_fs_name;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_fs_name);
                            if (textView4 != null) {
                                i4 = R.id.tv_fs_path;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_fs_path);
                                if (textView5 != null) {
                                    i4 = R.id.tv_fs_size;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_fs_size);
                                    if (textView6 != null) {
                                        // The inflated layout must have a ScrollView root, or this
                                        // cast throws.
                                        ScrollView scrollView = (ScrollView) viewInflate;
                                        MediaInfo mediaInfo = imagePreviewDialogActivity.mediaInfo;
                                        // One shared placeholder for every empty or unknown field.
                                        String string = imagePreviewDialogActivity.getString(R.string.detail_unknown);
                                        // With no mediaInfo the sheet still opens, and the text
                                        // views keep their layout defaults.
                                        if (mediaInfo != null) {
                                            String displayName = mediaInfo.getDisplayName();
                                            if (displayName.length() == 0) {
                                                displayName = string;
                                            }
                                            textView4.setText(displayName);
                                            textView6.setText(FormatX.formatSize(mediaInfo.getSize()));
                                            // Shown as "W x H", e.g. "1920 x 1080", only when both
                                            // values are positive.
                                            textView2.setText((mediaInfo.getWidth() <= 0 || mediaInfo.getHeight() <= 0) ? string : mediaInfo.getWidth() + " x " + mediaInfo.getHeight());
                                            String mimeType = mediaInfo.getMimeType();
                                            if (mimeType.length() == 0) {
                                                mimeType = string;
                                            }
                                            textView3.setText(mimeType);
                                            String relativePath = mediaInfo.getRelativePath();
                                            // Falls back from the relative path to getData(), then
                                            // to the placeholder when both are empty.
                                            if (relativePath.length() == 0 && (relativePath = mediaInfo.getData()).length() == 0) {
                                                relativePath = string;
                                            }
                                            textView5.setText(relativePath);
                                            // A value of zero or below counts as unknown for both
                                            // dates.
                                            long dateTaken = mediaInfo.getDateTaken();
                                            if (dateTaken <= 0) {
                                                // For example, 90 s becomes 90,000 ms before it
                                                // reaches Date.
                                                long dateModified = mediaInfo.getDateModified();
                                                // date modified is stored in seconds
                                                dateTaken = dateModified > 0 ? dateModified * 1000 : 0L;
                                            }
                                            // Uses the device's short date pattern for this
                                            // context.
                                            if (dateTaken > 0) {
                                                string = DateFormat.getDateFormat(imagePreviewDialogActivity).format(new Date(dateTaken));
                                            }
                                            textView.setText(string);
                                        }
                                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(imagePreviewDialogActivity);
                                        bottomSheetDialog.setContentView(scrollView);
                                        bottomSheetDialog.show();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message carries the resource name
                // of the ID held in i4.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i4)));
        }
    }
}
