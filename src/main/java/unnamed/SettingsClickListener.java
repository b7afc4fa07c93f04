/*
 * Handles a click on one of three settings entries, chosen by kind. Each entry reads its texts and
 * targets from the CNSupports labels, and every branch reports the click as handled. Kind 0 opens
 * the filing page's url. Kind 1 starts a view intent on a deep link built from the group key. Any
 * other kind copies an account name to the clipboard, then shows a dialog that can launch the
 * messaging app.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import com.lorretec.utils.AppUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garvelia.gif.feature.main.settings.SettingsFragment;
import com.garvelia.gif.platform.CNSupports;
import com.garvelia.gif.platform.WeiXinLabels;

/**
 * Settings entries of the Chinese platforms. Kind 0 opens the ICP filing page, 1 joins the QQ group
 * by its key, any other copies the WeChat official account name and offers to open WeChat.
 */
public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final CNSupports supports;
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(CNSupports supports, SettingsFragment fragment, int kind) {
        this.supports = supports;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // requireContext throws when the fragment is not attached, so this code expects an
        // attached fragment.
        Context context = fragment.requireContext();
        switch (kind) {
            case 0:
                AppUtils.openUrl(context, supports.getBeiAnLabels().getUrl());
                return true;
            case 1:
                // The group key is appended as it is to the end of the fixed link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                                + supports.getQqLabels().getGroupKey()));
                // When no app handles the link, startActivity throws. The catch then shows the QQ
                // labels' title as a toast instead of letting the app crash.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, supports.getQqLabels().getTitle(), Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                WeiXinLabels labels = supports.getWeiXinLabels();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is the labels' title, and the text that gets pasted is the
                // account name.
                clipboard.setPrimaryClip(ClipData.newPlainText(labels.getTitle(), labels.getWeiXinName()));
                Toast.makeText(context, labels.getCopyToast(), Toast.LENGTH_SHORT).show();
                new MaterialAlertDialogBuilder(context)
                        .setTitle(labels.getTitle())
                        .setMessage(labels.getDialogMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // This is null when package com.tencent.mm cannot be launched from
                            // here; a failure toast is shown in that case.
                            Intent weixin = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            if (weixin == null) {
                                Toast.makeText(context, labels.getDialogClickFailedMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                context.startActivity(weixin);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return true;
        }
    }
}
