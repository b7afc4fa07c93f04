/*
 * Click handler for the frame manager's finish button. While the view model's ready state is true,
 * it deletes the selected frames. Otherwise it collects the enabled frames and passes them to
 * finalizeAndReturn, but only when at least two are enabled.
 */
package com.garvelia.gif.feature.gifmaker;

import android.view.View;
import android.widget.Toast;


import com.garvelia.R;
import com.garvelia.gif.feature.gifmaker.view.FrameSource;

import java.util.ArrayList;


/**
 * View.OnClickListener的lambda实现类 -- 完成按钮的点击处理
 */
public final class FinalizeClickListener implements View.OnClickListener {
    public final FrameManageActivity activity;

    public FinalizeClickListener(FrameManageActivity frameManageActivity) {
        activity = frameManageActivity;
    }

    @Override
    public final void onClick(View v) {
        FrameManageActivity activity = this.activity;

        if (activity.getViewModel().getReady().getValue()) {
            activity.deleteSelectedFrames();
            return;
        }

        // 至少需要启用两帧
        ArrayList originalList = activity.getViewModel().getDisplayFrames();
        ArrayList filteredList = new ArrayList();
        int size = originalList.size();
        for (int i = 0; i < size; i++) {
            Object element = originalList.get(i);
            if (((FrameSource) element).isEnabled()) {
                filteredList.add(element);
            }
        }

        // For example, three display frames with only one enabled stop here with a toast, and
        // nothing is passed on.
        if (filteredList.size() < 2) {
            Toast.makeText(activity, activity.getString(R.string.garvelia_please_choose_images_more_than_one), Toast.LENGTH_SHORT).show();
            return;
        }

        // 收集启用的帧，复制一份后交给ViewModel完成
        FrameManageViewModel vm = activity.getViewModel();
        ArrayList vmFrames = vm.getDisplayFrames();
        ArrayList enabledList = new ArrayList();
        int vmSize = vmFrames.size();
        for (int i = 0; i < vmSize; i++) {
            Object element = vmFrames.get(i);
            if (((FrameSource) element).isEnabled()) {
                enabledList.add(element);
            }
        }
        // The enabled frames are gathered again in display order and copied into a new list, so
        // finalizeAndReturn receives a list separate from the view model's display list.
        ArrayList enabledFrames = new ArrayList(enabledList);

        vm.finalizeAndReturn(enabledFrames);
    }
}
