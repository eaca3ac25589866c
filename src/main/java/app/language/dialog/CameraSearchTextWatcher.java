/*
 * Drives a delayed keyword search for CameraLanguageSelectedDialog. Each edit drops the search
 * queued under "search_delayed_token", and afterTextChanged queues a SearchRunnable with the
 * current text for 300 ms later. It also toggles the dialog's clear buttons through getBinding(),
 * checking every step for null so a missing binding or view is skipped.
 */
package app.language.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;


import app.util.MainThreadHandler;

public final class CameraSearchTextWatcher implements TextWatcher {
  public final CameraLanguageSelectedDialog target;

  public CameraSearchTextWatcher(CameraLanguageSelectedDialog target) {
    this.target = target;
  }

  public final void afterTextChanged(Editable editable) {
    boolean hasText = (editable != null && !TextUtils.isEmpty(editable.toString()));
    if (hasText){
      if (this.target.getBinding() !=null && this.target.getBinding().clearTextButton !=null){
        this.target.getBinding().clearTextButton.setVisibility(View.VISIBLE);
      }
      if (this.target.getBinding() !=null && this.target.getBinding().clearSearchButton != null){
        this.target.getBinding().clearSearchButton.setVisibility(View.VISIBLE);
      }
    }else {
      // Only clearTextButton is hidden when the text is empty; clearSearchButton keeps whatever
      // visibility it had.
      if (this.target.getBinding() !=null && this.target.getBinding().clearTextButton !=null){
        this.target.getBinding().clearTextButton.setVisibility(View.GONE);
      }
    }
    MainThreadHandler.removeCallbacks("search_delayed_token");
    // A null editable queues nothing, but an empty one still queues a search with keyword "".
    if (editable != null){
      String keyword = editable.toString();
      // debounce: search 300 ms after the last change
      MainThreadHandler.postDelayedWithToken("search_delayed_token",300L,
              new SearchRunnable(this.target, keyword));
    }
  }

  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }



  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Cancelling here as well drops a pending search as soon as the text changes, before
    // afterTextChanged queues the replacement.
    MainThreadHandler.removeCallbacks("search_delayed_token");
  }


}
