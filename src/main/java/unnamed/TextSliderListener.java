/*
 * Writes the slider's value into one property of the text currently edited through AddTextBridge.
 * The kind picks the property: background corner, padding width, shadow dy, shadow dx, shadow
 * radius, or shadow alpha for any other kind. commitAddText runs after each change, even when no
 * current properties exist. fromUser is not checked, so values set from code trigger the same
 * update.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.garvelia.common.addtext.AddTextBridge;
import com.garvelia.common.addtext.BaseTextPropertiesFragment;
import com.garvelia.common.addtext.TextProperties;

public final class TextSliderListener implements Slider.OnChangeListener {
   public final int kind;

   public TextSliderListener(BaseTextPropertiesFragment fragment, int kind) {
      this.kind = kind;
   }

   @Override
   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      float alpha;
      switch (this.kind) {
         case 0:
            AddTextBridge cornerBridge = AddTextBridge.INSTANCE;
            TextProperties cornerProperties = cornerBridge.getCurrentProperties();
            if (cornerProperties != null) {
               // The float is truncated toward zero, so 12.7 sets a corner of 12; padding is
               // truncated the same way.
               cornerProperties.setBackgroundCorner((int)value);
            }

            BaseTextPropertiesFragment.commitAddText();
            break;
         case 1:
            AddTextBridge paddingBridge = AddTextBridge.INSTANCE;
            TextProperties paddingProperties = paddingBridge.getCurrentProperties();
            if (paddingProperties != null) {
               paddingProperties.setPaddingWidth((int)value);
            }

            BaseTextPropertiesFragment.commitAddText();
            break;
         case 2:
            AddTextBridge dyBridge = AddTextBridge.INSTANCE;
            TextProperties dyProperties = dyBridge.getCurrentProperties();
            if (dyProperties != null) {
               // Shadow dy, dx and radius take the float value as it is, without rounding.
               dyProperties.setTextShadowDy(value);
            }

            BaseTextPropertiesFragment.commitAddText();
            break;
         case 3:
            AddTextBridge dxBridge = AddTextBridge.INSTANCE;
            TextProperties dxProperties = dxBridge.getCurrentProperties();
            if (dxProperties != null) {
               dxProperties.setTextShadowDx(value);
            }

            BaseTextPropertiesFragment.commitAddText();
            break;
         case 4:
            AddTextBridge radiusBridge = AddTextBridge.INSTANCE;
            TextProperties radiusProperties = radiusBridge.getCurrentProperties();
            if (radiusProperties != null) {
               radiusProperties.setTextShadowRadius(value);
            }

            BaseTextPropertiesFragment.commitAddText();
            break;
         default:
            // Slider works in percent; alpha is 0..255.
            alpha = value * 255.0F / 100.0F;
            AddTextBridge alphaBridge = AddTextBridge.INSTANCE;
            TextProperties alphaProperties = alphaBridge.getCurrentProperties();
            if (alphaProperties != null) {
               // The cast truncates the scaled value: 50 gives 127.5 and stores 127, and 100
               // stores 255.
               alphaProperties.setTextShadowAlpha((int)alpha);
            }

            BaseTextPropertiesFragment.commitAddText();
      }

   }
}
