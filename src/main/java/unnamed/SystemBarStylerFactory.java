package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener for a screen drawn behind the system bars (kind 17: the image preview):
 * the view is padded by the system bars, so its buttons stay clear of them.
 */
public final class SystemBarStylerFactory implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public SystemBarStylerFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
