/*
 * Static helpers that register named properties on an android.view.inspector PropertyMapper. Each
 * helper calls mapInt, mapObject or mapBoolean with a property name and an attribute id, and
 * returns the property id the mapper assigns. Callers keep those ids so each property's value can
 * be reported under the same id later. The helpers cover content insets, logo, menu, navigation
 * and collapse properties, title margin, and switch thumb, track and text properties. One helper
 * instead creates a named RenderNode.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

/**
 * Holds only static members; because it is abstract, it cannot be instantiated directly.
 */
public abstract class ViewInspectorMappers {
    /**
     * Integer-valued properties go through mapInt. The content-inset group covers end, end with
     * actions, left, right, start, and start with navigation.
     */
    public static int mapContentInsetEnd(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetEnd", 2130903441);
    }

    public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetEndWithActions", 2130903442);
    }

    public static int mapContentInsetLeft(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetLeft", 2130903443);
    }

    public static int mapContentInsetRight(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetRight", 2130903444);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetStart", 2130903445);
    }

    public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation", 2130903446);
    }

    /**
     * Each call returns a new RenderNode; the name passed in labels the node for debugging tools.
     */
    public static RenderNode createOverscrollRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    /**
     * Drawable, text, menu and tint properties go through mapObject, so their values are reported
     * as objects rather than as primitives.
     */
    public static int mapLogo(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("logo", 2130904025);
    }

    public static int mapLogoDescription(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("logoDescription", 2130904027);
    }

    public static int mapMenu(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("menu", 2130904106);
    }

    public static int mapNavigationContentDescription(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("navigationContentDescription", 2130904175);
    }

    public static int mapCollapseContentDescription(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("collapseContentDescription", 2130903333);
    }

    public static int mapCollapseIcon(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("collapseIcon", 2130903334);
    }

    public static int mapTitleMarginTop(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("titleMarginTop", 2130904621);
    }

    /**
     * The two true/false properties, splitTrack and showText, use mapBoolean.
     */
    public static int mapSplitTrack(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("splitTrack", 2130904403);
    }

    public static int mapSwitchMinWidth(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("switchMinWidth", 2130904457);
    }

    public static int mapSwitchPadding(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("switchPadding", 2130904458);
    }

    public static int mapThumb(PropertyMapper propertyMapper) {
        // thumb, textOff and textOn take their attribute ids from the platform android.R.attr
        // constants instead of numeric literals.
        return propertyMapper.mapObject("thumb", android.R.attr.thumb);
    }

    public static int mapThumbTextPadding(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("thumbTextPadding", 2130904594);
    }

    public static int mapThumbTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("thumbTint", 2130904595);
    }

    public static int mapThumbTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("thumbTintMode", 2130904596);
    }

    public static int mapTrack(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("track", 2130904643);
    }

    public static int mapTrackTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("trackTint", 2130904665);
    }

    public static int mapTrackTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("trackTintMode", 2130904666);
    }

    public static int mapShowText(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("showText", 2130904370);
    }

    public static int mapTextOff(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapTextOn(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOn", android.R.attr.textOn);
    }
}
