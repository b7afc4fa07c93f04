/*
 * Runs one of four view actions chosen by kind: requesting a new layout, passing the view to
 * DateSelector.d, or asking the InputMethodManager to show the soft keyboard for the view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;

public final class ViewRunnable2 implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
       int kind = this.kind;
       View view = this.view;
       switch(kind) {
       case 0:
          // BottomAppBar
          int ignored = BottomAppBar.y0;
          view.requestLayout();
          return;
       case 1:
          // DateSelector
          DateSelector.d(view);
          return;
       case 2:
          // Kind 2 and the default both show the keyboard but differ in how the manager is
          // fetched, by service name here and by class below, and in the flag passed, 0 here and 1
          // below.
          Object inputMethodManager = view.getContext().getSystemService("input_method");
          ((InputMethodManager)inputMethodManager).showSoftInput(view, 0);
          return;
       default:
          Object imm = view.getContext().getSystemService(InputMethodManager.class);
          ((InputMethodManager)imm).showSoftInput(view, 1);
          return;
       }

    }
}
