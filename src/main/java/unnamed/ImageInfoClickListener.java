/*
 * Serves an image preview activity's close and info buttons. Kind 0 finishes the activity. Any
 * other kind inflates a detail layout, fills its six text views from the activity's media info and
 * shows the layout in a bottom sheet. The view lookups run in a fixed nested order, and the first
 * one that fails throws a NullPointerException naming that view's resource. When mediaInfo is
 * null, the sheet still opens with the layout's own texts left as they are.
 */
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

public final class ImageInfoClickListener implements View.OnClickListener {
    public final ImagePreviewDialogActivity activity;
    public final int kind;

    public ImageInfoClickListener(ImagePreviewDialogActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ImagePreviewDialogActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                // With a null parent and attachToRoot false, the view is not attached here; the
                // bottom sheet takes it as its content later.
                View detailView = activity.getLayoutInflater().inflate(R.layout.dialog_image_preview_detail, null, false);
                // missingId tracks the last ID looked up, so the failure message names the view that
                // was missing.
                int missingId = R.id.tv_fs_date;
                TextView dateView = (TextView) ViewBindings.findChildViewById(detailView, R.id.tv_fs_date);
                if (dateView != null) {
                    missingId = R.id.tv_fs_dimensions;
                    TextView dimensionsView = (TextView) ViewBindings.findChildViewById(detailView, R.id.tv_fs_dimensions);
                    if (dimensionsView != null) {
                        missingId = R.id.tv_fs_mimetype;
                        TextView mimeTypeView = (TextView) ViewBindings.findChildViewById(detailView, R.id.tv_fs_mimetype);
                        if (mimeTypeView != null) {
                            missingId = R.id.tv_fs_name;
                            TextView nameView = (TextView) ViewBindings.findChildViewById(detailView, R.id.tv_fs_name);
                            if (nameView != null) {
                                missingId = R.id.tv_fs_path;
                                TextView pathView = (TextView) ViewBindings.findChildViewById(detailView, R.id.tv_fs_path);
                                if (pathView != null) {
                                    missingId = R.id.tv_fs_size;
                                    TextView sizeView = (TextView) ViewBindings.findChildViewById(detailView, R.id.tv_fs_size);
                                    if (sizeView != null) {
                                        // The layout's root must be a ScrollView, or this cast
                                        // throws ClassCastException.
                                        ScrollView scrollView = (ScrollView) detailView;
                                        MediaInfo mediaInfo = activity.mediaInfo;
                                        // placeholder serves as the fallback for name, dimensions,
                                        // mime type and path. It is then overwritten with the
                                        // formatted date when a positive date exists, so one
                                        // variable feeds the date view either way.
                                        String placeholder = activity.getString(R.string.detail_unknown);
                                        if (mediaInfo != null) {
                                            String displayName = mediaInfo.getDisplayName();
                                            if (displayName.length() == 0) {
                                                displayName = placeholder;
                                            }
                                            nameView.setText(displayName);
                                            // Size has no fallback; whatever FormatX.formatSize
                                            // returns is shown.
                                            sizeView.setText(FormatX.formatSize(mediaInfo.getSize()));
                                            // Both sides must be positive. For example, 1920 and
                                            // 1080 give "1920 x 1080", while a width of 0 or less
                                            // gives the placeholder.
                                            dimensionsView.setText((mediaInfo.getWidth() <= 0 || mediaInfo.getHeight() <= 0) ? placeholder : mediaInfo.getWidth() + " x " + mediaInfo.getHeight());
                                            String mimeType = mediaInfo.getMimeType();
                                            if (mimeType.length() == 0) {
                                                mimeType = placeholder;
                                            }
                                            mimeTypeView.setText(mimeType);
                                            String relativePath = mediaInfo.getRelativePath();
                                            // The path falls back twice: the relative path first,
                                            // then getData() (assigned inside the condition only
                                            // when the relative path is empty), and the
                                            // placeholder only when both are empty.
                                            if (relativePath.length() == 0 && (relativePath = mediaInfo.getData()).length() == 0) {
                                                relativePath = placeholder;
                                            }
                                            pathView.setText(relativePath);
                                            long dateTaken = mediaInfo.getDateTaken();
                                            // A date taken of zero or below counts as missing. The
                                            // modified date is then scaled by 1000, so
                                            // 1,700,000,000 becomes 1,700,000,000,000, and a
                                            // non-positive modified date leaves 0.
                                            if (dateTaken <= 0) {
                                                long dateModified = mediaInfo.getDateModified();
                                                // date modified is stored in seconds
                                                dateTaken = dateModified > 0 ? dateModified * 1000 : 0L;
                                            }
                                            if (dateTaken > 0) {
                                                // Formats with the locale's date-only format for
                                                // this activity's context, so no time of day
                                                // appears.
                                                placeholder = DateFormat.getDateFormat(activity).format(new Date(dateTaken));
                                            }
                                            dateView.setText(placeholder);
                                        }
                                        // The sheet is built and shown whether or not mediaInfo
                                        // was null.
                                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                                        bottomSheetDialog.setContentView(scrollView);
                                        bottomSheetDialog.show();
                                        // The switch is left only after all six lookups succeed.
                                        // Any failed lookup falls out of the nested ifs to the
                                        // throw below.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message carries the resource name
                // of the ID held in missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(missingId)));
        }
    }
}
