/*
 * Starts voice recording in the translator fragment immediately when the microphone permission is
 * already held; otherwise it first shows an explanation dialog. Once the user decides, a coroutine
 * on the main dispatcher logs an analytics event and requests the permission. The result goes to
 * PermissionResultHandler together with the dialog and 0.
 */
package app.voice

import analytics.Analytics
import android.os.Bundle
import app.dialog3.PermissionDecisionDialog
import app.util.CoroutineConfig
import com.evtalix.translator.R
import content.TranslatorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login3.DbUtils
import permission.PermissionRequest

suspend fun TranslatorFragment.recordAudioCheck() {
    // The permission is checked on every call, so once it is granted, later calls skip the dialog.
    if (DbUtils.hasPermission(requireContext(), "android.permission.RECORD_AUDIO")) {
        startRecording(this)
    } else {
        val dialog = PermissionDecisionDialog.Factory.newInstance(
            R.string.recordAudio,
            R.string.for_voice_translate_record_audio
        )
        dialog.showDialog(
            childFragmentManager,
            object : PermissionDecisionDialog.OnDecisionListener {
                override fun onDecided(decisionDialog: PermissionDecisionDialog) {
                    // The coroutine runs on the shared CoroutineConfig scope with its exception
                    // handler, not on the fragment's own scope.
                    CoroutineConfig.scope.launch(
                        context = CoroutineConfig.exceptionHandler + Dispatchers.Main,
                        block = {
                            Analytics.instance.logEvent("microphone_permission_request",
                                Bundle().apply {
                                    putString("function_type", "voice_translator")
                                })
                            PermissionRequest(decisionDialog).request("android.permission.RECORD_AUDIO")
                                .onResult(PermissionResultHandler(this@recordAudioCheck, decisionDialog, 0))

                        })
                }
            })
    }
}
