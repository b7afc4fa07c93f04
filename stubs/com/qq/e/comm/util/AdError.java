// Stand-in for the Tencent ads SDK (GDT / 优量汇, com.qq.e), which is not served on Maven Central.
// An ad error as the SDK reports it to its listeners: a code and a message.
package com.qq.e.comm.util;

public class AdError {
    /** The SDK's code for a request that found no ad to fill the slot. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The answer of this stand-in to every load: there is no ad. */
    public static AdError noAd() {
        return new AdError(NO_AD, "没有广告");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "AdError(" + errorCode + ", " + errorMsg + ")";
    }
}
