/*
 * Receives a list of picked Uris and asks the frame manager's view model to import them at the
 * current selection.
 */
package com.garvelia.gif.feature.gifmaker;

import androidx.activity.result.ActivityResultCallback;

import com.lorretec.LogUtils;

import java.util.List;

import kotlin.ranges.RangesKt;


/**
 * ActivityResultCallback的lambda实现类 -- 导入图片回调
 */
public final class ImportImagesCallback implements ActivityResultCallback {
    public final FrameManageActivity activity;

    public ImportImagesCallback(FrameManageActivity frameManageActivity) {
        activity = frameManageActivity;
    }

    @Override
    public final void onActivityResult(Object rawUris) {
        List uris = (List) rawUris;

        if (uris == null || uris.isEmpty()) {
            return;
        }
        FrameManageViewModel vm = this.activity.getViewModel();
        // Import needs a working directory; when its path is empty, the result is logged and
        // dropped.
        if (vm.getWorkDir().length() == 0) {
            LogUtils.error("FrameManageViewModel: gifMakerDirPath is empty");
            return;
        }

        // 插入到当前选中帧的位置
        int currentSelected = vm.get_selectedIndex().getValue().intValue();
        // Clamping to 0..size keeps the index valid, with size meaning append: with 5 frames, a
        // selection of -1 gives 0 and 9 gives 5.
        int insertIndex = RangesKt.coerceIn(currentSelected, 0, vm.getDisplayFrames().size());
        LogUtils.debug("FrameManageViewModel: importImages, uris=" + uris.size() + ", insertIndex=" + insertIndex);

        vm.importImages(uris, insertIndex);
    }
}
