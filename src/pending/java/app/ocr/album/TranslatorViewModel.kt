package app.ocr.album

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.cardview.draw.FlowFactory
import app.ocr.ImageEvents
import app.ocr.UiEvent
import app.util.AppContextHolder
import com.evtalix.translator.R
import data.CameraLanguageManager
import data.LanguageRepository

/**
 * Turns image-screen actions into UiEvents on state. The language pair itself lives in the
 * CameraLanguageManager singleton, so every branch reads the values back after writing them.
 */
class TranslatorViewModel : ViewModel() {
    val state = FlowFactory.create(UiEvent.ShowToastEvent(""))
    fun handleAction(viewAction: ImageEvents) {
            if (viewAction is ImageEvents.SwapLanguages) {
                // The old target code is kept before it is overwritten. Without it, both sides
                // would end up holding the source code. Names are swapped the same way below.
                val tempCode = CameraLanguageManager.instance.targetLanguageCode
                CameraLanguageManager.instance.setTargetCode(CameraLanguageManager.instance.sourceLanguageCode)
                CameraLanguageManager.instance.setSourceCode(tempCode)
                val tempName = CameraLanguageManager.instance.targetLanguageName
                CameraLanguageManager.instance.setTargetName(CameraLanguageManager.instance.sourceLanguageName)
                CameraLanguageManager.instance.setSourceName(tempName)
                // ShowLanguageEvent takes the target name first and the source name second. The
                // collector reorders them for setLabels.
                state.o(
                    UiEvent.ShowLanguageEvent(
                        CameraLanguageManager.instance.targetLanguageName,
                        CameraLanguageManager.instance.sourceLanguageName
                    )
                )
                // The pair is saved only after both the code swap and the name swap, so the stored
                // values are the swapped ones.
                CameraLanguageManager.instance.saveLanguagePair(
                    CameraLanguageManager.instance.sourceLanguageCode,
                    CameraLanguageManager.instance.sourceLanguageName,
                    CameraLanguageManager.instance.targetLanguageCode,
                    CameraLanguageManager.instance.targetLanguageName
                )
                // The collector resets every image and resumes the current fragment, so results
                // are rebuilt for the new pair.
                state.o(UiEvent.ShowOriginalPhotoEvent("", ""))
            } else if (viewAction is ImageEvents.OpenSourceLanguageDialog) {
                state.o(
                    UiEvent.ShowSourceLanguageSelectDialogEvent(CameraLanguageManager.instance.sourceLanguageCode)
                )
            } else if (viewAction is ImageEvents.OpenTargetLanguageDialog) {
                state.o(
                    UiEvent.ShowTargetLanguageSelectDialogEvent(CameraLanguageManager.instance.targetLanguageCode)
                )
            } else if (viewAction is ImageEvents.SelectSourceLanguage) {
                val isFromHistory = viewAction.fromHistory
                val language = viewAction.language
                // Picking the language that is already the source does nothing: no event, no save
                // and no history change.
                if (!TextUtils.equals(language.language, CameraLanguageManager.instance.sourceLanguageCode)) {
                    CameraLanguageManager.instance.setSourceCode(language.language)
                    CameraLanguageManager.instance.setSourceName(language.name)

                    // Switch the target language to Simplified Chinese
                    if (!CameraLanguageManager.instance.isSourceChinese()) {
                        // This only runs for a non-Chinese source. The forced target is also
                        // written to target history, and a Chinese source keeps its current
                        // target.
                        CameraLanguageManager.instance.targetLanguageCode = "zh-CHS"
                        CameraLanguageManager.instance.setTargetName(AppContextHolder.getString(R.string.zh_hans))
                        CameraLanguageManager.instance.addTargetHistoryByCode(
                            CameraLanguageManager.instance.targetLanguageCode,
                            CameraLanguageManager.instance.targetLanguageName
                        )
                    }

                    // Sent after any forced target change, so the labels show both final names.
                    state.o(
                        UiEvent.ShowLanguageEvent(
                            CameraLanguageManager.instance.targetLanguageName,
                            CameraLanguageManager.instance.sourceLanguageName
                        )
                    )
                    CameraLanguageManager.instance.setSourceLanguage(
                        CameraLanguageManager.instance.sourceLanguageCode,
                        CameraLanguageManager.instance.sourceLanguageName
                    )
                    if (isFromHistory) {
                        // A pick from the history list promotes the existing entry instead of
                        // adding a new one.
                        CameraLanguageManager.instance.promoteSourceHistoryByCode(
                            CameraLanguageManager.instance.sourceLanguageCode,
                            CameraLanguageManager.instance.sourceLanguageName
                        )
                    } else {
                        if (!LanguageRepository.instance.isSupported(language.language)) {
                            CameraLanguageManager.instance.addSourceHistoryByCode(
                                CameraLanguageManager.instance.sourceLanguageCode,
                                CameraLanguageManager.instance.sourceLanguageName
                            )
                        }
                    }
                    state.o(UiEvent.ShowOriginalPhotoEvent("", ""))
                }
            } else if (viewAction is ImageEvents.SelectTargetLanguage) {
                val isFromHistory2 = viewAction.fromHistory
                val language2 = viewAction.language
                // Re-selecting the current target is a no-op, as for the source.
                if (!TextUtils.equals(language2.language, CameraLanguageManager.instance.targetLanguageCode)) {
                    CameraLanguageManager.instance.setTargetCode(language2.language)
                    CameraLanguageManager.instance.setTargetName(language2.name)

                    state.o(
                        UiEvent.ShowLanguageEvent(
                            CameraLanguageManager.instance.targetLanguageName,
                            CameraLanguageManager.instance.sourceLanguageName
                        )
                    )
                    CameraLanguageManager.instance.setTargetLanguage(
                        CameraLanguageManager.instance.targetLanguageCode,
                        CameraLanguageManager.instance.targetLanguageName
                    )
                    if (isFromHistory2) {
                        CameraLanguageManager.instance.promoteTargetHistoryByCode(
                            CameraLanguageManager.instance.targetLanguageCode,
                            CameraLanguageManager.instance.targetLanguageName
                        )
                    } else {
                        // A fresh target pick is always added to target history.
                        CameraLanguageManager.instance.addTargetHistoryByCode(
                            CameraLanguageManager.instance.targetLanguageCode,
                            CameraLanguageManager.instance.targetLanguageName
                        )
                    }
                    // Sent last, so images reload with the pair already saved.
                    state.o(UiEvent.ShowOriginalPhotoEvent("", ""))
                }
            }
    }
}
