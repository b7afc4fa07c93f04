/*
 * Click handler for the feature-request screen. Kind 0 calls releaseViews on the activity. Any
 * other kind checks the typed text and, if it is non-empty, sends it by email with extra info and
 * device details appended; if it is empty, it shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.github.daldeno.databinding.ActivityRequestFeatureBinding;
import com.github.daldeno.grow.FeedbackHelper;
import com.github.daldeno.grow.RequestFeatureActivity;

import kotlin.text.StringsKt;

public final class FeedbackClickListener2 implements View.OnClickListener {
    public final int kind;
    public final RequestFeatureActivity activity;

    public FeedbackClickListener2(RequestFeatureActivity requestFeatureActivity, int i) {
        this.kind = i;
        this.activity = requestFeatureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RequestFeatureActivity requestFeatureActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = RequestFeatureActivity.DEFAULT_VALUE;
                requestFeatureActivity.releaseViews();
                break;
            default:
                int i2 = RequestFeatureActivity.DEFAULT_VALUE;
                // The edit field text after StringsKt.P; when its length is 0, the else branch
                // shows a toast and nothing is sent.
                String obj = StringsKt.P(((ActivityRequestFeatureBinding) requestFeatureActivity.getBinding()).editContent.getText().toString()).toString();
                if (obj.length() > 0) {
                    String str = requestFeatureActivity.emailSubject;
                    // An empty emailSubject falls back to a string resource.
                    if (str.length() <= 0) {
                        str = requestFeatureActivity.getString(2131821410);
                    }
                    // The body is the text, then a blank line and info only when info is
                    // non-empty, then a blank line and the device info; e.g. text "Dark mode" with
                    // empty info gives "Dark mode\n\n" followed by the device info.
                    StringBuilder sb = new StringBuilder(obj);
                    if (requestFeatureActivity.info.length() > 0) {
                        sb.append("\n\n");
                        sb.append(requestFeatureActivity.info);
                    }
                    sb.append("\n\n");
                    sb.append(FeedbackHelper.getDeviceInfo());
                    // The recipient comes from the activity's emailAddress field, and the subject
                    // from the value chosen above.
                    FeedbackHelper.sendFeedbackEmail(requestFeatureActivity, requestFeatureActivity.emailAddress, str, sb.toString());
                    break;
                } else {
                    Toast.makeText(requestFeatureActivity, 2131821407, 0).show();
                    break;
                }
        }
    }
}
