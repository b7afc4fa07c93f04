/*
 * Packs many unrelated zero-argument lambdas into one class, each selected by the kind given at
 * construction. Several supply default values for composition locals, and others return
 * serializers from the app's model classes (kinds 17 and 20 to 24). Kinds 0 to 9, 13, 16 and 25
 * return Unit, and kinds 10 and 27 return null. Kind 11 always throws. Kind 26 probes hidden input
 * method manager fields on every call and returns a cleaner that matches the outcome.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import androidx.activity.ImmLeaksCleaner;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.ElevationOverlayKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.unit.Dp;

import com.garvelia.common.addtext.model.FontSourceType;
import com.garvelia.gif.feature.gifmaker.GifMakeConfigs;
import com.garvelia.gif.feature.gifmaker.sticker.state.DrawableStickerState;
import com.garvelia.gifmaker.ads.DailyRewardActivity;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultProviderLambda implements Function0 {
    public final int kind;

    public DefaultProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            case 7: {
                int previewState = ComposeViewAdapter.s;
                break;
            }
            case 8: {
                int previewState = ComposeViewAdapter.s;
                break;
            }
            case 9: {
                int previewState = ComposeViewAdapter.s;
                break;
            }
            case 10:
                StaticProvidableCompositionLocal errorContextLocal = CompositionErrorContextKt.a;
                return null;
            case 11:
                // Reaching this kind passes the message to ComposerKt.b and then throws
                // KotlinNothingValueException, so this kind never returns a value.
                ComposerKt.b("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 12:
                DynamicProvidableCompositionLocal contentAlphaLocal = ContentAlphaKt.a;
                // The float is boxed because Function0 must return an Object; this default is
                // fully opaque, 1.0.
                return Float.valueOf(1.0f);
            case 13:
                int dailyRewardIndex = DailyRewardActivity.DEFAULT_INDEX;
                break;
            case 14:
                return Float.valueOf(0.0f);
            case 15: {
                float dragThreshold = DragGestureDetectorKt.a;
                return Boolean.TRUE;
            }
            case 16: {
                float dragThreshold = DragGestureDetectorKt.a;
                return unit;
            }
            case 17:
                return DrawableStickerState.getMatrixSerializer();
            case 18:
                StaticProvidableCompositionLocal elevationLocal = ElevationOverlayKt.a;
                // The zero default is wrapped in a Dp object, which is what the local holds.
                return new Dp(0.0f);
            case 19:
                int popupConstant = ExposedDropdownMenuPopup_androidKt.a;
                return "DEFAULT_TEST_TAG";
            case 20:
                return FontSourceType.createSerializer();
            case 21:
                return GifMakeConfigs.resolutionListSerializer();
            case 22:
                return GifMakeConfigs.colorConfidenceListSerializer();
            case 23:
                return GifMakeConfigs.imageTypeListSerializer();
            case 24:
                return GifMakeConfigs.durationListSerializer();
            case 25:
                return unit;
            case 26:
                Lazy cleanerLazy = ImmLeaksCleaner.a;
                ImmLeaksCleaner.Cleaner cleaner;
                // The cleaner only works when all of these hidden fields can be reached
                try {
                    InputMethodManager.class.getDeclaredField("mServedView").setAccessible(true);
                    InputMethodManager.class.getDeclaredField("mNextServedView").setAccessible(true);
                    InputMethodManager.class.getDeclaredField("mH").setAccessible(true);
                    // ValidCleaner is created only after all three lookups have succeeded.
                    cleaner = new ImmLeaksCleaner.ValidCleaner();
                } catch (NoSuchFieldException e) {
                    cleaner = ImmLeaksCleaner.FailedInitialization.INSTANCE;
                }
                return cleaner;
            case 27:
                StaticProvidableCompositionLocal inspectionTablesLocal = InspectionTablesKt.a;
                return null;
            case 28:
                HorizontalAlignmentLine alignmentLine = InteractiveComponentSizeKt.a;
                return Boolean.TRUE;
            // Every kind above 28 lands here and returns true, the same as kind 28.
            default:
                StaticProvidableCompositionLocal interactiveSizeLocal = androidx.compose.material.InteractiveComponentSizeKt.a;
                return Boolean.TRUE;
        }
        return unit;
    }
}
