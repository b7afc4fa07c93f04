// Stand-in for uCrop's UCropFragmentCallback (not served for AndroidX): how the crop fragment reports to its host.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
