/*
 * Runnable that holds a target, an int code and a payload. run() picks one of five actions by
 * kind. It can deliver a synchronous activity result, report an IntentSender failure as a result
 * Intent, forward to a profile writer's callback, notify an image player's frame listener, or show
 * a toast. The two constructors differ only in argument order. Callers must pair each kind with
 * the target and payload types that its branch casts to, or run() throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

import com.lorretec.utils.ToastUtil;
import com.garvelia.common.imageplayer.ImagesPlayer;
import com.garvelia.gif.feature.gifmaker.view.OnFrameUpdateListener;

public final class DeferredCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    public DeferredCallback(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ComponentActivity$activityResultRegistry$1) target).a(code, ((ActivityResultContract.SynchronousResult) payload).a);
                return;
            case 1:
                ActivityResultRegistry registry = (ComponentActivity$activityResultRegistry$1) target;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) payload;
                // The failure is delivered as result code 0, which is Activity.RESULT_CANCELED.
                // The Intent carries the INTENT_SENDER_REQUEST action and the SendIntentException
                // as an extra.
                registry.b(code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            case 2:
                ((DeviceProfileWriter) target).b.b(code, payload);
                return;
            case 3:
                ImagesPlayer imagesPlayer = (ImagesPlayer) target;
                Bitmap bitmap = (Bitmap) payload;
                OnFrameUpdateListener onFrameUpdateListener = imagesPlayer.frameUpdateListener;
                // With no listener set, the decoded frame is dropped and nothing else happens.
                if (onFrameUpdateListener != null) {
                    onFrameUpdateListener.onFrameUpdate(code, bitmap);
                    return;
                }
                return;
            default:
                Context context = (Context) target;
                String str = (String) payload;
                Handler handler = ToastUtil.mainHandler;
                // code is used as the Toast duration, and the application context is used rather
                // than the given context.
                Toast.makeText(context.getApplicationContext(), str, code).show();
                return;
        }
    }

    public DeferredCallback(Object target, Object payload, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }
}
