/*
 * Returns, boxed as a Float, the largest per-paragraph value over the ParagraphIntrinsicInfo list
 * in field e of a MultiParagraphIntrinsics. Mode 0 compares a.b() and any other mode compares
 * a.i.c(). Each branch scans the list once, seeding the running maximum with element 0 and
 * replacing it only when a later value compares strictly greater, then reads the value again from
 * the winning element. An empty list leaves max null, so 0 is returned.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/*
 * MultiParagraphIntrinsics 相关两个Function0
 * 取各段落固有尺寸中的最大值，列表为空时返回 0
 * case 0: 按 a.b() 比较
 * 其他: 按 a.i.c() 比较
 */
public final class MaxIntrinsicsProvider implements Function0 {
    /**
     * Selects the accessor: 0 uses a.b(), anything else uses a.i.c().
     */
    public final int mode;
    public final MultiParagraphIntrinsics intrinsics;

    public MaxIntrinsicsProvider(MultiParagraphIntrinsics intrinsics, int mode) {
        this.mode = mode;
        this.intrinsics = intrinsics;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        float ret = 0.0F;
        Object max = null;
        // Shared loop index, starting at 1 because element 0 seeds the maximum.
        int index = 1;
        MultiParagraphIntrinsics intrinsics = this.intrinsics;
        switch(mode) {
            case 0:
                ArrayList infoList = intrinsics.e;
                if(!infoList.isEmpty()) {
                    max = infoList.get(0);
                    float maxValue = ((ParagraphIntrinsicInfo)max).a.b();
                    int lastIndex = infoList.size() - 1;
                    // A one-element list skips the loop and returns that element's value.
                    if(1 <= lastIndex) {
                        while(true) {
                            Object candidate = infoList.get(index);
                            float candidateValue = ((ParagraphIntrinsicInfo)candidate).a.b();
                            // Float.compare ranks NaN above every number, so a NaN value becomes
                            // the maximum, while equal values keep the earlier element. For
                            // example, values 3, 7, 7, 5 select index 1 and return 7.
                            if(Float.compare(maxValue, candidateValue) < 0) {
                                max = candidate;
                                maxValue = candidateValue;
                            }

                            if(index == lastIndex) {
                                break;
                            }

                            ++index;
                        }
                    }
                }

                ParagraphIntrinsicInfo maxInfo = (ParagraphIntrinsicInfo)max;
                // max stays null only when the list is empty, which gives 0.
                if(maxInfo != null) {
                    ret = maxInfo.a.b();
                }

                return ret;
            default:
                ArrayList infoList2 = intrinsics.e;
                if(!infoList2.isEmpty()) {
                    max = infoList2.get(0);
                    float maxValue2 = ((ParagraphIntrinsicInfo)max).a.i.c();
                    int lastIndex2 = infoList2.size() - 1;
                    if(1 <= lastIndex2) {
                        while(true) {
                            Object candidate2 = infoList2.get(index);
                            float candidateValue2 = ((ParagraphIntrinsicInfo)candidate2).a.i.c();
                            // Same strict comparison as mode 0, applied to a.i.c(), so ties and
                            // NaN are handled the same way.
                            if(Float.compare(maxValue2, candidateValue2) < 0) {
                                max = candidate2;
                                maxValue2 = candidateValue2;
                            }

                            if(index == lastIndex2) {
                                break;
                            }

                            ++index;
                        }
                    }
                }

                ParagraphIntrinsicInfo maxInfo2 = (ParagraphIntrinsicInfo)max;
                if(maxInfo2 != null) {
                    ret = maxInfo2.a.i.c();
                }

                return ret;
        }
    }
}
