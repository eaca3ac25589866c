/*
 * Converts image-screen actions into changes of the shared language pair, plus the events that
 * tell the screen to refresh. handleAction branches on the action type: a swap exchanges source
 * and target, the two show actions ask for a picker preset to the current code, and the two select
 * actions apply a chosen language and update its history. Each branch that changes the pair emits
 * a ShowLanguageEvent, then writes through CameraLanguageManager, then emits
 * ShowOriginalPhotoEvent, so observers update the labels before they reload the images. Actions of
 * any other type are ignored.
 */
package app.ocr.album

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.ocr.ImageEvents
import app.ocr.UiEvent
import app.util.AppContextHolder
import com.evtalix.translator.R
import data.CameraLanguageManager
import data.LanguageRepository
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Turns image-screen actions into UiEvents on state, each one delivered in turn. The language
 * pair itself lives in the CameraLanguageManager singleton, so every branch reads the values back after writing them.
 */
class TranslatorViewModel : ViewModel() {
    /**
     * With no replay and 16 extra slots, tryEmit never suspends: it succeeds at once when nobody
     * collects, and the event is dropped, and it returns false, losing the event, only when a slow
     * collector leaves all 16 slots full.
     */
    val state = MutableSharedFlow<UiEvent>(extraBufferCapacity = 16)
    fun handleAction(viewAction: ImageEvents) {
            if (viewAction is ImageEvents.SwapLanguages) {
                // The swap goes through temporaries: with source en and target zh-CHS, afterwards
                // source is zh-CHS and target is en, and the names change places the same way.
                val tempCode = CameraLanguageManager.getInstance().targetCode
                CameraLanguageManager.getInstance().targetCode = CameraLanguageManager.getInstance().sourceCode
                CameraLanguageManager.getInstance().sourceCode = tempCode
                val tempName = CameraLanguageManager.getInstance().targetName
                CameraLanguageManager.getInstance().targetName = CameraLanguageManager.getInstance().sourceName
                CameraLanguageManager.getInstance().sourceName = tempName
                state.tryEmit(
                    UiEvent.ShowLanguageEvent(
                        CameraLanguageManager.getInstance().targetName,
                        CameraLanguageManager.getInstance().sourceName
                    )
                )
                // The swapped pair is saved as a whole, while the select branches each save only
                // their own side.
                CameraLanguageManager.getInstance().saveLanguagePair(
                    CameraLanguageManager.getInstance().sourceCode,
                    CameraLanguageManager.getInstance().sourceName,
                    CameraLanguageManager.getInstance().targetCode,
                    CameraLanguageManager.getInstance().targetName
                )
                // Sent last, so the observer resets the images only after the new labels are
                // shown.
                state.tryEmit(UiEvent.ShowOriginalPhotoEvent("", ""))
            } else if (viewAction is ImageEvents.ShowSourceLanguage) {
                state.tryEmit(
                    UiEvent.ShowSourceLanguageSelectDialogEvent(CameraLanguageManager.getInstance().sourceCode)
                )
            } else if (viewAction is ImageEvents.ShowTargetLanguage) {
                state.tryEmit(
                    UiEvent.ShowTargetLanguageSelectDialogEvent(CameraLanguageManager.getInstance().targetCode)
                )
            } else if (viewAction is ImageEvents.SelectSourceLanguage) {
                val isFromHistory = viewAction.promote
                val language = viewAction.language
                // Choosing the code that is already selected does nothing at all: no events, no
                // save, no history change.
                if (!TextUtils.equals(language.language, CameraLanguageManager.getInstance().sourceCode)) {
                    CameraLanguageManager.getInstance().sourceCode = language.language
                    CameraLanguageManager.getInstance().sourceName = language.name
                    // Switch the target language to Simplified Chinese
                    if (!CameraLanguageManager.getInstance().isSourceChinese()) {
                        CameraLanguageManager.getInstance().targetCode = "zh-CHS"
                        CameraLanguageManager.getInstance().targetName = AppContextHolder.getString(R.string.zh_hans)
                        // The forced target is also added to the target history.
                        CameraLanguageManager.getInstance().addTargetHistoryByCode(
                            CameraLanguageManager.getInstance().targetCode,
                            CameraLanguageManager.getInstance().targetName
                        )
                    }

                    state.tryEmit(
                        UiEvent.ShowLanguageEvent(
                            CameraLanguageManager.getInstance().targetName,
                            CameraLanguageManager.getInstance().sourceName
                        )
                    )
                    // Only the source pair is passed here; the forced target above is written
                    // through its own setters and history call.
                    CameraLanguageManager.getInstance().setSourceLanguage(
                        CameraLanguageManager.getInstance().sourceCode,
                        CameraLanguageManager.getInstance().sourceName
                    )
                    // promote marks a pick made from the history list, so the existing entry is
                    // promoted instead of a new one being added.
                    if (isFromHistory) {
                        CameraLanguageManager.getInstance().promoteSourceHistoryByCode(
                            CameraLanguageManager.getInstance().sourceCode,
                            CameraLanguageManager.getInstance().sourceName
                        )
                    } else {
                        if (!LanguageRepository.instance.isSupported(language.language)) {
                            CameraLanguageManager.getInstance().addSourceHistoryByCode(
                                CameraLanguageManager.getInstance().sourceCode,
                                CameraLanguageManager.getInstance().sourceName
                            )
                        }
                    }
                    state.tryEmit(UiEvent.ShowOriginalPhotoEvent("", ""))
                }
            } else if (viewAction is ImageEvents.SelectTargetLanguage) {
                val isFromHistory = viewAction.promote
                val language = viewAction.language
                // Same guard as the source branch: picking the current target code again leaves
                // everything unchanged.
                if (!TextUtils.equals(language.language, CameraLanguageManager.getInstance().targetCode)) {
                    CameraLanguageManager.getInstance().targetCode = language.language
                    CameraLanguageManager.getInstance().targetName = language.name
                    state.tryEmit(
                        UiEvent.ShowLanguageEvent(
                            CameraLanguageManager.getInstance().targetName,
                            CameraLanguageManager.getInstance().sourceName
                        )
                    )
                    CameraLanguageManager.getInstance().setTargetLanguage(
                        CameraLanguageManager.getInstance().targetCode,
                        CameraLanguageManager.getInstance().targetName
                    )
                    if (isFromHistory) {
                        CameraLanguageManager.getInstance().promoteTargetHistoryByCode(
                            CameraLanguageManager.getInstance().targetCode,
                            CameraLanguageManager.getInstance().targetName
                        )
                    } else {
                        // Unlike the source branch, a target chosen outside the history is always
                        // added to the target history.
                        CameraLanguageManager.getInstance().addTargetHistoryByCode(
                            CameraLanguageManager.getInstance().targetCode,
                            CameraLanguageManager.getInstance().targetName
                        )
                    }
                    state.tryEmit(UiEvent.ShowOriginalPhotoEvent("", ""))
                }
            }
    }
}
