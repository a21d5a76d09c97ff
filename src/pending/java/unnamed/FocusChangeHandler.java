/*
 * Focus listener whose kind decides how the target is used. Kind 0 re-animates a
 * ClearTextIconDelegate's end icon according to its show rule. Kind 1 records focus on a
 * TapDetector and, on focus loss, clears its active and pending-tap state. Any other kind treats
 * the target as a SearchView and, on focus loss, either invokes a back handle or hides the soft
 * keyboard.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
   public final byte kind;
   public final Object target;

   public FocusChangeHandler(final byte kind, final Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onFocusChange(final View view, final boolean hasFocus) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((ClearTextIconDelegate)target).animateEndIcon(((ClearTextIconDelegate)target).shouldShowEndIcon());
            break;
         case 1:
            ((TapDetector)target).focused = hasFocus;
            ((TapDetector)target).updateFocus();
            if (!hasFocus) {
               ((TapDetector)target).setActive(false);
               ((TapDetector)target).tapPending = false;
            }
            break;
         default:
            SearchView searchView = (SearchView)target;
            if (!hasFocus) {
               // When searchView.ԙ is set and a BackHandle is found for the view, its callback
               // replaces hiding the keyboard, and break skips that fallback.
               if (searchView.ԙ) {
                  BackHandle backHandle = ViewSupport.findBackHandle(view);
                  if (backHandle != null) {
                     backHandle.callback.invoke();
                     break;
                  }
               }

               // Fall back to hiding the keyboard through the input method service.
               InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
               if (inputMethodManager != null) {
                  inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
               }
            }
      }
   }
}
