/*
 * When the loading dialog reports a back press, this closes the dialog if its reference still
 * holds one, then asks the translation view model to cancel the running translation.
 */
package app.edit;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.Reference;

import app.dialog3.LottieLoadingDialogFragment;

public final class DialogBackListener implements LottieLoadingDialogFragment.OnBackListener {

    public final TranslationFragment owner;

    public DialogBackListener(TranslationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBack() {
        TranslationFragment fragment = owner;
        Reference<LottieLoadingDialogFragment> ref = fragment.loadingDialog;
        if (ref != null) {
            DialogFragment dialog = ref.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        // The cancel is sent even when the dialog is already gone, but it is skipped when no view
        // model is set.
        TranslateViewModel vm = fragment.viewModel;
        if (vm != null) {
            vm.handleViewAction(TranslationRequest.CancelTranslation.INSTANCE);
        }
    }

}
