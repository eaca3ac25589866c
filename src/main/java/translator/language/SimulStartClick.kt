/*
 * Handles the start click for simultaneous translation. It first logs the chosen languages. When
 * both record-audio and storage-write permissions are held, it attaches the speech controller,
 * makes sure debug logging and all-files access are in place, passes the language pair on, and
 * moves mode 1 to 2. Without those permissions it launches a coroutine that either runs the
 * fragment's own permission flow or shows a decision dialog that requests the microphone.
 */
package translator.language

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import login3.DbUtils
import app.dialog3.PermissionDecisionDialog
import permission.PermissionRequest
import app.weldemex.WeldeMexFragment
import app.util.CoroutineConfig
import app.util.CoroutineLauncher
import app.voice.PermissionResultHandler
import com.evtalix.translator.R
import data.AppSettings
import data.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimulStartClick(val fragment: WeldeMexFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val sourceLanguage = fragment.sourceLanguage
        // Analytics are logged only when a source language is set; the target property has a
        // non-null type.
        if (sourceLanguage != null) {
            val sourceName = sourceLanguage.name
            val targetName = fragment.targetLanguage.name
            val bundle = Bundle()
            bundle.putString("source_language", sourceName)
            bundle.putString("target_language", targetName)
            Analytics.logEvent("simultaneous_translation_bt_click", bundle)
        }
        if (DbUtils.hasPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO)
            && DbUtils.hasPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            fragment.activity?.let { fragment.asrController.attach(it) }
            // Each missing prerequisite triggers its own setup and ends the click early, so the
            // language pair is applied only on a later click.
            if (!DebugLog.isEnabled()) {
                fragment.activity?.let { DebugLog.open(it, "simultaneous_translator") }
                return
            }
            if (!AppSettings.hasManageAll()) {
                AppSettings.requestManageAll(fragment.requireActivity())
                return
            }
            fragment.asrController.setLanguages(arrayOf(fragment.sourceLanguage!!.language, fragment.targetLanguage.language))
            // prepare runs only when leaving mode 1; in any other mode the click just refreshes
            // the UI.
            if (fragment.mode == 1) {
                fragment.asrController.prepare()
                fragment.mode = 2
            }
            System.currentTimeMillis()
            fragment.updateUiForMode()
        } else {
            CoroutineLauncher<Any?>().apply {
                onError = ToastOnErrorLambda
            }.launchSafely(fragment.lifecycleScope) {
                // Reaching this point with audio permission held means storage writing is the
                // missing permission.
                if (DbUtils.hasPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO)) {
                    fragment.launchPermissionFlow(fragment)
                } else {
                    val promptDialog = PermissionDecisionDialog.Factory.newInstance(R.string.simul_permission_dialog_message_jump, R.string.simul_permission_dialog_title_jump)
                    promptDialog.showDialog(fragment.childFragmentManager, object : PermissionDecisionDialog.OnDecisionListener {
                        override fun onDecided(dialog: PermissionDecisionDialog) {
                            // Runs on the main dispatcher of a shared scope, logs the microphone
                            // request, then requests RECORD_AUDIO and hands the result to
                            // PermissionResultHandler.
                            CoroutineConfig.scope.launch(CoroutineConfig.exceptionHandler + Dispatchers.Main) {
                                val bundle = Bundle()
                                bundle.putString("function_type", "simultaneous_translator")
                                Analytics.logEvent("microphone_permission_request", bundle)
                                PermissionRequest(dialog).request(Manifest.permission.RECORD_AUDIO).onResult(PermissionResultHandler(fragment, dialog, 2))
                            }
                        }
                    })
                }
                Unit
            }
        }
    }
}
