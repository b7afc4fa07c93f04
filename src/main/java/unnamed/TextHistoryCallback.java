/*
 * Reacts to a string from the watermark text history dialog with one of two actions fixed at
 * construction. Code 0 passes the string to the dialog's onTextSelected callback and then closes
 * the dialog. Any other code deletes the string from the saved history and refreshes the list.
 */
package unnamed;

import com.garvelia.gif.feature.watermark.TextHistoryBottomSheetDialog;
import com.garvelia.gif.feature.watermark.WatermarkTextHistoryHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextHistoryCallback implements Function1 {
    public final int action;

    public final TextHistoryBottomSheetDialog dialog;

    public TextHistoryCallback(TextHistoryBottomSheetDialog textHistoryBottomSheetDialog, int i) {
        this.action = i;
        this.dialog = textHistoryBottomSheetDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        TextHistoryBottomSheetDialog textHistoryBottomSheetDialog = this.dialog;
        String str = (String) obj;
        switch (i) {
            case 0:
                int i2 = TextHistoryBottomSheetDialog.$stable;
                // getClass makes a null string throw NullPointerException before the callback
                // runs.
                str.getClass();
                textHistoryBottomSheetDialog.onTextSelected.invoke(str);
                textHistoryBottomSheetDialog.dismiss();
                return unit;
            default:
                int i3 = TextHistoryBottomSheetDialog.$stable;
                str.getClass();
                WatermarkTextHistoryHelper watermarkTextHistoryHelper = textHistoryBottomSheetDialog.historyHelper;
                watermarkTextHistoryHelper.getClass();
                List history = watermarkTextHistoryHelper.getHistory();
                // The removal works on a copy, so the list that getHistory returned is not changed
                // here. ArrayList.remove(Object) drops only the first equal entry, and a missing
                // string leaves the copy unchanged but still saves it.
                ArrayList arrayList = new ArrayList<>(history);
                arrayList.remove(str);
                watermarkTextHistoryHelper.saveHistory(arrayList);
                textHistoryBottomSheetDialog.refreshList();
                return unit;
        }
    }
}
