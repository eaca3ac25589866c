/*
 * Handles microphone permission results for two translation screens and copies a PhotoView's
 * display matrix for matrix callbacks. When recording is granted, the handler also checks storage
 * permission; if that is held too it closes the permission dialog and starts recording, otherwise
 * it asks for storage next. A refusal that includes RECORD_AUDIO shows the screen's permission
 * dialog.
 */
package app.voice

import login3.DbUtils
import permission.PermissionResultListener
import analytics.Analytics
import callback.MatrixCallback
import android.graphics.Matrix
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog3.PermissionDecisionDialog
import app.weldemex.WeldeMexFragment
import com.github.chrisbanes.photoview.PhotoView
import content.TranslatorFragment

/**
 * For results, kind 0 expects a TranslatorFragment and any other kind a WeldeMexFragment, with
 * extra as the fragment that asked; for updateMatrix target must be a PhotoView and extra a
 * Matrix.
 */
class PermissionResultHandler(
    private val target: Any,
    private val extra: Any,
    private val kind: Int
) : PermissionResultListener,
    MatrixCallback {
    /**
     * allGranted is the grant result. Both branches follow the same steps, differing only in the logged
     * function_type and the storage follow-up call.
     */
    override fun onResult(allGranted: Boolean, data: ArrayList<String>?, failData: ArrayList<String>?) {
        when (kind) {
            0 -> {
                val host = target as TranslatorFragment
                val fragment = extra as Fragment
                if (allGranted) {
                    val bundle = Bundle()
                    bundle.putString("function_type", "voice_translator")
                    Analytics.logEvent("microphone_permission_request_success", bundle)
                    // Recording starts only after storage permission is confirmed as well.
                    if (DbUtils.hasPermission(
                            fragment.requireContext(),
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    ) {
                        if (fragment is PermissionDecisionDialog) {
                            fragment.dismiss()
                        }
                        // A fragment no longer attached to an activity starts no recording.
                        host.activity?.let { activity ->
                            host.asrController.startRecording(
                                activity
                            )
                        }
                    } else {
                        host.requestStoragePermission(fragment)
                    }
                } else if (failData?.contains("android.permission.RECORD_AUDIO") == true) {
                    host.showPermissionDialog(fragment, "RECORD_AUDIO")
                }
            }

            else -> {
                val host = target as WeldeMexFragment
                val fragment = extra as Fragment
                if (allGranted) {
                    Analytics.logEvent(
                        "microphone_permission_request_success",
                        Bundle().apply {
                            putString("function_type", "simultaneous_translator")
                        }
                    )
                    if (DbUtils.hasPermission(
                            fragment.requireContext(),
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    ) {
                        if (fragment is PermissionDecisionDialog) {
                            fragment.dismiss()
                        }
                        host.activity?.let { host.asrController.startRecording(it) }
                    } else {
                        host.launchPermissionFlow(fragment)
                    }
                } else if (failData?.contains("android.permission.RECORD_AUDIO") == true) {
                    host.showPermissionDialog(fragment, "RECORD_AUDIO")
                }
            }
        }
    }

    /**
     * Ignores kind and casts target and extra directly.
     */
    override fun updateMatrix() {
        val view = target as PhotoView
        val matrix = extra as Matrix
        // Overwrites the passed matrix with the view's display matrix.
        view.getDisplayMatrix(matrix)
    }
}
