/*
 * Handles clicks on settings preferences, with kind choosing the action. Kind 0 starts
 * DailyRewardActivity, 1 FontManageActivity and 2 StickerManageActivity. Kind 3 shares a store
 * link, 4 opens the app market, 5 starts a feedback email and 6 opens the privacy page. Any other
 * kind opens the user agreement page. Every branch returns true, which marks the click as handled,
 * even when nothing starts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.lorretec.utils.AppUtils;
import com.github.daldeno.WebActivity;
import com.garvelia.gif.GifLibManager;
import com.garvelia.gif.custom.FontManageActivity;
import com.garvelia.gif.custom.StickerManageActivity;
import com.garvelia.gif.feature.main.settings.SettingsFragment;
import com.garvelia.gif.platform.PrivacySupports;
import com.garvelia.gifmaker.ads.DailyRewardActivity;
import com.qq.e.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    /**
     * Host fragment. Branches that call requireContext() throw IllegalStateException when the
     * fragment has no context.
     */
    public final SettingsFragment fragment;

    public SettingsPreferenceClickListener(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int kind = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        switch (kind) {
            case 0:
                // Nothing starts when getActivity() returns null or the activity is already finishing.
                FragmentActivity activity = settingsFragment.getActivity();
                if (activity != null) {
                    // getClass() throws NullPointerException if platformService is null, before
                    // the activity is checked for finishing.
                    GifLibManager.platformService.getClass();
                    if (!activity.isFinishing()) {
                        activity.startActivity(new Intent(activity, DailyRewardActivity.class));
                        return true;
                    }
                    return true;
                }
                return true;
            case 1:
                settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), FontManageActivity.class));
                return true;
            case 2:
                settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), StickerManageActivity.class));
                return true;
            case 3:
                Context context = settingsFragment.requireContext();
                Locale locale = Locale.getDefault();
                String shareFormat = settingsFragment.getString(R.string.action_share_desc);
                // Fills the share description format with the app name, using the default locale.
                String format = String.format(locale, shareFormat, Arrays.copyOf(new Object[]{settingsFragment.getString(R.string.app_name)}, 1));
                String packageName = context.getPackageName();
                // trimIndent drops the first and last blank lines and the common indent. This
                // leaves two lines: the formatted text followed by a colon, then the store address
                // with this package name appended.
                String shareText = StringsKt.trimIndent("\n                " + format + ":\n                "
                        + "https://play.google.com/store/apps/details?id=".concat(packageName)
                        + "\n                ");
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    // The chooser gets an empty title. Any exception from startActivity is
                    // printed, and the click still returns true.
                    Intent createChooser = Intent.createChooser(intent, "");
                    context.startActivity(createChooser);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            case 4:
                Context marketContext = settingsFragment.requireContext();
                // Opens the market listing for this app's own package name.
                AppUtils.openAppMarket(marketContext, marketContext.getPackageName());
                return true;
            case 5:
                // Passes the text "Hi:\n" to sendFeedbackEmail, along with a context that must be
                // attached.
                GifLibManager.INSTANCE.sendFeedbackEmail(settingsFragment.requireContext(), "Hi:\n");
                return true;
            case 6:
                FragmentActivity privacyActivity = settingsFragment.getActivity();
                // The web pages open only when the host activity is not null; their titles come
                // from string resources.
                if (privacyActivity != null) {
                    String privacyTitle = settingsFragment.getString(R.string.privacy);
                    WebActivity.Companion.start(privacyActivity, privacyTitle, "https://www.gifmaker.example/gif/privacy/");
                    return true;
                }
                return true;
            // Covers kind 7 and every value outside 0 to 6. It opens the agreement page the same
            // way kind 6 opens the privacy page.
            default:
                FragmentActivity agreementActivity = settingsFragment.getActivity();
                if (agreementActivity != null) {
                    String agreementTitle = settingsFragment.getString(R.string.privacy_user_agreement);
                    WebActivity.Companion.start(agreementActivity, agreementTitle, "https://www.gifmaker.example/gif/agreement/");
                    return true;
                }
                return true;
        }
    }

    public SettingsPreferenceClickListener(SettingsFragment settingsFragment, PrivacySupports privacySupports, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }
}
