/*
 * Gathers many small one-argument callbacks into a single Function1, with the behaviour chosen by
 * the mode given to the constructor. Many modes only cast or null-check the argument and return
 * Unit. Others compute a result: half of a Float, a fixed Boolean or NaN, a class-name test on a
 * modifier element, an annotation filter, an echoed Long, an ImageView or an ad container for a
 * Context, or a bring-into-view spec chosen by device feature. If the argument has the wrong type
 * for the chosen mode, the cast throws ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.widget.ImageView;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.TextLayoutResult;

import com.github.daldeno.ads.AdManager;
import com.github.daldeno.ads.BaseBannerAd;
import com.github.daldeno.ads.widget.AdContainerView;
import com.garvelia.gif.feature.batch.BatchCompressScreenKt;
import com.garvelia.gifmaker.ads.TencentBannerAd;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeCallbacks implements Function1 {
    /**
     * Values 0 to 28 have their own cases. Any other value falls to the default, which accepts a
     * Placeable.PlacementScope and does nothing else.
     */
    public final int mode;

    public ComposeCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            // Modes 0 and 1 only cast the receiver and read AccessibilityUtilKt.a. They set no
            // semantics properties and return Unit.
            case 0:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Modifier modifier = AccessibilityUtilKt.a;
                return unit;
            case 1:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                Modifier modifier2 = AccessibilityUtilKt.a;
                return unit;
            case 2:
                float floatValue = (Float) obj;
                TweenSpec tweenSpec = AnchoredDraggableDefaults.a;
                // Halves the input, so 120f becomes 60f and a negative value stays negative.
                return Float.valueOf(floatValue / 2.0f);
            case 3:
                PointerType pointerType = (PointerType) obj;
                ComposeCallbacks callbacks = AnchoredDraggableKt.a;
                // Accepts every pointer type.
                return Boolean.TRUE;
            case 4:
                ((Integer) obj).getClass();
                ComposeCallbacks callbacks2 = AnchoredDraggableKt.a;
                return Float.valueOf(Float.NaN);
            case 5:
                // Compares the fully qualified class name instead of using instanceof, so
                // subclasses of that element do not match.
                return Boolean.valueOf(((Modifier.Element) obj).getClass().getName().equals("androidx.compose.animation.SizeAnimationModifierElement"));
            case 6:
                AnnotatedString.Annotation annotation = (AnnotatedString.Annotation) obj;
                AnnotatedString annotatedString = AnnotatedStringKt.a;
                // Keeps every annotation that is not a ParagraphStyle.
                return Boolean.valueOf(!(annotation instanceof ParagraphStyle));
            case 7:
                Offset offset = (Offset) obj;
                throw null;
            case 8:
                // Each call builds a new wrapper around this Context's ContentResolver.
                ContentResolver contentResolver = ((Context) obj).getContentResolver();
                return new BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1(contentResolver);
            case 9:
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                return unit;
            case 10:
                TextLayoutResult textLayoutResult2 = (TextLayoutResult) obj;
                TextFieldDecorator textFieldDecorator2 = BasicTextFieldKt.a;
                return unit;
            case 11:
                ((Long) obj).longValue();
                return (Long) obj;
            case 12:
                Context context = (Context) obj;
                List list = BatchCompressScreenKt.options;
                // Each call creates a new ImageView that fills its bounds with centre-crop scaling
                // and clips its drawing to its outline. BatchCompressScreenKt.options is only read
                // here.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setClipToOutline(true);
                return imageView;
            case 13:
                ((Integer) obj).getClass();
                return unit;
            case 14:
                ((Boolean) obj).getClass();
                return unit;
            case 15:
                ((Long) obj).getClass();
                return unit;
            case 16:
                ((Long) obj).getClass();
                return unit;
            case 17:
                ((Long) obj).getClass();
                return unit;
            case 18:
                ((Boolean) obj).getClass();
                return unit;
            case 19:
                ((Integer) obj).getClass();
                return unit;
            case 20:
                ((Integer) obj).getClass();
                return unit;
            case 21:
                ((Boolean) obj).getClass();
                return unit;
            case 22:
                ((Boolean) obj).getClass();
                return unit;
            case 23:
                ((ContentDrawScope)obj).d2();
                return unit;
            case 24:
                Context context2 = (Context) obj;
                context2.getClass();
                // Creates the banner container for this Context. If the ad manager has a banner
                // ad, the ad is cast to the concrete banner class and shown in the container;
                // otherwise the container is hidden. The container is returned in both cases, so
                // the caller always gets a view.
                AdContainerView adContainerView = new AdContainerView(context2, null, 6, 0);
                BaseBannerAd ad = AdManager.INSTANCE.getBannerAd();
                if (ad != null) {
                    ((TencentBannerAd)ad).show(context2, adContainerView);
                } else {
                    adContainerView.hide();
                }
                return adContainerView;
            case 25:
                CompositionLocalAccessorScope compositionLocalAccessorScope = (CompositionLocalAccessorScope) obj;
                ComputedProvidableCompositionLocal computedProvidableCompositionLocal = BringIntoViewSpec_androidKt.a;
                // Reads the current Context from the composition local. Devices without the
                // leanback feature get BringIntoViewSpec.Companion.c, and devices with it get
                // BringIntoViewSpec_androidKt.b.
                Object spec;
                // TV devices use the platform-specific scroll spec
                if (!((Context) compositionLocalAccessorScope.a(AndroidCompositionLocals_androidKt.b))
                        .getPackageManager()
                        .hasSystemFeature("android.software.leanback")) {
                    BringIntoViewSpec.a.getClass();
                    spec = BringIntoViewSpec.Companion.c;
                } else {
                    spec = BringIntoViewSpec_androidKt.b;
                }
                return spec;
            case 26:
            case 27:
                // Modes 26 and 27 share one body, which passes 0 to SemanticsPropertiesKt.l on the
                // receiver.
                SemanticsPropertiesKt.l((SemanticsPropertyReceiver) obj, 0);
                return unit;
            case 28:
                ((ContentDrawScope) obj).d2();
                return unit;
            default:
                // Modes 29 and above, and any negative mode, land here and ignore the placement
                // scope.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return unit;
        }
    }
}
