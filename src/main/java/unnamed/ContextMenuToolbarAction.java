/*
 * Implements four one-argument callbacks for a text context menu toolbar provider, selected by
 * kind. Kind 0 runs a given Function0 on the thread that owns the handler of the provider's a
 * field. Kind 1 invalidates the provider's current action mode, and kind 2 invalidates only its
 * content rect; both do nothing when no action mode is held. Any other kind acts as a disposable
 * effect body: it updates the provider's snapshot state observer and returns an onDispose object
 * bound to the provider.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt$platformTextContextMenuToolbarProvider$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextMenuToolbarAction implements Function1 {
    public final int kind;
    public final AndroidTextContextMenuToolbarProvider toolbarProvider;

    public ContextMenuToolbarAction(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, int i) {
        this.kind = i;
        this.toolbarProvider = androidTextContextMenuToolbarProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider = this.toolbarProvider;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) arg;
                // With a null handler the left side is null, so the function still runs inline
                // when the current thread has no looper either, because Looper.myLooper() is then
                // also null.
                Handler handler = androidTextContextMenuToolbarProvider.a.getHandler();
                // Run directly on the view's looper, otherwise post to it
                if ((handler == null ? null : handler.getLooper()) == Looper.myLooper()) {
                    function0.invoke();
                    break;
                } else {
                    // The handler is read again here, and if it is null the function is dropped
                    // without running.
                    Handler postHandler = androidTextContextMenuToolbarProvider.a.getHandler();
                    if (postHandler != null) {
                        postHandler.post(new CallbackRunnable(2, function0));
                        break;
                    }
                }
                break;
            case 1:
                ActionMode actionMode = androidTextContextMenuToolbarProvider.h;
                if (actionMode != null) {
                    actionMode.invalidate();
                    break;
                }
                break;
            case 2:
                ActionMode contentRectActionMode = androidTextContextMenuToolbarProvider.h;
                if (contentRectActionMode != null) {
                    contentRectActionMode.invalidateContentRect();
                    break;
                }
                break;
            default:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) arg;
                SnapshotStateObserver snapshotStateObserver = androidTextContextMenuToolbarProvider.e;
                snapshotStateObserver.h = Snapshot.Companion.d(snapshotStateObserver.d);
                // Returning this provider-bound onDispose object lets Compose run its cleanup when
                // the effect leaves the composition.
                return new AndroidTextContextMenuToolbarProvider_androidKt$platformTextContextMenuToolbarProvider$lambda$1$0$$inlined$onDispose$1(androidTextContextMenuToolbarProvider);
        }
        // Kinds 0 to 2 return Unit as the callback result.
        return unit;
    }
}
