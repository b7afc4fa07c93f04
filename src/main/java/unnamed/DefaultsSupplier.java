/*
 * Zero-argument factory that returns one of thirty values chosen by a selector fixed at
 * construction: a 48 dp size, kotlinx JSON serializers, a kotlin.Unit serial descriptor, newly
 * built OkHttp clients, a random UUID, ripple and overscroll configurations, navigation overrides,
 * a scheduler, Unit after logging, Boolean.FALSE, or null. Two selectors throw
 * IllegalStateException instead. Each branch computes its value on every call and nothing is
 * cached in this class, so branches that use a constructor return a new object each time.
 */
package unnamed;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.lorretec.LogUtils;
import com.lorretec.utils.NetworkUtils;
import com.garvelia.gif.core.OkHttpManager;
import com.garvelia.gif.feature.gifmaker.model.PlayDirection;
import com.garvelia.gif.feature.gifmaker.sticker.MatrixKeyframe;
import com.garvelia.gifmaker.MainActivity;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

public final class DefaultsSupplier implements Function0 {
    /**
     * Set once in a constructor; 0 to 28 pick a matching case and any other value, negatives
     * included, reaches the default branch, which returns null.
     */
    public final int selector;

    /**
     * This constructor always fixes the selector at 20, so invoke() builds the kotlin.Unit serial
     * descriptor.
     */
    public DefaultsSupplier(ObjectSerializer serializer) {
        selector = 20;
    }

