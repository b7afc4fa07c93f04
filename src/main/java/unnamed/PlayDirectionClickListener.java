/*
 * Click handler for PlayBottomActionDialog. Index 0, 1 and 2 map to the FORWARD, REVERSE and CYCLE
 * play directions, each passed to updateDirection with true. Any other index, including a negative
 * one, dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.feature.gifmaker.bottom.PlayBottomActionDialog;
import com.garvelia.gif.feature.gifmaker.model.PlayDirection;

/**
 * 合并的OnClickListener
 * PlayBottomActionDialog 的点击监听器：0-2 切换播放方向，其他关闭对话框
 */
public final class PlayDirectionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each button needs its own listener instance.
     */
    public final int index;
    public final PlayBottomActionDialog dialog;

    public PlayDirectionClickListener(PlayBottomActionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        PlayBottomActionDialog dialog = this.dialog;
        switch(index) {
            case 0:
                dialog.updateDirection(PlayDirection.FORWARD, true);
                break;
            case 1:
                dialog.updateDirection(PlayDirection.REVERSE, true);
                break;
            case 2:
                dialog.updateDirection(PlayDirection.CYCLE, true);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
