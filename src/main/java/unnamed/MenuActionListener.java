/*
 * Serves two callbacks from one object whose target type depends on the caller. As an
 * accessibility command, it hands position to SideSheetBehavior.a. As a popup-menu listener, it
 * acts on the frame at position in a FrameManageAdapter: it inserts picked images after that
 * frame, deletes the frame unless two or fewer remain, duplicates it once, or opens a dialog
 * asking how many copies to make. For that dialog, the view is inflated and each required child is
 * looked up before a binding is built; a missing child ends in a NullPointerException naming that
 * resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garvelia.databinding.DialogDuplicateNBinding;
import com.garvelia.gif.feature.gifmaker.FrameManageActivity;
import com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter;
import com.garvelia.gif.feature.gifmaker.widget.DuplicateNDialog;
import com.garvelia.gif.feature.gifmaker.widget.DuplicateNDialog$show$2;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * 合并的监听器
 * PopupMenu 菜单点击：对 FrameManageAdapter 中 position 位置的帧执行操作
 * AccessibilityViewCommand：将 SideSheetBehavior 切换到 position 对应的状态
 */
public final class MenuActionListener implements PopupMenu.OnMenuItemClickListener, AccessibilityViewCommand {
    /**
     * Either a SideSheetBehavior or a FrameManageAdapter. Each callback casts it to the type it
     * needs, so calling the other callback on an instance fails with ClassCastException.
     */
    public final Object target;
    /**
     * Adapter index of the frame for menu actions, or the value handed to SideSheetBehavior.a for
     * the accessibility command.
     */
    public final int position;

    public MenuActionListener(int position, Object target) {
        super();
        this.target = target;
        this.position = position;
    }

    /*
     * Accessibility 操作事件回调
     */
    @Override
    public boolean c(View view) {
        ((SideSheetBehavior) target).a(position);
        // The command is reported as handled whatever a() does.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final  FrameManageAdapter adapter = (FrameManageAdapter) target;
        FrameManageActivity activity = adapter.activity;
        int itemId = item.getItemId();
        int position = this.position;
        if(itemId == 0x7F080033) {
            activity.getViewModel().insertPosition.setValue(position + 1);
            activity.pickFramesLauncher.a("image/*");
            return true;
        } else if(itemId == 0x7F080057) {
            ArrayList list = adapter.frames;
            // Deletion is refused while two or fewer frames remain, so at least two frames stay. A
            // short toast (duration 0) is shown and the item still counts as handled.
            if(list.size() <= 2) {
                Toast.makeText(activity, activity.getString(0x7F1103FF), 0).show();
                return true;
            }

            // Removes the frame first, then notifies the adapter, renumbers from position onward,
            // and flags in the view model that the frames changed.
            list.remove(position);
            adapter.notifyFrameRemoved(position);
            adapter.recalculateOrder(position);
            adapter.notifyFramePositionChanged(position);
            activity.getViewModel().framesChanged.setValue(Boolean.TRUE);
            return true;
        } else if(itemId == 0x7F080047) {
            adapter.duplicateFrames(position, 1);
            return true;
        } else if(itemId == 0x7F080048) {
            DuplicateNDialog dialog = new DuplicateNDialog(activity);
            // Carries position and the adapter; it reaches the dialog's positive button through
            // DialogClickHandler.
            MultiActionFunction duplicateAction = new MultiActionFunction(position, 0, adapter);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View inflated = inflater.inflate(0x7F0B0074, null, false);
            int missingId;
            // Required children are looked up in order. The first one that is missing sets
            // missingId, and the remaining lookups are skipped.
            MaterialButton button1 = (MaterialButton) ViewBindings.a(0x7F0800CB, inflated);
            if(button1 != null) {
                MaterialButton button2 = (MaterialButton) ViewBindings.a(0x7F0800CC, inflated);
                if(button2 != null) {
                    MaterialButton button3 = (MaterialButton) ViewBindings.a(0x7F0800CD, inflated);
                    if(button3 != null) {
                        MaterialButton button4 = (MaterialButton) ViewBindings.a(0x7F0800CE, inflated);
                        if(button4 != null) {
                            MaterialButton button5 = (MaterialButton) ViewBindings.a(0x7F0800CF, inflated);
                            if(button5 != null) {
                                TextInputEditText editText = (TextInputEditText) ViewBindings.a(0x7F0801BA, inflated);
                                if(editText != null) {
                                    if((LinearLayout) ViewBindings.a(0x7F080278, inflated) != null) {
                                        LinearLayout layout = (LinearLayout) inflated;
                                        if((TextInputLayout) ViewBindings.a(0x7F08046C, inflated) != null) {
                                            final  DialogDuplicateNBinding binding = new DialogDuplicateNBinding(layout, button1, button2, button3, button4, button5, editText, layout);
                                            // Prefills the count with 2 and moves the cursor to
                                            // the end of the text, or to 0 if getText() is null.
                                            String str = String.valueOf(2);
                                            editText.setText(str);
                                            CharSequence text = editText.getText();
                                            editText.setSelection(text == null ? 0 : text.length());
                                            // Wires five preset buttons to counts 2 through 6;
                                            // each SelectionClickListener receives its count, 1
                                            // and the binding.
                                            for(Object element : CollectionsKt.E(new Pair[]{new Pair(button1, 2), new Pair(button2, 3), new Pair(button3, 4), new Pair(button4, 5), new Pair(button5, 6)})) {
                                                Pair pair = (Pair) element;
                                                Object buttonView = pair.a;
                                                int count = ((Number) pair.b).intValue();
                                                ((MaterialButton) buttonView).setOnClickListener(new SelectionClickListener(count, 1, binding));
                                            }

                                            // Reads back the prefilled text, falls back to 1 when
                                            // the parse yields null, and formats that value into
                                            // the dialog title.
                                            Integer parsed = StringsKt.N(10, String.valueOf(editText.getText()));
                                            int value = parsed == null ? 1 : ((int) parsed);
                                            MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(activity);
                                            alertBuilder.a.d = activity.getString(0x7F1101A6, new Object[]{value});
                                            AlertController.AlertParams params = alertBuilder.a;
                                            // The inflated root layout becomes the dialog's custom
                                            // view.
                                            params.q = binding.rootLayout;
                                            alertBuilder.l(0x7F1100A7, new DialogClickHandler(0, binding, duplicateAction));
                                            alertBuilder.j(0x7F11009A, null);
                                            AlertDialog alertDialog = alertBuilder.a();
                                            // The text watcher is attached only after the dialog
                                            // is built, because it needs the AlertDialog instance.
                                            editText.addTextChangedListener(new DuplicateNDialog$show$2(alertDialog, dialog));
                                            alertDialog.show();
                                            return true;
                                        }
                                        missingId = 0x7F08046C;
                                    } else {
                                        missingId = 0x7F080278;
                                    }
                                } else {
                                    missingId = 0x7F0801BA;
                                }
                            } else {
                                missingId = 0x7F0800CF;
                            }
                        } else {
                            missingId = 0x7F0800CE;
                        }
                    } else {
                        missingId = 0x7F0800CD;
                    }
                } else {
                    missingId = 0x7F0800CC;
                }
            } else {
                missingId = 0x7F0800CB;
            }

            // Looks up the resource name of the first missing child so the exception message
            // identifies it.
            String resourceName = inflated.getResources().getResourceName(missingId);
            MultiCallbackAdapter.throwNullPointerException("Missing required view with ID: " + resourceName);
        }

        // Unrecognised item ids are reported as not handled.
        return false;
    }
}
