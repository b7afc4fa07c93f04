/*
 * Static helpers that register named view attributes with an
 * android.view.inspector.PropertyMapper, plus one RenderNode positioning helper. Each mapping
 * helper returns the property id the mapper assigns. The inspector's property reader later uses
 * that id to report the attribute's value. Some attributes use framework ids from android.R.attr
 * and others use fixed numeric ids. The map method chosen (boolean, int, float, object, gravity,
 * int enum or int flag) sets how the inspector reads the value.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class ViewAttributeMapper {
    public static int mapMeasureWithLargestChild(PropertyMapper mapper) {
        return mapper.mapBoolean("measureWithLargestChild", 2130904105);
    }

    public static int mapIconPadding(PropertyMapper mapper) {
        return mapper.mapInt("iconPadding", 2130903789);
    }

    public static int mapImeOptions(PropertyMapper mapper) {
        return mapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int mapMaxWidth(PropertyMapper mapper) {
        return mapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int mapBaselineAligned(PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapOrientation(PropertyMapper mapper, IntFunction function) {
        // The IntFunction turns each int value of orientation into the name the inspector shows.
        return mapper.mapIntEnum("orientation", android.R.attr.orientation, function);
    }

    /**
     * The bounds become (0, 0, x, y), so x and y act as the right and bottom edges from the
     * origin. For example, 200 and 100 give a 200 by 100 node at the top left.
     */
    public static void setNodePosition(RenderNode node, int x, int y) {
        node.setPosition(0, 0, x, y);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper mapper) {
        return mapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapShowDividers(PropertyMapper mapper, IntFunction function) {
        // mapIntFlag uses the IntFunction to turn one int into a set of flag names, since the
        // value can combine several bits.
        return mapper.mapIntFlag("showDividers", 2130904363, function);
    }

    public static int mapIconifiedByDefault(PropertyMapper mapper) {
        return mapper.mapBoolean("iconifiedByDefault", 2130903797);
    }

    public static int mapQueryHint(PropertyMapper mapper) {
        return mapper.mapObject("queryHint", 2130904269);
    }

    public static int mapGravity(PropertyMapper mapper) {
        // The int is read as gravity flags rather than as a plain number.
        return mapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapWeightSum(PropertyMapper mapper) {
        // weightSum is the only attribute here registered as a float.
        return mapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapDivider(PropertyMapper mapper) {
        return mapper.mapObject("divider", 2130903539);
    }

    public static int mapDividerPadding(PropertyMapper mapper) {
        return mapper.mapInt("dividerPadding", 2130903545);
    }
}
