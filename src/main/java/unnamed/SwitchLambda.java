/*
 * One Function1 class whose variant selects one of thirty cases, 0 to 28 plus a default, that
 * share no state. The cases include logging, Json builder flags, GifImageView creation, snapshot
 * observer dispatch, serial descriptor building and formatting of map entries. Others restore lazy
 * list, grid and staggered-grid state, unwrap a Context to an Activity and set semantics. Each
 * case casts its argument to the type it expects, so an argument of the wrong type throws
 * ClassCastException. Several cases return Unit without reading their argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;

import com.lorretec.LogUtils;
import com.garvelia.gif.feature.GifMakerManager;
import com.garvelia.gif.utils.KJsonUtil;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt$defer$1;
import kotlinx.serialization.json.internal.StringOpsKt;

import pl.droidsonroids.gif.GifImageView;

public final class SwitchLambda implements Function1 {
    public final int variant;

    public SwitchLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                LogUtils.log("drop gif: " + intValue);
                return Unit.INSTANCE;
            case 1:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                jsonBuilder.getClass();
                // Sets the builder's d, c and a fields to true. Variant 9 sets the same three,
                // while variant 2 sets only d and c.
                jsonBuilder.d = true;
                jsonBuilder.c = true;
                jsonBuilder.a = true;
                return Unit.INSTANCE;
            case 2:
                JsonBuilder jsonBuilder2 = (JsonBuilder) obj;
                boolean z = GifMakerManager.recordingEnabled;
                jsonBuilder2.getClass();
                jsonBuilder2.d = true;
                jsonBuilder2.c = true;
                return Unit.INSTANCE;
            case 3:
                Context context = (Context) obj;
                context.getClass();
                // Builds a GifImageView for the given Context. FIT_CENTER scales the content to
                // fit inside the view while keeping its aspect ratio.
                GifImageView gifImageView = new GifImageView(context);
                gifImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return gifImageView;
            case 4:
                // Notify every registered observer while holding the snapshot lock
                synchronized (SnapshotKt.c) {
                    List observers = SnapshotKt.i;
                    // The size is read once inside the lock, and the loop calls each observer in
                    // list order with the same argument.
                    int size = observers.size();
                    for (int index = 0; index < size; index++) {
                        ((Function1) observers.get(index)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 6:
                ((TextFieldBuffer) obj).d(null);
                return Unit.INSTANCE;
            case 7:
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
                buildSerialDescriptor.getClass();
                // Registers one deferred element for each name: JsonPrimitive, JsonNull,
                // JsonLiteral, JsonObject and JsonArray. Each defer wrapper takes a supplier
                // instead of a ready descriptor, so the child descriptor is produced only when it
                // is asked for.
                buildSerialDescriptor.a("JsonPrimitive", new JsonElementSerializersKt$defer$1(new DefaultsSupplier(1)));
                buildSerialDescriptor.a("JsonNull", new JsonElementSerializersKt$defer$1(new DefaultsSupplier(2)));
                buildSerialDescriptor.a("JsonLiteral", new JsonElementSerializersKt$defer$1(new kotlinx.serialization.json.a()));
                buildSerialDescriptor.a("JsonObject", new JsonElementSerializersKt$defer$1(new DefaultsSupplier(3)));
                buildSerialDescriptor.a("JsonArray", new JsonElementSerializersKt$defer$1(new DefaultsSupplier(4)));
                return Unit.INSTANCE;
            case 8:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                // Builds one key:value text for a map entry. The key is written through
                // StringOpsKt.a, then a colon is added, and then the element's own toString.
                String str = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                StringOpsKt.a(str, sb);
                sb.append(':');
                sb.append(jsonElement);
                return sb.toString();
            case 9:
                JsonBuilder jsonBuilder3 = (JsonBuilder) obj;
                int i = KJsonUtil.placeholder;
                jsonBuilder3.getClass();
                jsonBuilder3.d = true;
                jsonBuilder3.c = true;
                jsonBuilder3.a = true;
                return Unit.INSTANCE;
            case 10:
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                throw null;
            case 11:
                Placeable.PlacementScope layout2 = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 12:
                List list = (List) obj;
                // Restores a grid state from a two-item list, where items 0 and 1 become the two
                // int constructor arguments. A list with fewer than two items throws
                // IndexOutOfBoundsException.
                return new LazyGridState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 13:
                ((Integer) obj).getClass();
                LazyGridMeasureResult measureResult = LazyGridStateKt.a;
                // Returns an empty list for any index; the Integer is only null-checked.
                return EmptyList.INSTANCE;
            case 14:
                ((Integer) obj).getClass();
                LazyGridMeasureResult measureResult2 = LazyGridStateKt.a;
                // Returns -1 for any index.
                return -1;
            case 15:
                ((Integer) obj).getClass();
                // Returns null for any index.
                return null;
            case 16:
                Placeable.PlacementScope layout3 = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 17:
                List list2 = (List) obj;
                // Uses the same two-item layout as case 12, here for a LazyListState.
                return new LazyListState(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            case 18:
                List list3 = (List) obj;
                // Both items must be int arrays. Any other element type throws ClassCastException.
                return new LazyStaggeredGridState((int[]) list3.get(0), (int[]) list3.get(1));
            case 19:
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                return Unit.INSTANCE;
            case 20:
                List list4 = (List) obj;
                return Unit.INSTANCE;
            case 21:
                ImeAction imeAction = (ImeAction) obj;
                return Unit.INSTANCE;
            case 22:
                CompositionLocalAccessorScope accessorScope = (CompositionLocalAccessorScope) obj;
                int activityLocal = LocalActivityKt.a;
                // The search starts from the Context supplied through the composition local
                // AndroidCompositionLocals_androidKt.b.
                Context context2 = (Context) accessorScope.getCurrentValue(AndroidCompositionLocals_androidKt.b);
                // Unwrap context wrappers until an Activity is found
                while (true) {
                    if (context2 instanceof Activity) {
                        break;
                    }
                    if (context2 instanceof ContextWrapper) {
                        context2 = ((ContextWrapper) context2).getBaseContext();
                    } else {
                        // A Context that is neither an Activity nor a ContextWrapper ends the
                        // search with null.
                        context2 = null;
                        break;
                    }
                }
                // Casting null succeeds, so when no Activity is found the result is null and no
                // exception is thrown.
                return (Activity) context2;
            case 23:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 24:
                SheetValue sheetValue = (SheetValue) obj;
                int i2 = ModalBottomSheetKt.b;
                // Returns true for every SheetValue, so every sheet state change is accepted.
                return Boolean.TRUE;
            case 25:
                SemanticsPropertiesKt.o((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 26:
                Offset offset = (Offset) obj;
                throw null;
            case 27:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
                SemanticsPropertyKey<Unit> semanticsPropertyKey = SemanticsProperties.x;
                Unit unit = Unit.INSTANCE;
                // Sets SemanticsProperties.x with Unit as its value, so only the presence of the
                // key carries meaning.
                semantics.set(semanticsPropertyKey, unit);
                return unit;
            case 28:
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                return StringBuilderUtils.appendAndFinish(new StringBuilder("[").append(paragraphInfo.b).append(", "), paragraphInfo.c, ')');
            default:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                throw null;
        }
    }
}
