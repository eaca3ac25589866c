/*
 * Debounces keyword searches typed into LanguagePickerDialog. onTextChanged and afterTextChanged
 * both drop whatever is queued under "search_delayed_token", then afterTextChanged queues a
 * PickerDelayedSearch with the current text for 300 ms later. It also shows or hides clearButton
 * and hintView, reading the dialog's binding field directly with null checks.
 */
package app.language.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.camera.core.impl.PickerDelayedSearch;

import app.util.MainThreadHandler;

public final class PickerSearchTextWatcher implements TextWatcher {
  public final LanguagePickerDialog target;

  public PickerSearchTextWatcher(LanguagePickerDialog target) {
    this.target = target;
  }

  public final void afterTextChanged(Editable editable) {
    boolean hasText = (editable != null && !TextUtils.isEmpty(editable.toString()));
    if (hasText){
      if (this.target.binding !=null && this.target.binding.clearButton !=null){
        this.target.binding.clearButton.setVisibility(View.VISIBLE);
      }
      if (this.target.binding !=null && this.target.binding.hintView != null){
        this.target.binding.hintView.setVisibility(View.VISIBLE);
      }
    }else {
      // When the text is empty only clearButton is hidden; hintView is left as it was.
      if (this.target.binding !=null && this.target.binding.clearButton !=null){
        this.target.binding.clearButton.setVisibility(View.GONE);
      }
    }
    MainThreadHandler.removeCallbacks("search_delayed_token");
    // A null editable queues nothing, while an empty one still queues a search for "".
    if (editable != null){
      String keyword = editable.toString();
      // debounce: search 300 ms after the last change
      MainThreadHandler.postDelayedWithToken("search_delayed_token",300L,
              new PickerDelayedSearch(this.target, keyword, 1));
    }
  }

  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }



  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Removing the queued search on every change lets the 300 ms delay restart with each
    // keystroke.
    MainThreadHandler.removeCallbacks("search_delayed_token");
  }


}
