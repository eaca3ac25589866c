/*
 * Shows a modal loading dialog that plays a Lottie animation in a loop until the dialog is
 * dismissed.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.base.subscribe.R

internal class LoadingDialog(context: Context) : Dialog(context, R.style.AppDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back can still cancel this dialog; only taps outside it are ignored.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.loading_dialog_layout)
        // The !! throws if the layout lacks this view.
        val loadingView = findViewById<LottieAnimationView>(R.id.upload_lottie_animate)!!
        loadingView.setAnimation("lottie_tts_loading.json")
        loadingView.repeatCount = LottieDrawable.INFINITE
        loadingView.speed = 1.4f
        loadingView.playAnimation()
    }
}
