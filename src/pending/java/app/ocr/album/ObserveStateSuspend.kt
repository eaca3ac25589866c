package app.ocr.album

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.language.dialog.SearchBarHost
import app.multipic.MultiPicActivity
import app.ocr.UiEvent
import data.CameraLanguageManager
import kotlinx.coroutines.flow.OO00O_2
import kotlinx.coroutines.flow.OOO_2

//region 监听状态
suspend fun observeState(cg: MultiPicActivity) {
    // Collect the view model's events while the activity is at least created
    cg.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // If no view model is returned, nothing is collected until the next CREATED pass.
        MultiPicActivity.obtainViewModel(cg)?.apply {
            // The outer block restarts from CREATED, but collection itself only runs while the
            // activity is at least STARTED.
            OOO_2.O0(OO00O_2(state).flowWithLifecycle(cg.lifecycle, Lifecycle.State.STARTED)).collect {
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
                        // A new dialog is created for each event. The source picker uses show with
                        // the true flag, while the target picker below uses showWithHistory.
                        val searchBarHost = SearchBarHost()
                        searchBarHost.callback = JobSpec(cg)
                        searchBarHost.show(
                            cg.supportFragmentManager,
                            it.selectedLanguageCode,
                            CameraLanguageManager.instance.sourceHistory,
                            true
                        )
                    }

                    is UiEvent.ShowTargetLanguageSelectDialogEvent -> {
                        val searchBarHost = SearchBarHost()
                        searchBarHost.callback = HistoryCallback(cg)
                        searchBarHost.showWithHistory(
                            cg.supportFragmentManager,
                            it.selectedLanguageCode,
                            CameraLanguageManager.instance.targetHistory
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
//endregion
