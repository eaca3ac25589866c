package app.ocr.album

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.language.dialog.CameraLanguageSelectedDialog
import app.multipic.MultiPicActivity
import app.ocr.UiEvent
import data.CameraLanguageManager

//region 监听状态
suspend fun observeState(cg: MultiPicActivity) {
    // Collect the view model's events while the activity is at least created
    cg.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // If no view model is returned, nothing is collected until the next CREATED pass.
        MultiPicActivity.obtainViewModel(cg)?.apply {
            // The outer block restarts from CREATED, but collection itself only runs while the
            // activity is at least STARTED.
            state.flowWithLifecycle(cg.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is UiEvent.ShowOriginalPhotoEvent -> {
                        // Every image is reset, not just the visible one. The current fragment's
                        // onResume is then called directly so it reloads.
                        MultiPicActivity.images.forEach { bean -> bean.reset() }
                        cg.currentFragment()?.onResume()
                    }

                    is UiEvent.ShowLanguageEvent -> {
                        // The event stores the target name first, so the fields are passed to
                        // setLabels as source then target.
                        cg.setLabels(it.sourceLanguageName, it.targetLanguageName)
                    }

                    is UiEvent.ShowSourceLanguageSelectDialogEvent -> {
                        // A new dialog is created for each event. The source picker uses showAsSource
                        // with the true flag, while the target picker below uses showAsTarget.
                        val searchBarHost = CameraLanguageSelectedDialog()
                        searchBarHost.listener = AlbumSourceLanguageListener(cg)
                        searchBarHost.showAsSource(
                            cg.supportFragmentManager,
                            it.selectedLanguageCode,
                            CameraLanguageManager.getInstance().sourceHistory,
                            true
                        )
                    }

                    is UiEvent.ShowTargetLanguageSelectDialogEvent -> {
                        val searchBarHost = CameraLanguageSelectedDialog()
                        searchBarHost.listener = AlbumTargetLanguageListener(cg)
                        searchBarHost.showAsTarget(
                            cg.supportFragmentManager,
                            it.selectedLanguageCode,
                            CameraLanguageManager.getInstance().targetHistory
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
//endregion
