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

    public DispatchFunction4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0: watermark text options, 1: input thumbnail item, 2: progress row item, else: plain item content
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            default: throw new IllegalArgumentException("kind " + kind);
            case 0: 
        }
        // In the watermark branch, p1 and p2 are the two texts, and p3 and p4 are the show flags
        // for the first and second sticker.
        AddWatermark2Activity activity = (AddWatermark2Activity)this.target;
        String firstText = (String)p1;
        String secondText = (String)p2;
        boolean showFirst = (Boolean)p3;
        boolean showSecond = (Boolean)p4;
        // getClass on a null text throws NullPointerException before any activity field is
        // assigned, so a call with a null text changes nothing.
        firstText.getClass();
        secondText.getClass();
        activity.appName = firstText;
        activity.dateText = secondText;
        activity.showText1 = showFirst;
        activity.showText2 = showSecond;
        TextSticker textSticker = activity.textSticker1;
        // A sticker that is still null is skipped. The fields above already hold the new values
        // either way.
        if (textSticker != null) {
            // Hiding a sticker only makes it invisible, and its text keeps the last value shown.
            // The text is laid out again in both cases.
            if (showFirst) {
                textSticker.setText(firstText);
                textSticker.setVisible(true);
            } else {
                textSticker.setVisible(false);
            }
            textSticker.resizeText();
        }
        if ((textSticker = activity.textSticker2) != null) {
            // This reads the fields assigned above, which equal showSecond and secondText, so
            // those assignments must come first.
            if (activity.showText2) {
                textSticker.setText(activity.dateText);
                textSticker.setVisible(true);
            } else {
                textSticker.setVisible(false);
            }
            textSticker.resizeText();
        }
        activity.updateIconSize();
        // With both texts and the icon hidden, the handling sticker is cleared. updateIconSize
        // runs before this check, and applyLayout runs last with the current layout.
        if (!activity.showText1 && !activity.showText2 && !activity.showIcon) {
            activity.getBinding().stickerView.setHandlingSticker(null);
        }
        activity.applyLayout(activity.getWatermarkLayout());
        return unit;
    }
}
