/*
 * Static one-line wrappers over platform view APIs, serving three jobs: registering named
 * properties with a layout-inspector PropertyMapper, filling a WindowInsets.Builder, and
 * forwarding single view calls. Each wrapper passes its arguments straight through and adds no
 * checks. A null receiver therefore throws NullPointerException, and any error from the platform
 * call reaches the caller unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewHelper {
    public static int mapNavigationIcon(PropertyMapper propertyMapper) {
        // Each map method registers one property name with a fixed attribute id and returns the
        // property id the mapper assigns, which the matching read step needs; mapObject,
        // mapResourceId and mapInt differ only in the declared value type.
        return propertyMapper.mapObject("navigationIcon", 2130904176);
    }

    public static android.view.WindowInsets.Builder newWindowInsetsBuilder() {
        return new android.view.WindowInsets.Builder();
    }

    public static android.view.WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        // Starts with all insets initialized from the given WindowInsets, whereas the no-argument
        // form starts empty; the setters below change the builder in place.
        return new android.view.WindowInsets.Builder(windowInsets);
    }

    /**
     * The visibility comes first and the view second, the reverse of the receiver-then-argument
     * order of the call it wraps.
     */
    public static void setTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }

    public static void setSystemWindowInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void saveAttributeDataForStyleable(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // Passes 0 for both the default style attribute and the default style resource.
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, 0);
    }

    public static int mapPopupTheme(PropertyMapper propertyMapper) {
        return propertyMapper.mapResourceId("popupTheme", 2130904243);
    }

    public static void setStableInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static int mapSubtitle(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("subtitle", 2130904443);
    }

    public static void setSystemGestureInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static int mapTitle(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("title", 2130904613);
    }

    public static void setMandatorySystemGestureInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static int mapTitleMarginBottom(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("titleMarginBottom", 2130904618);
    }

    public static void setTappableElementInsets(android.view.WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static int mapTitleMarginEnd(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("titleMarginEnd", 2130904619);
    }

    public static int mapTitleMarginStart(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("titleMarginStart", 2130904620);
    }
}
