package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import com.lorretec.utils.AppUtils;
import com.github.daldeno.WebActivity;
import com.github.pelvenor.databinding.DialogSortConfigBinding;
import com.github.pelvenor.sort.MediaSortType;
import com.google.android.material.textfield.TextInputEditText;
import com.garvelia.common.addtext.FontFragment;
import com.garvelia.common.addtext.TextProperties;
import com.garvelia.common.addtext.template.TextTemplateStyle;
import com.garvelia.common.addtext.template.TextTemplateStyleFragment;
import com.garvelia.common.addtext.template.TextTemplateStyleManager;
import com.garvelia.databinding.DialogDuplicateNBinding;
import com.garvelia.gif.GifLibManager;
import com.garvelia.gif.custom.FontManageActivity;
import com.garvelia.gif.feature.GifCompressorActivity;
import com.garvelia.gif.feature.dialog.RenameDialog;
import com.garvelia.gif.feature.gifmaker.actions.StickerController;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;

/**
 * caseId picks the action for a dialog button. The types of first and second depend on the case
 * and are checked only by the casts.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int caseId;
    public final Object first;
    public final Object second;

    public DialogClickHandler(int i, Object first, Object second) {
        this.caseId = i;
        this.first = first;
        this.second = second;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseId) {
            case 0:
                DialogDuplicateNBinding dialogDuplicateNBinding = (DialogDuplicateNBinding) this.first;
                MultiActionFunction multiActionFunction = (MultiActionFunction) this.second;
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                Integer count = StringsKt.N(10, String.valueOf(dialogDuplicateNBinding.countInput.getText()));
                // When N yields null, the count defaults to 1.
                multiActionFunction.invoke(count != null ? count.intValue() : 1);
                return;
            case 1:
                GifLibManager.sendFeedbackEmail(((FontFragment) this.first).d0(), (String) this.second);
                return;
            case 2:
                GifLibManager.sendFeedbackEmail((FontManageActivity) this.first, (String) this.second);
                return;
            case 3:
                GifCompressorActivity gifCompressorActivity = (GifCompressorActivity) this.first;
                String str = (String) this.second;
                // Read only so the class initializes; the value is unused.
                int ignored = GifCompressorActivity.CLASS_INIT;
                GifLibManager.sendFeedbackEmail(gifCompressorActivity, str);
                return;
            case 4:
                EditText editText = (EditText) this.first;
                RenameDialog renameDialog = (RenameDialog) this.second;
                Editable text = editText.getText();
                String name = text != null ? StringsKt.P(text.toString()).toString() : null;
                // A field with no text ends up as the empty string.
                if (name == null) {
                    name = "";
                }
                // onRename runs on every click and receives "" when the name is empty.
                if (name.length() == 0) {
                    renameDialog.onRename.invoke("");
                    return;
                } else {
                    renameDialog.onRename.invoke(name);
                    return;
                }
            case 5:
                DialogSortConfigBinding dialogSortConfigBinding = (DialogSortConfigBinding) this.first;
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.second;
                MediaSortType mediaSortType;
                // The buttons are checked in this order and the first checked one wins. With none
                // checked, DEFAULT is used.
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
                lambdaDispatcher.invoke(mediaSortType);
                return;
            case 6:
                StickerController stickerController = (StickerController) this.first;
                TextProperties textProperties = (TextProperties) this.second;
                Json json = TextTemplateStyleManager.json;
                List list = TextTemplateStyleManager.getStyles(stickerController.activity);
                // With an empty list nothing is removed. Otherwise the style CollectionsKt.B
                // returns is removed before the new template is saved.
                if (!list.isEmpty()) {
                    TextTemplateStyleManager.removeStyle(stickerController.activity, ((TextTemplateStyle) CollectionsKt.B(list)).getId());
                }
                stickerController.saveAsTemplate(textProperties);
                return;
            case 7:
                TextTemplateStyleFragment textTemplateStyleFragment = (TextTemplateStyleFragment) this.first;
                TextTemplateStyle textTemplateStyle = (TextTemplateStyle) this.second;
                Json json2 = TextTemplateStyleManager.json;
                TextTemplateStyleManager.removeStyle(textTemplateStyleFragment.d0(), textTemplateStyle.getId());
                textTemplateStyleFragment.l0();
                return;
            case 8:
                TextInputEditText textInputEditText = (TextInputEditText) this.first;
                Function1 function1 = (Function1) this.second;
                Editable text2 = textInputEditText.getText();
                // A missing or empty text leaves this as "".
                String str2 = "";
                if (text2 != null) {
                    String raw = text2.toString();
                    str2 = "";
                    if (raw != null) {
                        String trimmed = StringsKt.P(raw).toString();
                        str2 = "";
                        if (trimmed != null) {
                            str2 = trimmed;
                        }
                    }
                }
                // The callback runs only for a non-empty value.
                if (str2.length() > 0) {
                    function1.invoke(str2);
                }
                // The dialog is dismissed even when the callback was skipped.
                dialogInterface.dismiss();
                return;
            default:
                WebActivity webActivity = (WebActivity) this.first;
                String str3 = (String) this.second;
                int ignored2 = WebActivity.CLASS_INIT;
                AppUtils.openUrl(webActivity, str3);
                return;
        }
    }
}
