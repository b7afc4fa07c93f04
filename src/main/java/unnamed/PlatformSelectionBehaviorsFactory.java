/*
 * Builds a PlatformSelectionBehaviorsImpl from four untyped arguments. In order, they are cast to
 * a coroutine context, an Android context, a selected-text type and a locale list, and passed
 * straight to the constructor. An argument of the wrong type throws ClassCastException at its
 * cast.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

/**
 * Has no fields, so one instance can serve any number of calls.
 */
public final class PlatformSelectionBehaviorsFactory implements Function4 {
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        Context context = (Context) obj2;
        SelectedTextType selectedTextType = (SelectedTextType) obj3;
        LocaleList localeList = (LocaleList) obj4;
        StaticProvidableCompositionLocal staticProvidableCompositionLocal = PlatformSelectionBehaviors_androidKt.a;
        return new PlatformSelectionBehaviorsImpl(coroutineContext, context, selectedTextType, localeList);
    }
}
