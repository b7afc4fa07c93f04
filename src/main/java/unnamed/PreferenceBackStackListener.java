/*
 * Back-stack listener that keeps a PreferenceHeaderFragmentCompat's callback Z in step with the
 * list reached through u().d, passing i() whether that list is empty on each change.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceHeaderFragmentCompat;

import java.util.ArrayList;

public final class PreferenceBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final PreferenceHeaderFragmentCompat fragment;

    public PreferenceBackStackListener(PreferenceHeaderFragmentCompat fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        OnBackPressedCallback onBackPressedCallback = this.fragment.Z;
        PreferenceHeaderFragmentCompat preferenceHeaderFragmentCompat = this.fragment;
        ArrayList backStack = preferenceHeaderFragmentCompat.u().d;
        // A null list counts as size 0, so i receives true; a list with one entry gives false.
        onBackPressedCallback.i((backStack != null ? backStack.size() : 0) == 0);
    }
}
