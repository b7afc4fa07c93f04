/*
 * Runs one of three toast actions for a GIFs list fragment, chosen by the code given at
 * construction. Codes 0 and 1 both show the permission-not-granted message; any other code shows
 * the success message, then clears the selection and reloads the list.
 */
package unnamed;

import android.os.Handler;

import com.lorretec.utils.ToastUtil;
import com.garvelia.gif.R;
import com.garvelia.gif.feature.main.files.GIFsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GifsFragmentToastTask implements Function0 {
    public final int action;
    public final GIFsFragment fragment;

    public GifsFragmentToastTask(GIFsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                Handler handler = ToastUtil.mainHandler;
                // Each toast goes through ToastUtil.showToast with fragment.d0(), 0 and a string
                // resolved by fragment.A.
                ToastUtil.showToast(this.fragment.d0(), 0, this.fragment.A(R.string.permission_not_granted));
                return Unit.INSTANCE;
            }
            case 1: {
                Handler handler = ToastUtil.mainHandler;
                ToastUtil.showToast(this.fragment.d0(), 0, this.fragment.A(R.string.permission_not_granted));
                return Unit.INSTANCE;
            }
            default: {
                Handler handler = ToastUtil.mainHandler;
                ToastUtil.showToast(this.fragment.d0(), 0, this.fragment.A(R.string.success));
                // The selection is cleared before reloadList runs.
                this.fragment.clearSelection();
                this.fragment.reloadList();
                return Unit.INSTANCE;
            }
        }
    }
}
