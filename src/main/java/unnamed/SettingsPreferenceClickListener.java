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

/**
 * The kind picks the action: 0 daily reward, 1 font manager, 2 sticker manager, 3 share, 4 store
 * page, 5 feedback email, 6 privacy page, and any other the agreement page.
 */
public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsPreferenceClickListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int i = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                // Nothing starts when getActivity() returns null or the activity is already finishing.
                FragmentActivity s = settingsFragment.getActivity();
                if (s != null) {
                    // getClass() throws NullPointerException when platformService is null, before
                    // any activity starts.
                    GifLibManager.platformService.getClass();
                    if (!s.isFinishing()) {
                        s.startActivity(new Intent(s, DailyRewardActivity.class));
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
                Context c0 = settingsFragment.requireContext();
                Locale locale = Locale.getDefault();
                // The resource string takes one format argument, the app name. The share text is
                // that result, a colon, then the Play Store link for this package.
                String A = settingsFragment.getString(R.string.action_share_desc);
                String format = String.format(locale, A, Arrays.copyOf(new Object[]{settingsFragment.getString(R.string.app_name)}, 1));
                String packageName = c0.getPackageName();
                String shareText = StringsKt.trimIndent("\n                " + format + ":\n                "
                        + "https://play.google.com/store/apps/details?id=".concat(packageName)
                        + "\n                ");
                // Any exception from building or starting the chooser is printed and not rethrown,
                // so the click just ends.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    Intent createChooser = Intent.createChooser(intent, "");
                    c0.startActivity(createChooser);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            case 4:
                Context c02 = settingsFragment.requireContext();
                String packageName2 = c02.getPackageName();
                AppUtils.openAppMarket(c02, packageName2);
                return true;
            case 5:
                GifLibManager.INSTANCE.sendFeedbackEmail(settingsFragment.requireContext(), "Hi:\n");
                return true;
            case 6:
                FragmentActivity s2 = settingsFragment.getActivity();
                // The web pages open only when the host activity is not null; their titles come
                // from string resources.
                if (s2 != null) {
                    String A2 = settingsFragment.getString(R.string.privacy);
                    WebActivity.Companion.start(s2, A2, "https://www.gifmaker.example/gif/privacy/");
                    return true;
                }
                return true;
            default:
                FragmentActivity s3 = settingsFragment.getActivity();
                if (s3 != null) {
                    String A3 = settingsFragment.getString(R.string.privacy_user_agreement);
                    WebActivity.Companion.start(s3, A3, "https://www.gifmaker.example/gif/agreement/");
                    return true;
                }
                return true;
        }
    }

    public SettingsPreferenceClickListener(SettingsFragment settingsFragment, PrivacySupports privacySupports, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }
}
