/*
 * Routes the album activity's UI events from its view model to the screen, by resetting images,
 * updating the language labels or opening a language picker. repeatOnLifecycle restarts the block
 * each time the activity reaches CREATED and cancels it when the activity is destroyed, while
 * flowWithLifecycle only collects while it is STARTED. Because state keeps no replay, an event
 * emitted while the activity is stopped has no collector and is dropped. The function suspends
 * until the lifecycle is destroyed, so the caller must launch it in a coroutine of its own.
 */
package app.ocr.album

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.language.dialog.CameraLanguageSelectedDialog
import app.multipic.MultiPicActivity
import app.ocr.UiEvent
import data.CameraLanguageManager

//region 监听状态
suspend fun observeState(activity: MultiPicActivity) {
    // Collect the view model's events while the activity is at least created
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // A null view model means nothing is collected for this lifecycle pass.
        MultiPicActivity.obtainViewModel(activity)?.apply {
            state.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is UiEvent.ShowOriginalPhotoEvent -> {
                        // Every image is reset before the current page's onResume is called again,
                        // so that page runs its resume logic on the reset images.
                        MultiPicActivity.images.forEach { bean -> bean.reset() }
                        activity.currentFragment()?.onResume()
                    }

                    is UiEvent.ShowLanguageEvent -> {
                        // The event carries both names, so the labels are always set as a pair.
                        activity.setLabels(it.sourceLanguageName, it.targetLanguageName)
                    }

                    is UiEvent.ShowSourceLanguageSelectDialogEvent -> {
                        // A new dialog is created for each event. The source picker uses showAsSource
                        // with the true flag, while the target picker below uses showAsTarget.
                        val dialog = CameraLanguageSelectedDialog()
                        dialog.listener = AlbumSourceLanguageListener(activity)
                        dialog.showAsSource(
                            activity.supportFragmentManager,
                            it.selectedLanguageCode,
                            CameraLanguageManager.getInstance().sourceHistory,
                            true
                        )
                    }

                    is UiEvent.ShowTargetLanguageSelectDialogEvent -> {
                        val dialog = CameraLanguageSelectedDialog()
                        dialog.listener = AlbumTargetLanguageListener(activity)
                        dialog.showAsTarget(
                            activity.supportFragmentManager,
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
