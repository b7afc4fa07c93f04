/*
 * Function5 whose body is chosen by lambdaId. Ids 0 and 1 run identical code: they read the
 * arguments as a menu session, a data provider, a Function0, a Composer and changed flags, fill a
 * two-bit slot for each of the first three, and then either call the dropdown composable or call
 * composer.u. Any other id reads the arguments as a Context, a ResolveInfo, a read-only flag, the
 * text and a TextRange, and starts the resolved activity with a PROCESS_TEXT intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextRange;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class TextContextMenuLambda implements Function5 {

	// Selects which of the merged lambda bodies runs.
	public final int lambdaId;

	public TextContextMenuLambda(int i) {
		this.lambdaId = i;
	}

	@Override // kotlin.jvm.functions.Function5
	public final Object e(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
		int i = this.lambdaId;
		boolean z = false;
		Unit unit = Unit.INSTANCE;
		switch (i) {
			case 0:
				TextContextMenuSession textContextMenuSession = (TextContextMenuSession) obj;
				TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider) obj2;
				Function0 function0 = (Function0) obj3;
				Composer composer = (Composer) obj4;
				int intValue = ((Integer) serializable).intValue();
				// When the slot under mask 6 is 0, the composer is asked, through J when bit 8 is
				// clear and through l otherwise, and the answer sets 4 or 2. Masks 48/64 do the
				// same for the provider, and mask 384 does it for the Function0, which is asked
				// through l only.
				if ((intValue & 6) == 0) {
					intValue |= ((intValue & 8) == 0 ? composer.J(textContextMenuSession) : composer.l(textContextMenuSession)) ? 4 : 2;
				}
				int i5 = intValue;
				int i6 = i5;
				if ((intValue & 48) == 0) {
					i6 = i5 | (((intValue & 64) == 0 ? composer.J(textContextMenuDataProvider) : composer.l(textContextMenuDataProvider)) ? 32 : 16);
				}
				int i7 = i6;
				if ((i6 & 384) == 0) {
					i7 = i6 | (composer.l(function0) ? 256 : 128);
				}
				// 1171 is 1170 plus 1, and 1170 is 2+16+128+1024, so the second argument is false
				// only when bits 2, 16, 128 and 1024 are set and bit 1 is clear. For example,
				// incoming 0 with answers true, false, true gives 4|16|256 = 276, and 276 & 1171 =
				// 16, so the dropdown is called with 276 & 1022 = 276.
				if (composer.B(i7 & 1, (i7 & 1171) != 1170)) {
					DefaultTextContextMenuDropdownProvider_androidKt.c(textContextMenuSession, textContextMenuDataProvider, function0, composer, i7 & 1022);
				} else {
					composer.u();
				}
				return unit;
			case 1:
				TextContextMenuSession textContextMenuSession2 = (TextContextMenuSession) obj;
				TextContextMenuDataProvider textContextMenuDataProvider2 = (TextContextMenuDataProvider) obj2;
				Function0 function02 = (Function0) obj3;
				Composer composer2 = (Composer) obj4;
				int intValue2 = ((Integer) serializable).intValue();
				if ((intValue2 & 6) == 0) {
					intValue2 |= ((intValue2 & 8) == 0 ? composer2.J(textContextMenuSession2) : composer2.l(textContextMenuSession2)) ? 4 : 2;
				}
				int i8 = intValue2;
				int i9 = i8;
				if ((intValue2 & 48) == 0) {
					i9 = i8 | (((intValue2 & 64) == 0 ? composer2.J(textContextMenuDataProvider2) : composer2.l(textContextMenuDataProvider2)) ? 32 : 16);
				}
				int i10 = i9;
				if ((i9 & 384) == 0) {
					i10 = i9 | (composer2.l(function02) ? 256 : 128);
				}
				if (composer2.B(i10 & 1, (i10 & 1171) != 1170)) {
					DefaultTextContextMenuDropdownProvider_androidKt.c(textContextMenuSession2, textContextMenuDataProvider2, function02, composer2, i10 & 1022);
				} else {
					composer2.u();
				}
				return unit;
			default:
				Context context = (Context) obj;
				ResolveInfo resolveInfo = (ResolveInfo) obj2;
				long range = ((TextRange) (Object) serializable).a;
				// Cuts the text between TextRange.g and TextRange.f of the packed long range, and
				// only that slice is sent.
				String charSequence = ((CharSequence) obj4).subSequence(TextRange.g(range), TextRange.f(range)).toString();
				Intent type = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
				if (((Boolean) obj3).booleanValue()) {
					z = true;
				}
				type.putExtra("android.intent.extra.PROCESS_TEXT_READONLY", z);
				// Naming the resolved activity's package and class makes the intent explicit, so
				// it goes to that one activity and not to any other PROCESS_TEXT handler.
				Intent className = type.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
				className.putExtra("android.intent.extra.PROCESS_TEXT", charSequence);
				context.startActivity(className);
				return unit;
		}
	}
}