    /**
     * Dispatches on the selector alone; no argument or other state affects the result.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SerialDescriptorImpl serialDescriptorImpl = null;
        switch (this.selector) {
            case 0: {
                HorizontalAlignmentLine alignmentLine = InteractiveComponentSizeKt.a;
                return new Dp(48.0f);
            }
            // Cases 1 to 4 return, in that order, the b instances of the JSON primitive, null,
            // object and array serializers.
            case 1: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.a;
                return JsonPrimitiveSerializer.b;
            }
            case 2: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.a;
                return JsonNullSerializer.b;
            }
            case 3: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.a;
                return JsonObjectSerializer.b;
            }
            case 4: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.a;
                return JsonArraySerializer.b;
            }
            // Cases 5, 6, 8, 9, 12, 25, 28 and the default all return null, so callers of those
            // get no value rather than an error.
            case 5: {
                DynamicProvidableCompositionLocal compositionLocal = LocalActivityResultRegistryOwner.a;
                return null;
            }
            case 6: {
                int stability = LocalFullyDrawnReporterOwner.a;
                return null;
            }
            // Cases 7 and 11 throw IllegalStateException with a message naming LocalLifecycleOwner
            // and LocalSavedStateRegistryOwner respectively, so any caller that reaches them
            // fails.
            case 7: {
                ProvidableCompositionLocal compositionLocal = LocalLifecycleOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 8: {
                DynamicProvidableCompositionLocal compositionLocal = LocalNavigationEventDispatcherOwner.a;
                return null;
            }
            case 9: {
                DynamicProvidableCompositionLocal compositionLocal = LocalOnBackPressedDispatcherOwner.a;
                return null;
            }
            case 10: {
                StaticProvidableCompositionLocal compositionLocal = LocalRetainedValuesStoreKt.a;
                return ForgetfulRetainedValuesStore.a;
            }
            case 11: {
                ProvidableCompositionLocal compositionLocal = LocalSavedStateRegistryOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 12: {
                int stability = LocalViewModelStoreOwner.a;
                return null;
            }
            // Logs a fixed message through LogUtils and returns Unit.INSTANCE.
            case 13: {
                int stability = MainActivity.stability;
                LogUtils.log("Main: 用户取消广告加载");
                return Unit.INSTANCE;
            }
            case 14: {
                // Returns the shared boxed Boolean.FALSE.
                StaticProvidableCompositionLocal compositionLocal = MaterialThemeKt.a;
                return Boolean.FALSE;
            }
            // Cases 15 and 24 delegate to MatrixKeyframe.createSerializer() and
            // PlayDirection.serializer5() and return whatever those give.
            case 15:
                return MatrixKeyframe.createSerializer();
            // Gives a fresh UUID.randomUUID() on every call, so two invocations do not share a
            // value.
            case 16:
                return UUID.randomUUID();
            case 17: {
                int stability = NavigationBarKt.a;
                return DefaultNavigationBarOverride.a;
            }
            case 18: {
                int stability = NavigationRailKt.a;
                return DefaultNavigationRailOverride.a;
            }
            // Builds a new OkHttpClient on every call from a fresh builder whose o, p and n fields
            // are set from Util.b(3L); callers wanting one shared client have to keep the result
            // themselves.
            case 19:
                Lazy lazy = NetworkUtils.clientLazy;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.o = Util.b(3L);
                builder.p = Util.b(3L);
                builder.n = Util.b(3L);
                return new OkHttpClient(builder);
            // Builds a serial descriptor named kotlin.Unit with kind StructureKind.OBJECT and an
            // empty type-parameter array.
            case 20:
                // If StringsKt.s accepts the name, the blank-name message goes to
                // MultiTypeCallback.throwIllegalArgumentMessage; should that call return,
                // serialDescriptorImpl is still null and null is returned.
                if (StringsKt.s("kotlin.Unit")) {
                    MultiTypeCallback.throwIllegalArgumentMessage("Blank serial names are prohibited");
                } else {
                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    StructureKind classKind = StructureKind.CLASS.a;
                    StructureKind objectKind = StructureKind.OBJECT.a;
                    // The descriptor is built only when the OBJECT kind differs from the CLASS
                    // kind; otherwise the CLASS-kind message goes to the same helper and the
                    // result likewise stays null.
                    if ((objectKind == classKind ? 1 : 0) == 0) {
                        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        EmptyList emptyList = EmptyList.a;
                        classSerialDescriptorBuilder.b = emptyList;
                        // The element count is the size of the builder's c at this point, and the
                        // type parameters pass through ArraysKt.E of the empty array.
                        serialDescriptorImpl = new SerialDescriptorImpl("kotlin.Unit", objectKind, classSerialDescriptorBuilder.c.size(), ArraysKt.E(typeParameters), classSerialDescriptorBuilder);
                    } else {
                        MultiTypeCallback.throwIllegalArgumentMessage("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                }
                return serialDescriptorImpl;
            // Like case 19 but sets the builder's o, p and q fields, from Util.b(10L), Util.b(15L)
            // and Util.b(15L); each call again yields a distinct client.
            case 21:
                Lazy lazy2 = OkHttpManager.clientLazy;
                OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                builder2.o = Util.b(10L);
                builder2.p = Util.b(15L);
                builder2.q = Util.b(15L);
                return new OkHttpClient(builder2);
            // Cases 22, 26 and 27 construct a new configuration object on every call.
            case 22: {
                DynamicProvidableCompositionLocal compositionLocal = OverscrollConfiguration_androidKt.a;
                return new OverscrollConfiguration();
            }
            // Returns the static DefaultIoScheduler.c, the same instance on each call.
            case 23: {
                StaticProvidableCompositionLocal compositionLocal = PlatformSelectionBehaviors_androidKt.a;
                DefaultScheduler scheduler = Dispatchers.a;
                return DefaultIoScheduler.c;
            }
            case 24:
                return PlayDirection.serializer5();
            case 25:
                return null;
            case 26: {
                DynamicProvidableCompositionLocal compositionLocal = RippleKt.a;
                return new RippleConfiguration();
            }
            // This RippleConfiguration is the androidx.compose.material class, a separate type
            // from the material3 one built in case 26.
            case 27: {
                DynamicProvidableCompositionLocal compositionLocal = androidx.compose.material.RippleKt.a;
                return new androidx.compose.material.RippleConfiguration();
            }
            case 28: {
                StaticProvidableCompositionLocal compositionLocal = SaveableStateRegistryKt.a;
                return null;
            }
            // Reached for selectors 29 and above and for negatives.
            default: {
                StaticProvidableCompositionLocal compositionLocal = ScaffoldKt.a;
                return null;
            }
        }
    }

    /**
     * Stores the selector as given with no range check, so an out-of-range value goes to the
     * default branch and yields null.
     */
    public DefaultsSupplier(int i) {
        selector = i;
    }
}
