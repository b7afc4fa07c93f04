/*
 * Runnable that computes paragraph intrinsics for a string from the style, layout direction,
 * density and font resolver captured by the constructor, then drops the result. The work runs
 * inside a fresh mutable snapshot that is entered only for the measurement. The whole run sits in
 * a trace section named BackgroundTextMeasurement, which is closed in finally even when measuring
 * fails.
 */
package unnamed;

import android.os.Trace;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.collections.EmptyList;

public final class BackgroundTextMeasurer implements Runnable {
	public final Density density;
	public final FontFamily.Resolver fontFamilyResolver;
	public final LayoutDirection layoutDirection;
	public final String text;
	public final TextStyle style;

	public BackgroundTextMeasurer(TextStyle textStyle, LayoutDirection layoutDirection, String str, Density density, FontFamily.Resolver resolver) {
		this.style = textStyle;
		this.layoutDirection = layoutDirection;
		this.text = str;
		this.density = density;
		this.fontFamilyResolver = resolver;
	}

	@Override // java.lang.Runnable
	public final void run() {
		TextStyle textStyle = this.style;
		LayoutDirection layoutDirection = this.layoutDirection;
		String str = this.text;
		Density density = this.density;
		FontFamily.Resolver resolver = this.fontFamilyResolver;
		StaticProvidableCompositionLocal compositionLocal = BasicText_androidKt.a;
		Trace.beginSection("BackgroundTextMeasurement");
		try {
			MutableSnapshot snapshot = Snapshot.Companion.g(null, null);
			// Measure inside an isolated snapshot; dispose it if measuring fails.
			try {
				// The value returned on entry is handed back to Snapshot.q in the finally below,
				// so it is restored even when measuring throws.
				Snapshot previousSnapshot = snapshot.j();
				try {
					TextStyle resolvedStyle = TextStyleKt.a(textStyle, layoutDirection);
					EmptyList emptyList = EmptyList.INSTANCE;
					// Passes empty span and placeholder lists; c is called on the new object, and
					// the object is not kept.
					new AndroidParagraphIntrinsics(str, resolvedStyle, emptyList, emptyList, resolver, density).c();
				} finally {
					Snapshot.q(previousSnapshot);
				}
			} catch (Throwable th) {
				snapshot.c();
				throw th;
			}
			// Only the success path reaches here, because the failure path already called c before
			// rethrowing, so c runs exactly once either way.
			snapshot.w().a();
			snapshot.c();
		} finally {
			Trace.endSection();
		}
	}
}
