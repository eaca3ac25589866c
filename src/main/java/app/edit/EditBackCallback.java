/*
 * Back-press handler for the text translation screen that gathers whether the clear view is
 * visible and the current edit text. It passes both to the view model as one BackPressed request,
 * so the view model makes the decision.
 */
package app.edit;

import android.text.Editable;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.FragmentTextTranslationBindingBase;

public final class EditBackCallback extends OnBackPressedCallback {

    public final TranslationFragment owner;

    public EditBackCallback(TranslationFragment owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        TranslationFragment fragment = owner;
        TranslateViewModel vm = fragment.viewModel;
        // With no view model nothing happens, but the press is still consumed because the callback
        // is created enabled.
        if (vm != null) {
            FragmentTextTranslationBindingBase binding = fragment.binding;
            boolean clear = false;
            if (binding != null) {
                View cv = binding.clearView;
                // A missing binding or clear view counts as not visible.
                clear = (cv != null && cv.getVisibility() == View.VISIBLE);
            }
            FragmentTextTranslationBindingBase textBinding = fragment.binding;
            // Stays empty when the binding, the edit field or its text is missing, so the request
            // never carries null text.
            String value = "";
            if (textBinding != null) {
                AppCompatEditText et = textBinding.editText;
                if (et != null) {
                    Editable txt = et.getText();
                    if (txt != null) {
                        String str = txt.toString();
                        if (str != null) {
                            value = str;
                        }
                    }
                }
            }
            vm.handleViewAction(new TranslationRequest.BackPressed(clear, value));
        }
    }

}
