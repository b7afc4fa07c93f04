/*
 * Click listener for the daily reward intro dialog, with lambdaId choosing the action. Ids 0 and 1
 * close the dialog and drop its dialog and binding references, and id 0 then also notifies
 * dismissCallback when one is set. Any other id calls callback.onConfirm and leaves the dialog and
 * its references as they are.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.garvelia.gifmaker.ads.DailyRewardIntroDialog;

public final class DialogDismissListener implements View.OnClickListener {

	// Selects which of the merged click handlers runs.
	public final int lambdaId;
	public final DailyRewardIntroDialog dialog;

	public DialogDismissListener(DailyRewardIntroDialog dailyRewardIntroDialog, int i) {
		this.lambdaId = i;
		this.dialog = dailyRewardIntroDialog;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int i = this.lambdaId;
		DailyRewardIntroDialog dailyRewardIntroDialog = this.dialog;
		switch (i) {
			case 0:
				AppCompatDialog appCompatDialog = dailyRewardIntroDialog.alertDialog;
				if (appCompatDialog != null) {
					appCompatDialog.dismiss();
				}
				// Clearing the references after dismiss means a repeat click finds alertDialog
				// null and skips dismiss.
				dailyRewardIntroDialog.alertDialog = null;
				dailyRewardIntroDialog.binding = null;
				MainAdCallback mainAdCallback = dailyRewardIntroDialog.dismissCallback;
				if (mainAdCallback != null) {
					mainAdCallback.onDismiss();
					return;
				}
				return;
			case 1:
				AppCompatDialog appCompatDialog2 = dailyRewardIntroDialog.alertDialog;
				if (appCompatDialog2 != null) {
					appCompatDialog2.dismiss();
				}
				dailyRewardIntroDialog.alertDialog = null;
				dailyRewardIntroDialog.binding = null;
				return;
			default:
				dailyRewardIntroDialog.callback.onConfirm();
				return;
		}
	}
}
