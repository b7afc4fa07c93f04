/*
 * Context-menu action that sends the selected part of a text to one resolved activity through an
 * explicit PROCESS_TEXT intent, starts it from the stored context, then closes the menu session.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessTextAction implements Function1 {
    public final CharSequence text;
    /**
     * Packed TextRange; TextRange.g of it is used as the start and TextRange.f as the end passed
     * to subSequence.
     */
    public final long selection;
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;

    public ProcessTextAction(Context context, ResolveInfo resolveInfo, boolean readOnly, CharSequence charSequence, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = charSequence;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextContextMenuSession textContextMenuSession = (TextContextMenuSession) obj;
        int f = TextRange.f(this.selection);
        CharSequence charSequence = this.text;
        // subSequence throws IndexOutOfBoundsException unless start <= end and both lie within the
        // text; e.g. text "hello world" with start 6 and end 11 gives "world".
        String selectedText = charSequence.subSequence(TextRange.g(this.selection), f).toString();
        ResolveInfo resolveInfo = this.resolveInfo;
        Intent putExtra = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", this.readOnly);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // setClassName targets the exact activity named by resolveInfo, so the intent goes only to
        // that activity rather than to any matching one.
        Intent className = putExtra.setClassName(activityInfo.packageName, activityInfo.name);
        className.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
        // The context has to be able to start activities as it is; this intent gets no added
        // flags.
        this.context.startActivity(className);
        // The session is closed only after startActivity returns, so if that call throws, the menu
        // stays open.
        textContextMenuSession.close();
        return Unit.INSTANCE;
    }
}
