/*
 * Function1 adapter over a CacheDrawScopeDragShadowCallback that passes the callback's cached
 * GraphicsLayer, field a, to GraphicsLayerKt.a along with the scope given to invoke. The kind
 * field picks the argument type and the null policy. Kind 0 expects a ContentDrawScope and
 * requires the layer. Any other kind expects a DrawScope and checks for the layer explicitly. Both
 * branches read the layer at call time, so it must already be set on the shared callback.
 */
package unnamed;

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragShadowCallback implements Function1 {
    // Selects which drawing step this instance performs.
    public final int kind;
    public final CacheDrawScopeDragShadowCallback shadowCallback;

    public DragShadowCallback(CacheDrawScopeDragShadowCallback shadowCallback, int kind) {
        this.kind = kind;
        this.shadowCallback = shadowCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ContentDrawScope contentDrawScope = (ContentDrawScope) arg;
                GraphicsLayer graphicsLayer = this.shadowCallback.a;
                // Fails with NullPointerException when no layer is cached yet.
                Objects.requireNonNull(graphicsLayer);
                GraphicsLayerKt.a(contentDrawScope, graphicsLayer);
                return Unit.INSTANCE;
            default:
                DrawScope drawScope = (DrawScope) arg;
                GraphicsLayer cachedLayer = this.shadowCallback.a;
                if (cachedLayer != null) {
                    GraphicsLayerKt.a(drawScope, cachedLayer);
                    return Unit.INSTANCE;
                }
                // Reached only when the callback holds no layer; the message says the drag source
                // node has to render first.
                MultiTypeCallback.throwIllegalArgumentMessage("No cached drag shadow. Check if the drag source node was rendered first");
                return null;
        }
    }
}
