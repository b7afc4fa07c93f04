/*
 * Turns one annotated range into a flat list that a Compose saver can store. The value's class
 * picks an AnnotationType, that type picks how the value is saved, and the result is packed with
 * the range's other fields. Any other annotation class throws.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverKt$Saver$1;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import unnamed.ThrowHelper;

// Saves an annotated range as a list: its annotation type, the saved annotation, then the range's remaining fields.
public final class b implements Function2 {
    @Override
    public final Object invoke(Object scopeObject, Object rangeObject) {
        SaverScope scope = (SaverScope) scopeObject;
        AnnotatedString.Range range = (AnnotatedString.Range) rangeObject;
        SaverKt$Saver$1 saver = SaversKt.a;
        Object value = range.a;
        AnnotationType type;
        if (value instanceof ParagraphStyle) {
            type = AnnotationType.Paragraph;
        } else if (value instanceof SpanStyle) {
            type = AnnotationType.Span;
        } else if (value instanceof VerbatimTtsAnnotation) {
            type = AnnotationType.VerbatimTts;
        } else if (value instanceof UrlAnnotation) {
            type = AnnotationType.Url;
        } else if (value instanceof LinkAnnotation.Url) {
            type = AnnotationType.Link;
        } else if (value instanceof LinkAnnotation.Clickable) {
            type = AnnotationType.Clickable;
        } else {
            if (!(value instanceof StringAnnotation)) {
                // A null value also lands here, because instanceof fails, so the switch below only
                // sees the seven known types.
                throw new UnsupportedOperationException();
            }
            type = AnnotationType.String;
        }
        Object saved;
        // Each case casts to the class matched above, so this depends on AnnotationType ordinals 0
        // to 6 following that same order; otherwise the cast fails.
        switch (type.ordinal()) {
            case 0:
                {
                    value.getClass();
                    // Nested styles and annotations go through their own saver object with the
                    // same scope.
                    saved = SaversKt.a((ParagraphStyle) value, SaversKt.h, scope);
                    break;
                }
            case 1:
                {
                    value.getClass();
                    saved = SaversKt.a((SpanStyle) value, SaversKt.i, scope);
                    break;
                }
            case 2:
                {
                    value.getClass();
                    saved = SaversKt.a((VerbatimTtsAnnotation) value, SaversKt.d, scope);
                    break;
                }
            case 3:
                {
                    value.getClass();
                    saved = SaversKt.a((UrlAnnotation) value, SaversKt.e, scope);
                    break;
                }
            case 4:
                {
                    value.getClass();
                    saved = SaversKt.a((LinkAnnotation.Url) value, SaversKt.f, scope);
                    break;
                }
            case 5:
                {
                    value.getClass();
                    saved = SaversKt.a((LinkAnnotation.Clickable) value, SaversKt.g, scope);
                    break;
                }
            case 6:
                {
                    value.getClass();
                    // String annotations keep their field a as it is, with no nested saver.
                    saved = ((StringAnnotation) value).a;
                    break;
                }
            default:
                // This can't be reached while every type has a case.
                ThrowHelper.throwNoWhenBranchMatched();
                return null;
        }
        // The positions are fixed: type at index 0, saved value at 1, then range fields b, c and d
        // at 2 to 4.
        return CollectionsKt.i(type, saved, range.b, range.c, range.d);
    }
}
