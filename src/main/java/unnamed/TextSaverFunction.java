/*
 * Packs many two-argument functions into one class, chosen by index. Indexes 0 to 2 work on
 * measurables and counters. From index 3 on, most take a SaverScope and a text or style value and
 * return a plain form: a boxed number or string, Boolean.FALSE for special values, or a list built
 * by CollectionsKt.i. Nested parts of those lists are passed through SaversKt.a with a saver taken
 * from a SaversKt field. The element order inside each list is fixed here, and changing it changes
 * the saved form.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverKt$Saver$1;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class TextSaverFunction implements Function2 {
    /**
     * Fixed at construction. Any value outside 0 to 28 falls to the default branch, which expects
     * a VerbatimTtsAnnotation.
     */
    public final int index;

    public TextSaverFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        switch (index) {
            case 0:
                // Indexes 0 and 1 call m and H on the measurable with the Integer argument and
                // return the result unchanged.
                return ((IntrinsicMeasurable) first).m(((Integer) second));
            case 1:
                return ((IntrinsicMeasurable) first).H(((Integer) second));
            case 2:
                int measurableIndices = ((Integer) first);
                // This is a counter step: 4 becomes 5, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                measurableIndices = measurableIndices + 1;
                return Integer.valueOf(measurableIndices);
            case 3:
                SaverScope saverScope = (SaverScope) first;
                // The scope is cast but unused, and the value is returned as it is.
                return second;

            case 4:
                // Field b is kept as is and field a goes through SaversKt.b, in that order.
                return CollectionsKt.i(new Object[]{((AnnotatedString) second).b, SaversKt.a(((AnnotatedString) second).a, SaversKt.b, ((SaverScope) first))});

            case 5: // TextDecoration
                return Integer.valueOf(((TextDecoration) second).a);

            case 6:
                SaverScope saverScope6 = (SaverScope) first;
                TextGeometricTransform textGeometricTransform = (TextGeometricTransform) second;
                return CollectionsKt.i(new Float[]{textGeometricTransform.a, textGeometricTransform.b});
            case 7:
                SaverScope saverScope7 = (SaverScope) first;
                TextIndent textIndent = (TextIndent) second;
                // Both indent fields are raw longs, so each is wrapped in a TextUnit so it can go
                // through SaversKt.x as an object.
                return CollectionsKt.i(new Object[]{SaversKt.a(new TextUnit(textIndent.a), SaversKt.x, saverScope7), SaversKt.a(new TextUnit(textIndent.b), SaversKt.x, saverScope7)});

            case 8:
                SaverKt$Saver$1 saver8 = SaversKt.a;
                return Integer.valueOf(((FontWeight) second).a);
            case 9:
                SaverScope saverScope9 = (SaverScope) first;
                LinkAnnotation.Url url = (LinkAnnotation.Url) second;
                // Field a is kept as is and b goes through SaversKt.j; index 20 builds the same
                // two-entry shape for a Clickable.
                return CollectionsKt.i(new Object[]{url.a, SaversKt.a(url.b, SaversKt.j, saverScope9)});

            case 10: // BaselineShift
                return Float.valueOf(((BaselineShift) second).a);

            case 11: // List
                List<AnnotatedString.Range> list = (List<AnnotatedString.Range>) second;
                // The capacity matches the input, and each range goes through SaversKt.c in list
                // order; an empty list yields an empty ArrayList.
                ArrayList result = new ArrayList(list.size());
                for (int rangeIndex = 0; rangeIndex < list.size(); rangeIndex++) {
                    result.add(SaversKt.a(list.get(rangeIndex), SaversKt.c, (SaverScope) first));
                }
                return result;

            case 12: // TextRange
                long range = ((TextRange) second).a;
                // Splits the packed long into its high and low 32 bits, since the int cast keeps
                // only the low half. For example, 0x0000000300000007 gives [3, 7].
                return CollectionsKt.i(new Integer[]{(int) (range >> 32), (int) (range & 0xFFFFFFFF)});
            case 13:
                SaverScope saverScope13 = (SaverScope) first;
                Shadow shadow = (Shadow) second;
                SaverKt$Saver$1 saver13 = SaversKt.a;
                long shadowColor = shadow.a;
                // Three entries in a fixed order: the color through SaversKt.r, the offset through
                // SaversKt.z, then float c as is. The two longs are wrapped in Color and Offset
                // first.
                return CollectionsKt.i(new Object[]{SaversKt.a(new Color(shadowColor), SaversKt.r, saverScope13), SaversKt.a(new Offset(shadow.b), SaversKt.z, saverScope13), Float.valueOf(shadow.c)});

            case 14: // TextAlign
                return Integer.valueOf(((TextAlign) second).a);
            case 15: // TextDirection
                return Integer.valueOf(((TextDirection) second).a);
            case 16: // Hyphens
                return Integer.valueOf(((Hyphens) second).a);

            case 17: // FontStyle
                SaverKt$Saver$1 saver17 = SaversKt.a;
                return Integer.valueOf(((FontStyle) second).a);
            case 18: // FontSynthesis
                return Integer.valueOf(((FontSynthesis) second).a);

            case 19: // TextUnit
                SaverScope saverScope2 = (SaverScope) first;
                TextUnit textUnit = (TextUnit) second;

                // When TextUnit.a reports a match with TextUnit.c, the result is Boolean.FALSE
                // rather than a list. Otherwise the list holds TextUnit.c of the value and a
                // TextUnitType built from TextUnit.b, which goes through SaversKt.y.
                return TextUnit.a(textUnit.a, TextUnit.c) ? Boolean.FALSE : CollectionsKt.i(new Object[]{TextUnit.c(textUnit.a), SaversKt.a(new TextUnitType(TextUnit.b(textUnit.a)), SaversKt.y, saverScope2)});

            case 20: // Clickable
                SaverScope simpleContraction = (SaverScope) first;
                LinkAnnotation.Clickable clickable = (LinkAnnotation.Clickable) second;
                return CollectionsKt.i(new Object[]{clickable.a, SaversKt.a(clickable.b, SaversKt.j, (SaverScope) first)});

            case 21: // TextUnitType
                long unitType = ((TextUnitType) second).a;
                // Two fixed constants are tested in order: the first match gives 0, the second
                // gives 1, and any other type gives Boolean.FALSE.
                if (TextUnitType.a(unitType, 8589934592L)) {
                    return 0;
                }
                return TextUnitType.a(unitType, 4294967296L) ? 1 : Boolean.FALSE;

            case 22: // Offset
                SaverKt$Saver$1 saver22 = SaversKt.a;
                long packedOffset = ((Offset) second).a;

                // A value that Offset.c matches against the fixed constant becomes Boolean.FALSE.
                // Otherwise both 32-bit halves are read back as float bits: a high half of
                // 0x3F800000 and a low half of 0x40000000 give [1.0, 2.0].
                return Offset.c(packedOffset, 9205357640488583168L) ? Boolean.FALSE : CollectionsKt.i(new Object[]{Float.valueOf(Float.intBitsToFloat((int) (packedOffset >> 32))), Float.valueOf(Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFF)))});

            case 23: // LocaleList
                List<Locale> saverObject = ((LocaleList) second).a;
                ArrayList list9 = new ArrayList(saverObject.size());
                // Each locale goes through SaversKt.B in list order, into a list sized to match
                // the input.
                for (int localeIndex = 0; localeIndex < saverObject.size(); localeIndex++) {
                    list9.add(SaversKt.a(saverObject.get(localeIndex), SaversKt.B, (SaverScope) first));
                }
                return list9;

            case 24: // Locale
                // The locale is stored as its language tag text, for example en-US.
                return ((Locale) second).a.toLanguageTag();

            case 25: // LineHeightStyle
                SaverScope saverScope5 = (SaverScope) first;
                LineHeightStyle lineHeightStyle = (LineHeightStyle) second;
                // The three style fields are raw values, so each is wrapped in Alignment, Trim or
                // Mode and passed through SaversKt.D, E and F, in that order.
                return CollectionsKt.i(new Object[]{SaversKt.a(new LineHeightStyle.Alignment(lineHeightStyle.a), SaversKt.D, saverScope5), SaversKt.a(new LineHeightStyle.Trim(lineHeightStyle.b), SaversKt.E, saverScope5), SaversKt.a(new LineHeightStyle.Mode(lineHeightStyle.c), SaversKt.F, saverScope5)});

            case 26: // Alignment
                // Indexes 26 to 28 unwrap those three wrapper types to boxed numbers.
                return Float.valueOf(((LineHeightStyle.Alignment) second).a);
            case 27: // Trim
                return Integer.valueOf(((LineHeightStyle.Trim) second).a);
            case 28: // Mode
                return Integer.valueOf(((LineHeightStyle.Mode) second).a);
            default:
                // Returns field a of the annotation as it is; a value of any other type throws
                // ClassCastException.
                return ((VerbatimTtsAnnotation) second).a;
        }
    }
}
