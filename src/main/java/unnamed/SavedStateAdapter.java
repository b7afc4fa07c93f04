/*
 * Dispatches on an id fixed at construction to one of 29 two-argument operations over Compose and
 * kotlinx values. Cases 0, 2, 3, 4, 7 and 25 take a SaverScope first and a text style or value
 * second, and pass each field through SaversKt.a with a matching saver. Several other cases unwrap
 * one field from the second argument. The rest forward a Composer to a composable, query an
 * IntrinsicMeasurable, build serializers, or fold over coroutine context elements. Nothing is
 * stored between calls.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class SavedStateAdapter implements Function2 {
    /**
     * Negative ids and ids above 27 all select the TopAppBarState branch at the end.
     */
    public final int id;

    public SavedStateAdapter(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                ParagraphStyle paragraphStyle = (ParagraphStyle) obj2;
                // Nine fields go through SaversKt.a in a fixed order. Value-class fields are first
                // wrapped in TextAlign, TextDirection, TextUnit, LineBreak or Hyphens. Reordering
                // the arguments shifts the position of every later field in the result.
                return CollectionsKt.i(SaversKt.a(new TextAlign(paragraphStyle.a), SaversKt.s, (SaverScope) obj), SaversKt.a(new TextDirection(paragraphStyle.b), SaversKt.t, (SaverScope) obj), SaversKt.a(new TextUnit(paragraphStyle.c), SaversKt.x, (SaverScope) obj), SaversKt.a(paragraphStyle.d, SaversKt.m, (SaverScope) obj), SaversKt.a(paragraphStyle.e, Savers_androidKt.a, (SaverScope) obj), SaversKt.a(paragraphStyle.f, SaversKt.C, (SaverScope) obj), SaversKt.a(new LineBreak(paragraphStyle.g), Savers_androidKt.c, (SaverScope) obj), SaversKt.a(new Hyphens(paragraphStyle.h), SaversKt.u, (SaverScope) obj), SaversKt.a(paragraphStyle.i, Savers_androidKt.d, (SaverScope) obj));
            case 1:
                return ((UrlAnnotation) obj2).a;
            case 2:
                SpanStyle spanStyle = (SpanStyle) obj2;
                SaverScope saverScope = (SaverScope) obj;
                // Two positions bypass SaversKt.a: the constant -1 and spanStyle.g as it stands.
                // The two Color fields are rebuilt from raw values, the first from spanStyle.a.d()
                // and the second from spanStyle.l.
                return CollectionsKt.i(SaversKt.a(new Color(spanStyle.a.d()), SaversKt.r, saverScope), SaversKt.a(new TextUnit(spanStyle.b), SaversKt.x, saverScope), SaversKt.a(spanStyle.c, SaversKt.n, saverScope), SaversKt.a(spanStyle.d, SaversKt.v, saverScope), SaversKt.a(spanStyle.e, SaversKt.w, saverScope), -1, spanStyle.g, SaversKt.a(new TextUnit(spanStyle.h), SaversKt.x, saverScope), SaversKt.a(spanStyle.i, SaversKt.o, saverScope), SaversKt.a(spanStyle.j, SaversKt.l, saverScope), SaversKt.a(spanStyle.k, SaversKt.A, saverScope), SaversKt.a(new Color(spanStyle.l), SaversKt.r, saverScope), SaversKt.a(spanStyle.m, SaversKt.k, saverScope), SaversKt.a(spanStyle.n, SaversKt.q, saverScope));
            case 3:
                TextLinkStyles textLinkStyles = (TextLinkStyles) obj2;
                // All four link styles share the saver SaversKt.i.
                return CollectionsKt.i(SaversKt.a(textLinkStyles.a, SaversKt.i, (SaverScope) obj), SaversKt.a(textLinkStyles.b, SaversKt.i, (SaverScope) obj), SaversKt.a(textLinkStyles.c, SaversKt.i, (SaverScope) obj), SaversKt.a(textLinkStyles.d, SaversKt.i, (SaverScope) obj));
            case 4:
                PlatformParagraphStyle platformParagraphStyle = (PlatformParagraphStyle) obj2;
                // platformParagraphStyle.a is passed as is, and only the emoji match goes through
                // a saver.
                return CollectionsKt.i(platformParagraphStyle.a, SaversKt.a(new EmojiSupportMatch(platformParagraphStyle.b), Savers_androidKt.b, (SaverScope) obj));
            // Cases 5, 6 and 8 return the wrapped field of a single value directly, without using
            // the scope.
            case 5:
                return ((EmojiSupportMatch) obj2).a;
            case 6:
                return ((LineBreak) obj2).a;
            case 7:
                TextMotion textMotion = (TextMotion) obj2;
                return CollectionsKt.i(SaversKt.a(new TextMotion.Linearity(textMotion.a), Savers_androidKt.e, (SaverScope) obj), Boolean.valueOf(textMotion.b));
            case 8:
                return ((TextMotion.Linearity) obj2).a;
            // Cases 9, 11 and 15 ignore the second argument, call a composable with
            // RecomposeScopeImplKt.a(1) and the Composer, and return Unit.
            case 9:
                ScaffoldKt.a(RecomposeScopeImplKt.a(1), (Composer) obj);
                return Unit.INSTANCE;
            case 10:
                return Integer.valueOf(((ScrollState) obj2).a.getIntValue());
            case 11:
                SegmentedButtonKt.a(RecomposeScopeImplKt.a(1), (Composer) obj);
                return Unit.INSTANCE;
            case 12:
                // Argument serializers are resolved against SerializersModuleKt.a for each list
                // entry, with the flag true. The list is also wrapped in a ListValueSupplier
                // tagged 2 for SerializersKt.a.
                KClass kClass = (KClass) obj;
                List list = (List) obj2;
                ArrayList argumentSerializers = SerializersKt.c(SerializersModuleKt.a, list, true);
                return SerializersKt.a(kClass, argumentSerializers, new ListValueSupplier(2, list));
            case 13:
                KClass kClass2 = (KClass) obj;
                List list2 = (List) obj2;
                ArrayList argumentSerializers2 = SerializersKt.c(SerializersModuleKt.a, list2, true);
                KSerializer serializer = SerializersKt.a(kClass2, argumentSerializers2, new ListValueSupplier(3, list2));
                // Unlike case 12, a null serializer comes back as null instead of being passed to
                // BuiltinSerializersKt.a.
                if (serializer != null) {
                    return BuiltinSerializersKt.a(serializer);
                }
                return null;
            case 14:
                return ((SheetState) obj2).c();
            case 15:
                TabKt.a(RecomposeScopeImplKt.a(1), (Composer) obj);
                return Unit.INSTANCE;
            // Cases 16 to 23 call one of four IntrinsicMeasurable methods with the unboxed
            // Integer: H for 16 and 23, K for 17 and 18, d0 for 19 and 20, and m for 21 and 22.
            case 16:
                return Integer.valueOf(((IntrinsicMeasurable) obj).H(((Integer) obj2).intValue()));
            case 17:
                return Integer.valueOf(((IntrinsicMeasurable) obj).K(((Integer) obj2).intValue()));
            case 18:
                return Integer.valueOf(((IntrinsicMeasurable) obj).K(((Integer) obj2).intValue()));
            case 19:
                return Integer.valueOf(((IntrinsicMeasurable) obj).d0(((Integer) obj2).intValue()));
            case 20:
                return Integer.valueOf(((IntrinsicMeasurable) obj).d0(((Integer) obj2).intValue()));
            case 21:
                return Integer.valueOf(((IntrinsicMeasurable) obj).m(((Integer) obj2).intValue()));
            case 22:
                return Integer.valueOf(((IntrinsicMeasurable) obj).m(((Integer) obj2).intValue()));
            case 23:
                return Integer.valueOf(((IntrinsicMeasurable) obj).H(((Integer) obj2).intValue()));
            // The boolean is true only when f holds Orientation.Vertical, and any other value
            // gives false.
            case 24:
                TextFieldScrollerPosition textFieldScrollerPosition = (TextFieldScrollerPosition) obj2;
                return CollectionsKt.E(Float.valueOf(textFieldScrollerPosition.a.getFloatValue()), Boolean.valueOf(textFieldScrollerPosition.f.getValue() == Orientation.Vertical));
            case 25:
                TextFieldValue textFieldValue = (TextFieldValue) obj2;
                return CollectionsKt.i(SaversKt.a(textFieldValue.a, SaversKt.a, (SaverScope) obj), SaversKt.a(new TextRange(textFieldValue.b), SaversKt.p, (SaverScope) obj));
            case 26:
                // Counts ThreadContextElement entries in a fold. A non-matching element leaves the
                // accumulator untouched, and a non-Integer accumulator counts as 1. Example:
                // accumulator 0 with a matching element returns the element itself, so the next
                // match sees a non-Integer, treats it as 1, and returns 2.
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (!(element instanceof ThreadContextElement)) {
                    return obj;
                }
                Integer num = obj instanceof Integer ? (Integer) obj : null;
                int intValue = num != null ? num.intValue() : 1;
                return intValue == 0 ? element : Integer.valueOf(intValue + 1);
            // Keeps the first ThreadContextElement found: a non-null accumulator wins, otherwise
            // the element is taken only if it is one, else null.
            case 27:
                ThreadContextElement threadContextElement = (ThreadContextElement) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                return threadContextElement != null ? threadContextElement : element2 instanceof ThreadContextElement ? (ThreadContextElement) element2 : null;
            // The floats come out in the order a, then c's value, then b's value.
            default:
                return CollectionsKt.E(Float.valueOf(((TopAppBarState) obj2).a), Float.valueOf(((TopAppBarState) obj2).c.getFloatValue()), Float.valueOf(((TopAppBarState) obj2).b.getFloatValue()));
        }
    }

    /**
     * The first int is dropped, and only the second sets id.
     */
    public SavedStateAdapter(int ignored, int id) {
        this.id = id;
    }
}
