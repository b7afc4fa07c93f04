package com.github.daldeno;

public final class R {
    public static final class anim {
    }

    public static final class animator {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
    }

    public static final class plurals {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] firstAttrIds;
        public static final int[] secondAttrIds;
        public static final int[] thirdAttrIds;
        public static final int[] fourthAttrIds;
        public static final int[] fifthAttrIds;
        public static final int[] sixthAttrIds;
        public static final int[] seventhAttrIds;
        public static final int[] eighthAttrIds;

        static {
            firstAttrIds = new int[]{2130903152, 2130903153, 2130903154, 2130903155};
            secondAttrIds = new int[]{2130904383};
            thirdAttrIds = new int[]{2130903540, 2130903541, 2130903548, 2130903996, 2130904288, 2130904362};
            fourthAttrIds = new int[]{2130903528, 2130903782, 2130904613};
            fifthAttrIds = new int[]{2130903240, 2130903242, 2130903248, 2130903249, 2130904176, 2130904177, 2130904367, 2130904625, 2130904626};
            sixthAttrIds = new int[]{2130904360, 2130904687};
            seventhAttrIds = new int[]{2130903783, 2130903784, 2130903790, 2130903792};
            eighthAttrIds = new int[]{2130904695, 2130904696, 2130904697, 2130904698, 2130904699};
        }
    }

    public static final class xml {
    }
}
