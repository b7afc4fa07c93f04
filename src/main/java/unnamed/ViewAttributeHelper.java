/*
 * Static wrappers over Android platform calls: BlendMode ordinals, blend-mode color filters and
 * compose shaders, turning off force dark on a view, the accessibility recommended timeout, and
 * view-inspector property registrations. BlendMode, setForceDarkAllowed,
 * getRecommendedTimeoutMillis and PropertyMapper were added in API level 29, so callers must only
 * reach these on such devices. Each map method registers one attribute by name and resource id and
 * returns the id the mapper assigns.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ComposeShader;
import android.graphics.Shader;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class ViewAttributeHelper {
    /**
     * Ordinals come from BlendMode's declaration order, so they are positions in that enum rather
     * than fixed codes.
     */
    public static int dstAtopOrdinal() {
        return BlendMode.DST_ATOP.ordinal();
    }
    public static int srcAtopOrdinal() {
        return BlendMode.SRC_ATOP.ordinal();
    }
    public static int plusOrdinal() {
        return BlendMode.PLUS.ordinal();
    }
    public static int xorOrdinal() {
        return BlendMode.XOR.ordinal();
    }
    public static int dstOutOrdinal() {
        return BlendMode.DST_OUT.ordinal();
    }

    /**
     * enumerationMapper turns each int value of the attribute into its name when the inspector
     * reads it.
     */
    public static int mapAutoSizeTextType(PropertyMapper mapper, IntFunction enumerationMapper) {
        return mapper.mapIntEnum("autoSizeTextType", 2130903120, enumerationMapper);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int col, BlendMode blendMode) {
        return new BlendModeColorFilter(col, blendMode);
    }

    public static ComposeShader createComposeShader(Shader shaderA, Shader shaderB, BlendMode blendMode) {
        return new ComposeShader(shaderA, shaderB, blendMode);
    }

    public static void disableForceDark(View view) {
        // With false, the system does not apply force dark to this view.
        view.setForceDarkAllowed(false);
    }

    // 6 = FLAG_CONTENT_TEXT | FLAG_CONTENT_CONTROLS
    public static int recommendedTimeoutMillis(AccessibilityManager manager) {
        // The manager returns a timeout no shorter than the 10000 ms passed in, longer when the
        // user's accessibility setting asks for more.
        return manager.getRecommendedTimeoutMillis(10000, 6);
    }

    /**
     * The returned int is the property id; inspection code must keep it to write the value later
     * through PropertyReader.
     */
    public static int mapAutoSizeStepGranularity(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeStepGranularity", 2130903119);
    }

    public static int mapBackgroundTint(PropertyMapper mapper) {
        return mapper.mapObject("backgroundTint", 2130903132);
    }

    public static int mapButtonTint(PropertyMapper mapper) {
        return mapper.mapObject("buttonTint", 2130903250);
    }

    public static int mapButtonTintMode(PropertyMapper mapper) {
        return mapper.mapObject("buttonTintMode", 2130903251);
    }

    public static int mapBackgroundTintAttribute(PropertyMapper mapper) {
        return mapper.mapObject("backgroundTint", 2130903132);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper) {
        return mapper.mapObject("backgroundTintMode", 2130903133);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper) {
        return mapper.mapObject("checkMarkTint", 2130903276);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper) {
        return mapper.mapObject("checkMarkTintMode", 2130903277);
    }

    public static int mapTint(PropertyMapper mapper) {
        return mapper.mapObject("tint", 2130904610);
    }

    public static int mapTintMode(PropertyMapper mapper) {
        return mapper.mapObject("tintMode", 2130904611);
    }

    public static int mapDrawableTint(PropertyMapper mapper) {
        return mapper.mapObject("drawableTint", 2130903563);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper) {
        return mapper.mapObject("drawableTintMode", 2130903564);
    }

    /**
     * Both text size bounds are mapped as plain ints, like the step granularity above.
     */
    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeMaxTextSize", 2130903116);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeMinTextSize", 2130903117);
    }

}
