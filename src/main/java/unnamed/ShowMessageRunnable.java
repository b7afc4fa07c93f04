/*
 * Builds and shows a confirmation dialog on a WebActivity. The message is a formatted string
 * containing message, then a blank line, then a second string. The positive button gets a
 * DialogClickHandler with mode 9, the activity and url; the negative button only closes the
 * dialog.
 */
package unnamed;

import android.content.Context;

import com.github.daldeno.WebActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * 在 WebActivity 上显示确认对话框的 Runnable
 */
public final class ShowMessageRunnable implements Runnable {
    public final WebActivity context;
    public final String message;
    public final String url;

    public ShowMessageRunnable(WebActivity context, String message, String url) {
        super();
        this.context = context;
        this.message = message;
        this.url = url;
    }

    @Override
    public final void run() {
        Context ctx = this.context;
        Object[] args = new Object[]{message};
        // message fills the format argument of the first string; the second string is appended
        // unformatted.
        String msg = ctx.getString(0x7F110339, args) + "\n\n" + ctx.getString(0x7F110173);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ctx);
        builder.setTitle(0x7F110338);
        builder.setMessage(msg);
        builder.setPositiveButton(0x7F1100A7, new DialogClickHandler(9, ctx, url));
        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton(0x7F11009A, null);
        builder.show();
    }
}
