/*
 * Runs one of four actions on a SearchView, chosen by kind: clearing focus from search.k, focusing
 * it and showing the keyboard, or calling search.n() or search.l().
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
   public final int kind;
   public final SearchView searchView;

   public SearchViewRunnable(SearchView searchView, int kind) {
	  super();
      this.kind = kind;
      this.searchView = searchView;
   }

   @Override
   public void run() {
	  int searchView = this.kind;
      SearchView search = this.searchView;
      switch(searchView) {
      case 0:
    	 int ignored = SearchView.E;
         View container = search.k;
         container.clearFocus();
         ViewUtils.f(container, search.A);
         return;
         
      case 1:
    	  int ignored2 = SearchView.E;
          View input = search.k;
          // The accessibility event is sent only when focus was actually granted.
          if (input.requestFocus()) {
              input.sendAccessibilityEvent(8);
          }

          // If search.A is false or the view has no insets controller, control falls through to
          // the InputMethodManager request below; otherwise controller.e() runs and the method
          // returns early.
          if (search.A) {
             // WindowInsetsControllerCompat via ViewCompat
             WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(input);
             if (controller != null) {
                 controller.e();
                 return;
             }
          }

          Object imm = input.getContext().getSystemService(InputMethodManager.class);
          ((InputMethodManager) imm).showSoftInput(input, 1);
          return;
      case 2:
    	 search.n();
    	 return;
	  // Any kind other than 0, 1 or 2 calls search.l().
	  default: 
		 search.l();
         return;
      }
   }

}
