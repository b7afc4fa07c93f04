// Stand-in for the Tencent ads SDK (com.qq.e): global settings, here the privacy fields the app lets the SDK read.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();

    private GlobalSetting() {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        agreeReadPrivacyInfo.putAll(info);
    }

    public static Map<String, Boolean> getAgreeReadPrivacyInfo() {
        return agreeReadPrivacyInfo;
    }
}
