package app.dialog3

import android.view.View

class ListenerClickLambda(val viewModel: CameraResultDialog) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Passes the dialog itself; nothing happens when no callback is set.
        viewModel.callback?.onCopy(viewModel)
    }

}
