/*
 * Turns a dialog click into one of several actions chosen by caseId, with first and second holding
 * what that action needs and, for list dialogs, which giving the tapped item. The actions cover
 * picking a watermark text, choosing a media sort order from radio buttons, replacing or deleting
 * text template styles, confirming typed text, and opening a URL. Any caseId without its own
 * branch, including 1 to 4, falls through to the URL case, so there first must be a WebActivity
 * and second a String.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;

import com.lorretec.utils.AppUtils;
import com.github.daldeno.WebActivity;
import com.github.pelvenor.databinding.DialogSortConfigBinding;
import com.github.pelvenor.sort.MediaSortType;
import com.google.android.material.textfield.TextInputEditText;
import com.garvelia.common.addtext.TextProperties;
import com.garvelia.common.addtext.template.TextTemplateStyle;
import com.garvelia.common.addtext.template.TextTemplateStyleFragment;
import com.garvelia.common.addtext.template.TextTemplateStyleManager;
import com.garvelia.gif.feature.gifmaker.actions.StickerController;
import com.garvelia.gif.feature.watermark.WatermarkTextFragment2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;


public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick; first and second are cast to that branch's types, so a mismatch
     * throws ClassCastException on click.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public DialogClickHandler(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseId) {
            case 0:
                // A text picked from the watermark text history becomes the watermark text.
                WatermarkTextFragment2 watermarkTextFragment = (WatermarkTextFragment2) this.first;
                // which is the tapped list position and must be a valid index into the String
                // array held in second.
                watermarkTextFragment.getBinding().textField.setText(((String[]) this.second)[which]);
                watermarkTextFragment.submitInput();
                dialogInterface.dismiss();
                return;
            case 5:
                DialogSortConfigBinding dialogSortConfigBinding = (DialogSortConfigBinding) this.first;
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.second;
                MediaSortType mediaSortType;
                // The radio buttons are checked in a fixed order and the first checked one wins;
                // with none checked the sort falls back to MediaSortType.DEFAULT.
                if (dialogSortConfigBinding.sortTimeDesc.isChecked()) {
                    mediaSortType = MediaSortType.TIME_DESC;
                } else if (dialogSortConfigBinding.sortTimeAsc.isChecked()) {
                    mediaSortType = MediaSortType.TIME_ASC;
                } else if (dialogSortConfigBinding.sortNameAz.isChecked()) {
                    mediaSortType = MediaSortType.NAME_A_Z;
                } else if (dialogSortConfigBinding.sortNameZa.isChecked()) {
                    mediaSortType = MediaSortType.NAME_Z_A;
                } else {
                    MediaSortType.Companion.getClass();
                    mediaSortType = MediaSortType.DEFAULT;
                }
                // The chosen type goes to the stored LambdaDispatcher; this branch makes no
                // dismiss call.
                lambdaDispatcher.invoke(mediaSortType);
                return;
            case 6:
                StickerController stickerController = (StickerController) this.first;
                TextProperties textProperties = (TextProperties) this.second;
                List list = TextTemplateStyleManager.INSTANCE.getAll(stickerController.getActivity());
                // With an empty list nothing is removed. Otherwise the last style
                // is removed before the new template is saved.
                if (!list.isEmpty()) {
                    TextTemplateStyleManager.INSTANCE.deleteTemplate(stickerController.getActivity(), ((TextTemplateStyle) CollectionsKt.last(list)).getId());
                }
                // Saving runs in both cases, after any removal.
                stickerController.saveAsTemplate(textProperties);
                return;
            case 7:
                TextTemplateStyleFragment textTemplateStyleFragment = (TextTemplateStyleFragment) this.first;
                TextTemplateStyle textTemplateStyle = (TextTemplateStyle) this.second;
                // Deletion by id comes before loadTemplates, so the reload reads the stored styles
                // without this one.
                TextTemplateStyleManager.INSTANCE.deleteTemplate(textTemplateStyleFragment.requireContext(), textTemplateStyle.getId());
                textTemplateStyleFragment.loadTemplates();
                return;
            case 8:
                TextInputEditText textInputEditText = (TextInputEditText) this.first;
                Function1 onConfirm = (Function1) this.second;
                Editable text = textInputEditText.getText();
                // Null text ends up as the empty string; otherwise leading and trailing whitespace
                // is trimmed away.
                String value = "";
                if (text != null) {
                    String raw = text.toString();
                    value = "";
                    if (raw != null) {
                        String trimmed = StringsKt.trim((CharSequence) raw).toString();
                        value = "";
                        if (trimmed != null) {
                            value = trimmed;
                        }
                    }
                }
                // Empty or whitespace-only input, for example "   " trimmed to "", skips the
                // callback, but the dialog is dismissed either way.
                if (value.length() > 0) {
                    onConfirm.invoke(value);
                }
                dialogInterface.dismiss();
                return;
            default:
                WebActivity webActivity = (WebActivity) this.first;
                String url = (String) this.second;
                // Opens the stored URL through AppUtils.openUrl with the activity as the context;
                // this branch does not dismiss the dialog.
                AppUtils.openUrl(webActivity, url);
                return;
        }
    }
}
