/*
 * Debounces keyword searches typed into SimLangChoiceDialog. Every change cancels the task queued
 * under "search_delayed_token", and afterTextChanged then queues a SimLangDelayedSearch carrying
 * the current text to run 300 ms later. Visibility of the clear buttons follows the text, reached
 * through the dialog's binding field with null checks at each step.
 */
package app.language.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.camera.camera2.interop.SimLangDelayedSearch;

import app.util.MainThreadHandler;

public final class SimLangSearchTextWatcher implements TextWatcher {
  public final SimLangChoiceDialog target;

  public SimLangSearchTextWatcher(SimLangChoiceDialog target) {
    this.target = target;
  }

  public final void afterTextChanged(Editable editable) {
    boolean hasText = (editable != null && !TextUtils.isEmpty(editable.toString()));
    if (hasText){
      if (this.target.binding !=null && this.target.binding.clearTextButton !=null){
        this.target.binding.clearTextButton.setVisibility(View.VISIBLE);
      }
      if (this.target.binding !=null && this.target.binding.clearSearchButton != null){
        this.target.binding.clearSearchButton.setVisibility(View.VISIBLE);
      }
    }else {
      // An empty box hides clearTextButton only; clearSearchButton keeps its current visibility.
      if (this.target.binding !=null && this.target.binding.clearTextButton !=null){
        this.target.binding.clearTextButton.setVisibility(View.GONE);
      }
    }
    MainThreadHandler.removeCallbacks("search_delayed_token");
    // Null input queues no search; empty but non-null input queues one with keyword "".
    if (editable != null){
      String keyword = editable.toString();
      // debounce: search 300 ms after the last change
      MainThreadHandler.postDelayedWithToken("search_delayed_token",300L,
              new SimLangDelayedSearch(this.target, keyword, 2));
    }
  }

  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }



  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // The same token string is used by all three search watchers.
    MainThreadHandler.removeCallbacks("search_delayed_token");
  }


}
