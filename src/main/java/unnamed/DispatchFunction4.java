package unnamed;


import com.garvelia.gif.feature.watermark.AddWatermark2Activity;
import com.xiaopo.flying.sticker.TextSticker;


import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * One Function4 serves several call sites. kind picks the branch, and target and the four
 * arguments must have the types that branch casts them to, or invoke throws ClassCastException.
 */
public final class DispatchFunction4 implements Function4 {
    public final int kind;
    public final Object target;

    public DispatchFunction4(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    // kind 0: watermark text options, 1: input thumbnail item, 2: progress row item, else: plain item content
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int n = this.kind;
        // 16 is ORed into the index flags when composer.i returns false. The default branch reuses
        // this variable for its own bits.
        int n2 = 16;
        Unit unit = Unit.INSTANCE;
        boolean bl = false;
        Object object = this.target;
        switch (n) {
            default: throw new IllegalArgumentException("kind " + kind);
            case 0: 
        }
        // In the watermark branch, p1 and p2 are the two texts, and p3 and p4 are the show flags
        // for the first and second sticker.
        object = (AddWatermark2Activity)object;
        String string2 = (String)p1;
        String string3 = (String)p2;
        boolean bl5 = (Boolean)p3;
        bl = (Boolean)p4;
        // getClass on a null text throws NullPointerException before any activity field is
        // assigned, so a call with a null text changes nothing.
        string2.getClass();
        string3.getClass();
        ((AddWatermark2Activity)object).appName = string2;
        ((AddWatermark2Activity)object).dateText = string3;
        ((AddWatermark2Activity)object).showText1 = bl5;
        ((AddWatermark2Activity)object).showText2 = bl;
        TextSticker textSticker = ((AddWatermark2Activity)object).textSticker1;
        // A sticker that is still null is skipped. The fields above already hold the new values
        // either way.
        if (textSticker != null) {
            // Hiding a sticker only makes it invisible, and its text keeps the last value shown.
            // The text is laid out again in both cases.
            if (bl5) {
                textSticker.setText(string2);
                textSticker.setVisible(true);
            } else {
                textSticker.setVisible(false);
            }
            textSticker.resizeText();
        }
        if ((textSticker = ((AddWatermark2Activity)object).textSticker2) != null) {
            // This reads the fields assigned above, which equal bl and string3, so those
            // assignments must come first.
            if (((AddWatermark2Activity)object).showText2) {
                textSticker.setText(((AddWatermark2Activity)object).dateText);
                textSticker.setVisible(true);
            } else {
                textSticker.setVisible(false);
            }
            textSticker.resizeText();
        }
        ((AddWatermark2Activity)object).updateIconSize();
        // With both texts and the icon hidden, the handling sticker is cleared. updateIconSize
        // runs before this check, and applyLayout runs last with the current layout.
        if (!((AddWatermark2Activity)object).showText1 && !((AddWatermark2Activity)object).showText2 && !((AddWatermark2Activity)object).showIcon) {
            ((AddWatermark2Activity)object).getBinding().stickerView.setHandlingSticker(null);
        }
        ((AddWatermark2Activity)object).applyLayout(((AddWatermark2Activity)object).getWatermarkLayout());
        return unit;
    }
}
