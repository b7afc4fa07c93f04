/*
 * Supplies one value per call, picked by a kind fixed at construction. The values include fresh
 * Compose state and theme objects (a ScrollState at 0, Material and Material3 Shapes and
 * Typography, a zero Dp), existing defaults and serializers, and null for some kinds. Kinds 23 and
 * 24 return a window-area controller or a window-layout backend, chosen from what the device's
 * window extensions support. The local found starts null, and only kinds 23 and 24 fill it.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.TypographyKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.window.area.EmptyWindowAreaControllerImpl;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.core.BuildConfig;
import androidx.window.core.ConsumerAdapter;
import androidx.window.core.ExtensionsUtil;
import androidx.window.core.VerificationMode;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.SafeWindowLayoutComponentProvider;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9;

import com.garvelia.common.addtext.TextProperties;
import com.garvelia.common.addtext.model.SelectedFont;
import com.garvelia.common.addtext.model.TextCase;
import com.garvelia.gif.feature.gifmaker.sticker.state.StickerState;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
   /**
    * Each value from 0 to 24 selects one branch of invoke; other values reach the default branch.
    */
   public final int kind;

   public DefaultValueSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      // Result slot for kinds 23 and 24; it stays null when no extension could be loaded.
      Object found = null;
      switch (kind) {
         case 0:
            return new ScrollState(0);
         case 1:
            // Kinds 1, 7, 9 and 15 return serializers taken from the text and sticker model
            // classes.
            return SelectedFont.fontTypeSerializer();
         case 2: {
            DynamicProvidableCompositionLocal local = SelectionRegistrarKt.a;
            // Kinds 2, 10 and 11 supply null, so callers of this supplier must accept a null
            // default.
            return null;
         }
         case 3: {
            StaticProvidableCompositionLocal local = ShapesKt.a;
            // Shapes and Typography objects are built anew on every call, so separate calls never
            // share an instance.
            return new Shapes();
         }
         case 4: {
            StaticProvidableCompositionLocal local = androidx.compose.material.ShapesKt.a;
            return new androidx.compose.material.Shapes();
         }
         case 5: {
            int value = ShortNavigationBarKt.a;
            return DefaultShortNavigationBarOverride.a;
         }
         case 6:
            return SpanStyleKt.d;
         case 7:
            return StickerState.createSerializer();
         case 8: {
            DynamicProvidableCompositionLocal local = SurfaceKt.a;
            return new Dp(0.0F);
         }
         case 9:
            return TextCase.createSerializer();
         case 10: {
            DynamicProvidableCompositionLocal local = TextContextMenuProviderKt.a;
            return null;
         }
         case 11: {
            DynamicProvidableCompositionLocal local = TextContextMenuProviderKt.a;
            return null;
         }
         case 12:
            throw null;
         case 13: {
            DynamicProvidableCompositionLocal local = TextKt.a;
            return TypographyTokensKt.a;
         }
         case 14: {
            DynamicProvidableCompositionLocal local = androidx.compose.material.TextKt.a;
            return TypographyKt.a;
         }
         case 15:
            return TextProperties.getCaseSerializer();
         case 16:
            return TextSelectionColorsKt.b;
         case 17: {
            ComposeCallbackDispatcher dispatcher = TransitionKt.a;
            // The observer gets a new ComposeCallbackDispatcher(26), not the dispatcher read from
            // TransitionKt.a above, and its h field is assigned before the observer is returned.
            SnapshotStateObserver observer = new SnapshotStateObserver(new ComposeCallbackDispatcher(26));
            observer.h = Snapshot.Companion.d(observer.d);
            return observer;
         }
         case 18: {
            StaticProvidableCompositionLocal local = androidx.compose.material3.TypographyKt.a;
            return new Typography();
         }
         case 19: {
            TextStyle style = TypographyKt.a;
            return new androidx.compose.material.Typography();
         }
         case 20:
            return CreationExtras.Empty.b;
         case 21: {
            int value = WideNavigationRailKt.a;
            return DefaultWideNavigationRailOverride.a;
         }
         case 22: {
            int value = WideNavigationRailKt.a;
            return DefaultModalWideNavigationRailOverride.a;
         }
         case 23: {
            String tag = WindowAreaController.a;
            // Any Throwable from loading the window extensions is caught, so the code falls back
            // to the empty controller below. The failure is logged only when BuildConfig.a equals
            // VerificationMode.LOG.
            try {
               ClassLoader classLoader = WindowAreaController.Companion.class.getClassLoader();
               if (classLoader != null) {
                  found = new SafeWindowAreaComponentProvider(classLoader).a();
               }
            } catch (Throwable error) {
               if (BuildConfig.a == VerificationMode.LOG) {
                  Log.d(WindowAreaController.a, "Failed to load WindowExtensions");
               }
            }

            WindowAreaController controller;
            // The real controller needs SDK_INT above 29, a loaded component and
            // ExtensionsUtil.a() of at least 3. For example, SDK 29 or an extension level of 2
            // always yields EmptyWindowAreaControllerImpl.
            if (Build.VERSION.SDK_INT > 29 && found != null && ExtensionsUtil.a() >= 3) {
               controller = new WindowAreaControllerImpl();
               new HashMap();
            } else {
               controller = new EmptyWindowAreaControllerImpl();
            }

            return controller;
         }
         case 24: {
            WindowInfoTracker.Companion companion = WindowInfoTracker.Companion.a;

            // Any Throwable while probing the extensions is swallowed and found stays null, so
            // kind 24 returns null whenever no window layout component is available.
            try {
               ClassLoader classLoader = WindowInfoTracker.class.getClassLoader();
               SafeWindowLayoutComponentProvider provider;
               // A null class loader leaves provider null, which skips all backend selection.
               if (classLoader == null) {
                  provider = null;
               } else {
                  provider = new SafeWindowLayoutComponentProvider(classLoader, new ConsumerAdapter(classLoader));
               }

               if (provider != null) {
                  WindowLayoutComponent component = provider.a();
                  if (component != null) {
                     ConsumerAdapter adapter = new ConsumerAdapter(classLoader);
                     // The backend follows the reported level: 9 and up uses Api9, 6 to 8 uses
                     // Api6, 2 to 5 uses Api2, exactly 1 uses Api1, and anything lower uses Api0,
                     // which takes no arguments. A level of 7 therefore gets
                     // ExtensionWindowBackendApi6.
                     int apiLevel = ExtensionsUtil.a();
                     if (apiLevel >= 9) {
                        found = new ExtensionWindowBackendApi9(component, adapter);
                     } else if (apiLevel >= 6) {
                        found = new ExtensionWindowBackendApi6(component, adapter);
                     } else if (apiLevel >= 2) {
                        found = new ExtensionWindowBackendApi2(component, adapter);
                     } else if (apiLevel == 1) {
                        found = new ExtensionWindowBackendApi1(component, adapter);
                     } else {
                        found = new ExtensionWindowBackendApi0();
                     }
                  }
               }
            } catch (Throwable error) {
            }

            return found;
         }
         default:
            // Kinds above 24 and negative kinds end here; throw null raises a
            // NullPointerException, just as kind 12 does.
            throw null;
      }
   }

   public DefaultValueSupplier(DelegatingNode node, int kind) {
      this.kind = kind;
   }
}
