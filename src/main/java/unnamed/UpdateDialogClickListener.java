/*
 * Handles two dialog choices: case 0 opens the app market for this app's own package name, and any
 * other caseId stores the current time under pref_update_ignore_time.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lorretec.utils.AppUtils;
import com.lorretec.utils.SPUtils;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final Context context;

    public UpdateDialogClickListener(Context context, int caseId) {
        this.caseId = caseId;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseId) {
            case 0:
                String packageName = this.context.getPackageName();
                packageName.getClass();
                AppUtils.openAppMarket(this.context, packageName);
                return;
            default:
                // The value is in epoch milliseconds from System.currentTimeMillis, so any code
                // comparing against it must use the same unit.
                SPUtils.put(this.context, "pref_update_ignore_time", System.currentTimeMillis());
                return;
        }
    }
}
