/*
 * Rating prompt action: both kinds store the current time under "rated_time". Kind 0 then opens
 * the app market page for this package, and any other kind starts an email to the feedback address
 * from resources.
 */
package unnamed;

import android.app.Activity;

import com.lorretec.utils.AppUtils;
import com.lorretec.utils.SPUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RateAppAction implements Function0 {
    public final int kind;
    public final Activity activity;

    public RateAppAction(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                // The time is stored before the market opens, so it is recorded even if opening
                // the market fails.
                SPUtils.put(activity, "rated_time", System.currentTimeMillis());
                String packageName = activity.getPackageName();
                AppUtils.openAppMarket(activity, packageName);
                return Unit.INSTANCE;
            default:
                Activity feedbackActivity = this.activity;
                SPUtils.put(feedbackActivity, "rated_time", System.currentTimeMillis());
                String feedbackEmail = feedbackActivity.getString(R.string.feedback_email);
                AppUtils.sendEmail(feedbackActivity, feedbackEmail);
                return Unit.INSTANCE;
        }
    }
}
