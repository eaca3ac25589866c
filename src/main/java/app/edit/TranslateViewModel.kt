/*
 * Holds the text-translation screen's state as plain public fields and turns each
 * TranslationRequest from the view into UiEvent values written to uiState. Language pairs start in
 * resolveLanguages, from the device locale and any saved choices, and persistLanguages stores
 * them; later selections and swaps are written both to the fields and through LanguageStore.
 * Translation requests are guarded by privacy, network and language support checks, and an
 * unchanged query reuses the last result instead of starting a new TranslateJob. Loading and
 * translation coroutines are kept in two Job fields, so each new request cancels the earlier one
 * and onCleared cancels both.
 */
package app.edit

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import analytics.AnalyticsParams
import app.util.NetworkUtils
import app.util.AppContextHolder
import app.util.TextPatterns
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import com.google.mlkit.nl.languageid.LanguageIdentification
import data.AppSettings
import data.HistoryRepository
import data.LanguageRepository
import data.LanguageStore
import data.NetworkStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import homeactions.loadLanguages
import translator.LanguageLoader
import translator.TranslationService
import java.util.Locale

class TranslateViewModel(application: Application) : AndroidViewModel(application) {

    val uiState = MutableStateFlow<UiEvent>(UiEvent.ShowToastEvent(""))
    val languageLoader = LanguageLoader()
    val translationService = TranslationService()
    /**
     * Holds either 0 or 1, because SpeechResult flips it with 1 - mode; 1 means the input has been
     * cleared and its text is kept in pendingText until the next SpeechResult puts it back.
     */
    var mode: Int = 0
    /**
     * Set once the first DismissEvent has been sent from Refresh, so that event goes out at most
     * once per instance.
     */
    var hintShown = false
    var isVoiceActive = false
    /**
     * The input text kept while mode is 1; SpeechResult writes it back into the input when mode is
     * 1.
     */
    var pendingText = ""
    /**
     * "-1" marks a code that has not been resolved yet; isLanguagePairSupported skips its source
     * check only for this value, while resolveLanguages may also set "" when no language fits.
     */
    var sourceLanguageCode = "-1"
    var sourceLanguageName = ""
    var targetLanguageCode = "-1"
    var targetLanguageName = ""
    /**
     * Together with lastResultText this forms a one-entry cache: Translate and SubmitText compare
     * new text with lastQueryText and show lastResultText again if it is not empty; every other
     * change in this class only empties them.
     */
    var lastQueryText = ""
    var lastResultText = ""
    /**
     * Only one language load and one translation run at a time: each new request cancels the job
     * held here before launching its own.
     */
    var languageLoadJob: Job? = null
    var translateJob: Job? = null
    /**
     * Stays true until the first Refresh, which in the branch without accepted privacy sends no UI
     * events and only clears this flag.
     */
    var isFirstLaunch = true

    /**
     * Picks the starting pair. If the locale is recognized, saved languages win, with English as
     * source and the locale's own code as target as fallbacks. Otherwise the target is taken from
     * the locale where a supported language matches, and the source from the saved one or a
     * "select language" hint. Example: locale "fr" not recognized, no saved target, "fr" in
     * supportedLanguages gives target "fr" with that entry's name.
     */
    fun resolveLanguages(
        locale: Locale,
        supportedLanguages: List<Language>,
        targetLanguage: Language?,
        sourceLanguage: Language?
    ) {
        val systemCode = locale.language.lowercase()
        // Lower-cased so the code compares with the stored language codes, e.g. "FR" and "fr"
        // match.
        if (LanguageRepository.instance.isRecognizedLanguage(systemCode)) {
            sourceLanguageCode = sourceLanguage?.language ?: "en"
            sourceLanguageName = sourceLanguage?.name ?: AppContextHolder.getString(R.string.english)

            // With no saved target the raw locale code is used; its fallback name is a fixed
            // string resource and is not derived from that code.
            targetLanguageCode = targetLanguage?.language ?: locale.language
            targetLanguageName = targetLanguage?.name ?: AppContextHolder.getString(R.string.langname_chinese)
            uiState.value = UiEvent.ShowLanguageEvent(targetLanguageName, sourceLanguageName)
        } else {
            // A saved target is kept only when it equals the system language; otherwise the
            // supported list is scanned, and if nothing matches, the fields keep their earlier
            // values.
            if (targetLanguage != null) {
                if (systemCode == targetLanguage.language) {
                    targetLanguageCode = targetLanguage.language
                    targetLanguageName = targetLanguage.name
                } else {
                    // Every entry is checked, so if the list holds the same code twice, the last
                    // match sets the name.
                    supportedLanguages.forEach { lang ->
                        if (systemCode == lang.language) {
                            targetLanguageCode = lang.language
                            targetLanguageName = lang.name
                        }
                    }
                }
            } else if ("en".lowercase() == systemCode.lowercase()) {
                // With no saved target, an English locale always gets English, without looking at
                // the supported list.
                targetLanguageCode = "en"
                targetLanguageName = AppContextHolder.getString(R.string.english)
            } else {
                // No match leaves the name empty, and the check below then sets it to English,
                // while the code keeps whatever it held before.
                supportedLanguages.forEach { lang ->
                    if (systemCode == lang.language) {
                        targetLanguageCode = lang.language
                        targetLanguageName = lang.name
                    }
                }
                if (TextUtils.isEmpty(targetLanguageName)) {
                    targetLanguageName = AppContextHolder.getString(R.string.english)
                }
            }

            // An empty name here can only come from the saved-target branch; it turns the target
            // into "no language" with code "" and the selection hint as its label.
            if (TextUtils.isEmpty(targetLanguageName)) {
                targetLanguageCode = ""
                targetLanguageName = AppContextHolder.getString(R.string.select_language_hint)
            }

            // The source is never guessed from the locale in this branch; without a saved source
            // the user is asked to pick one.
            sourceLanguageCode = sourceLanguage?.language ?: ""
            sourceLanguageName = sourceLanguage?.name ?: AppContextHolder.getString(R.string.select_language_hint)
            uiState.value = UiEvent.ShowLanguageEvent(targetLanguageName, sourceLanguageName)
        }
    }

    /**
     * Called after resolveLanguages so the fields hold the resolved pair. If either saved language
     * is missing, both current languages are looked up and saved again; a non-null but empty list
     * also stores its side through persistSource or persistTarget, while a null list is skipped.
     */
    fun persistLanguages(
        sourceLanguage: Language?,
        targetLanguage: Language?,
        targetLanguages: List<Language>?,
        sourceLanguages: List<Language>?
    ) {
        if (sourceLanguage == null || targetLanguage == null) {
            val foundSource = LanguageRepository.instance.findLanguage(sourceLanguageCode, sourceLanguageName)
            val foundTarget = LanguageRepository.instance.findLanguage(targetLanguageCode, targetLanguageName)
            LanguageStore.saveSourceLanguage(foundSource)
            LanguageStore.saveTargetLanguage(foundTarget)
        }

        if (sourceLanguages != null && sourceLanguages.isEmpty()) {
            LanguageStore.instance.persistSource(sourceLanguageCode, sourceLanguageName)
        }

        if (targetLanguages != null && targetLanguages.isEmpty()) {
            LanguageStore.instance.persistTarget(targetLanguageCode, targetLanguageName)
        }
    }

    /**
     * Dispatches on the request's subtype; every branch returns at its end, and any subtype not
     * listed falls through to a final no-op.
     */
    fun handleViewAction(viewAction: TranslationRequest) {
        if (viewAction is TranslationRequest.LoadLanguages) {
            // Cancelling first means a repeated LoadLanguages restarts the load instead of running
            // two loads at once.
            languageLoadJob?.cancel()
            languageLoadJob = viewModelScope.launch { loadLanguages(this@TranslateViewModel) }
            return
        } else if (viewAction is TranslationRequest.InputChanged) {
            val isSubmit = viewAction.isSubmit
            val text = viewAction.text
            // Typing ends a pending cleared-input state from SpeechResult without restoring
            // pendingText.
            checkPendingMode()
            if (isSubmit) {
                uiState.value = UiEvent.ShowTopSettingEvent(false)
                // The match result is passed as the third flag of the translate button event; a
                // submitted text with no match gives false.
                val hasMatch = TextPatterns.pattern.matcher(text).find()
                uiState.value = UiEvent.ShowButtonTranslatorEvent(true, true, hasMatch)
            } else {
                uiState.value = UiEvent.ShowTopSettingEvent(false)
                uiState.value = UiEvent.ShowButtonTranslatorEvent(true, false, false)
            }

            // Worked case: not in voice mode, not submitted and connected gives true for both
            // flags; any one of these failing hides the entry.
            val showVipInput = !isVoiceActive && !isSubmit && NetworkStatus.isConnected()
            uiState.value = UiEvent.ShowVipEntryEvent(showVipInput, showVipInput)

            val showFloatWindow = !isVoiceActive
            uiState.value = UiEvent.ShowFloatWindowTranslateEvent(showFloatWindow)

            // The history list is always fetched and sent, even when showHistory is false.
            val showHistory = !isVoiceActive && HistoryRepository.hasHistory()
            val history = HistoryRepository.instance.recentTenHistory
            uiState.value = UiEvent.ShowHistoryListEvent(showHistory, history)
            return
        } else if (viewAction is TranslationRequest.Translate) {
            val text = viewAction.text
            // Logged before any checks, so clicks that are then blocked, empty or offline are
            // counted too.
            Analytics.logEvent("text_translation_bt_click", Bundle().apply { putString("source_language", sourceLanguageName); putString("target_language", targetLanguageName) })

            // Blocks only when both the privacy setting is not accepted and LanguageStore is not
            // ready; either one being true lets the request go on.
            if (!AppSettings.isPrivacyAccepted() && !LanguageStore.instance.isReady) {
                uiState.value = UiEvent.TranslateBlockedEvent()
                return
            }

            // Empty text returns silently, with no toast and no loading state.
            if (TextUtils.isEmpty(text)) return
            if (!NetworkUtils.isNetworkConnected(AppContextHolder.instance)) {
                Analytics.logTranslateError(sourceLanguageName, targetLanguageName, AnalyticsParams.NET_ERROR)
                uiState.value = UiEvent.ShowToastEvent(AppContextHolder.getString(R.string.no_net_work))
                return
            }

            if (!isLanguagePairSupported()) {
                uiState.value = UiEvent.ShowToastEvent(AppContextHolder.getString(R.string.tips_language_partial_pack_use_offline))
                return
            }

            uiState.value = UiEvent.ShowLoadingEvent(true)

            // Cache hit: same text as the last query and a non-empty stored result shows that
            // result at once and starts no job.
            if (TextUtils.equals(lastQueryText, text) && !TextUtils.isEmpty(lastResultText)) {
                uiState.value = UiEvent.ShowLoadingEvent(false)
                uiState.value = UiEvent.ShowLastSuccessTranslatorUiEvent(
                    sourceLanguageName, lastQueryText, targetLanguageName, lastResultText
                )
            } else {
                // A running translation is cancelled so an older result cannot follow the newer
                // request.
                translateJob?.cancel()
                translateJob = viewModelScope.launch(block = TranslateJob(this, text))
            }
            return
        } else if (viewAction is TranslationRequest.VoiceInput) {
            val voiceActive = viewAction.isActive
            val speechFinal = viewAction.isFinal
            val text = viewAction.text
            // Stored before branching so later requests such as Refresh, SubmitText and
            // InputFocusChanged see the voice state.
            isVoiceActive = voiceActive
            if (isVoiceActive) {
                uiState.value = UiEvent.InputStateEvent("", false, true)
                uiState.value = UiEvent.ShowTopSettingEvent(false)
                uiState.value = UiEvent.ShowTranslatorResultEvent(false, "", "", "", "")
                // The pattern check runs on the partial speech text, and speechFinal decides the
                // second flag, so the button changes as recognition ends.
                val hasMatch = TextPatterns.pattern.matcher(text).find()
                uiState.value = UiEvent.ShowButtonTranslatorEvent(true, speechFinal, hasMatch)
                uiState.value = UiEvent.ShowVipEntryEvent(false, false)
                uiState.value = UiEvent.ShowHistoryListEvent(false, ArrayList())
                uiState.value = UiEvent.ShowFloatWindowTranslateEvent(false)
            } else {
                uiState.value = UiEvent.ShowFloatWindowTranslateEvent(true)
                uiState.value = UiEvent.ShowVipEntryEvent(NetworkStatus.isConnected(), NetworkStatus.isConnected())
                // Only ending voice input starts VoiceJob; the active branch launches nothing.
                viewModelScope.launch(block = VoiceJob(this))
            }
            return
        } else if (viewAction is TranslationRequest.SpeechResult) {
            val voiceText = viewAction.text
            // Both texts empty means there is neither stored nor new text to switch, so nothing
            // changes, including mode.
            if (TextUtils.isEmpty(pendingText) && TextUtils.isEmpty(voiceText)) return
            // In mode 0 a new text is required, since that branch would otherwise clear the input
            // and keep an empty pendingText.
            if (mode == 0 && TextUtils.isEmpty(voiceText)) return
            // Mode 1 puts the kept text back; mode 0 keeps the new text and clears the input.
            // Example: mode 0 with "hola" stores "hola" and empties the input; the next call in
            // mode 1 writes "hola" back.
            if (mode == 1) {
                uiState.value = UiEvent.SetInputContentEvent(pendingText)
            } else {
                // A null voiceText leaves the earlier pendingText as it was.
                if (voiceText != null) pendingText = voiceText
                uiState.value = UiEvent.SetInputContentEvent("")
            }

            // Flips 0 to 1 or 1 to 0; the branch below uses the new value, so its labels describe
            // the state just entered.
            mode = 1 - mode
            if (mode == 1) {
                uiState.value = UiEvent.ShowInputPurgeContentEvent(AppContextHolder.getString(R.string.clear))
                uiState.value = UiEvent.ShowButtonTranslatorEvent(true, false, false)
                uiState.value = UiEvent.ShowVipEntryEvent(false, NetworkStatus.isConnected())
                uiState.value = UiEvent.ShowFloatWindowTranslateEvent(false)
            } else {
                uiState.value = UiEvent.ShowInputPurgeContentEvent(AppContextHolder.getString(R.string.mic))
                // After text is restored, the button's match flag is checked on that text.
                val hasMatch = TextPatterns.pattern.matcher(pendingText).find()
                uiState.value = UiEvent.ShowButtonTranslatorEvent(true, true, hasMatch)
                uiState.value = UiEvent.ShowVipEntryEvent(false, NetworkStatus.isConnected())
                uiState.value = UiEvent.ShowFloatWindowTranslateEvent(false)
            }
            return
        } else if (viewAction is TranslationRequest.ShowIdle) {
            showIdleState()
            return
        } else if (viewAction is TranslationRequest.SwapLanguages) {
            // Swapping is refused when the current pair fails the support check, so an unsupported
            // language cannot be moved to the other side.
            if (!isLanguagePairSupported()) return
            // The cached result belongs to the old direction; emptying it makes the next Translate
            // of the same text start a new job.
            lastResultText = ""
            val tempCode = sourceLanguageCode
            sourceLanguageCode = targetLanguageCode
            targetLanguageCode = tempCode
            val tempName = sourceLanguageName
            sourceLanguageName = targetLanguageName
            targetLanguageName = tempName
            uiState.value = UiEvent.UpdateLanguageEvent(sourceLanguageName, targetLanguageName)

            // Lookups use the already swapped fields, so each side is saved under its new role.
            val foundSource = LanguageRepository.instance.findLanguage(sourceLanguageCode, sourceLanguageName)
            val foundTarget = LanguageRepository.instance.findLanguage(targetLanguageCode, targetLanguageName)
            LanguageStore.saveSourceLanguage(foundSource)
            LanguageStore.saveTargetLanguage(foundTarget)

            // Saved in all cases above, but only set in LanguageStore on each side whose language
            // is supported.
            if (LanguageRepository.instance.isSupportedLanguage(sourceLanguageCode)) {
                LanguageStore.instance.setSourceLanguage(foundSource)
            }
            if (LanguageRepository.instance.isSupportedLanguage(targetLanguageCode)) {
                LanguageStore.instance.setTargetLanguage(foundTarget)
            }
            return
        } else if (viewAction is TranslationRequest.ShowSourceSelect) {
            // The source dialog gets the target code first and the source code second; the target
            // dialog below gets them in the opposite order.
            uiState.value = UiEvent.ShowSourceLanguageSelectDialogEvent(
                targetLanguageCode,
                sourceLanguageCode
            )
            return
        } else if (viewAction is TranslationRequest.ShowTargetSelect) {
            uiState.value = UiEvent.ShowTargetLanguageSelectDialogEvent(
                sourceLanguageCode,
                targetLanguageCode
            )
            return
        } else {
            if (viewAction is TranslationRequest.SourceLanguageSelected) {
                val manually = viewAction.isManual
                val language = viewAction.language
                val text = viewAction.text
                // Selections with an empty code or name are ignored and leave the current pair and
                // cache as they were.
                if (TextUtils.isEmpty(language.language)) return
                if (TextUtils.isEmpty(language.name)) return
                // A new source makes the cached result invalid, as in a swap.
                lastResultText = ""
                sourceLanguageCode = language.language
                sourceLanguageName = language.name
                uiState.value = UiEvent.ShowLanguageEvent(targetLanguageName, sourceLanguageName)
                LanguageStore.saveSourceLanguage(LanguageRepository.instance.findLanguage(sourceLanguageCode, sourceLanguageName))
                // A manual choice is selected in LanguageStore only when supported; an automatic
                // one is persisted, directly or once detection has answered.
                if (manually) {
                    if (LanguageRepository.instance.isSupportedLanguage(sourceLanguageCode)) {
                        LanguageStore.instance.selectSourceLanguage(LanguageRepository.instance.findLanguage(sourceLanguageCode, sourceLanguageName))
                    }
                } else {
                    // For an auto-detectable language, persisting waits for detection; with empty
                    // or null text nothing is persisted in this branch.
                    if (LanguageRepository.instance.isAutoDetectable(language.language)) {
                        if (text != null && !TextUtils.isEmpty(text)) {
                            // ML Kit identifies the language asynchronously; success goes to
                            // LanguageIdentifiedHandler with this view model, and failure falls
                            // back to persisting the current source.
                            LanguageIdentification.getClient()
                                .identifyLanguage(text)
                                .addOnSuccessListener(LanguageIdentifiedHandler(this))
                                .addOnFailureListener { LanguageStore.instance.persistSource(sourceLanguageCode, sourceLanguageName) }
                        }
                    } else {
                        LanguageStore.instance.persistSource(sourceLanguageCode, sourceLanguageName)
                    }
                }
                return
            } else if (viewAction is TranslationRequest.TargetLanguageSelected) {
                val manually = viewAction.isManual
                val language = viewAction.language
                // Same guards and cache reset as the source case; here an automatic choice is
                // persisted at once with no detection step.
                if (TextUtils.isEmpty(language.language)) return
                if (TextUtils.isEmpty(language.name)) return
                lastResultText = ""
                targetLanguageCode = language.language
                targetLanguageName = language.name
                uiState.value = UiEvent.ShowLanguageEvent(targetLanguageName, sourceLanguageName)
                LanguageStore.saveTargetLanguage(LanguageRepository.instance.findLanguage(targetLanguageCode, targetLanguageName))
                if (!manually) {
                    LanguageStore.instance.persistTarget(targetLanguageCode, targetLanguageName)
                } else {
                    if (LanguageRepository.instance.isSupportedLanguage(targetLanguageCode)) {
                        LanguageStore.instance.selectTargetLanguage(LanguageRepository.instance.findLanguage(targetLanguageCode, targetLanguageName))
                    }
                }
                return
            } else if (viewAction is TranslationRequest.PlayInputTts) {
                // Speech uses the source code for the input area, while the result area below uses
                // the target code.
                val text = viewAction.text
                if (text != null && !TextUtils.isEmpty(text)) {
                    uiState.value = UiEvent.InputAreaTtsPlay(sourceLanguageCode, text)
                }
                return
            } else if (viewAction is TranslationRequest.PlayResultTts) {
                val text = viewAction.text
                if (text != null && !TextUtils.isEmpty(text)) {
                    uiState.value = UiEvent.ResultAreaTtsPlay(targetLanguageCode, text)
                }
                return
            } else {
                if (viewAction is TranslationRequest.OpenResultFullScreen) {
                    // The full-screen view receives only the target code.
                    uiState.value = UiEvent.StartResultFullScreenEvent(targetLanguageCode)
                    return
                } else if (viewAction is TranslationRequest.CancelTranslation) {
                    // Cancelling a finished or never-started job does nothing, so this is harmless
                    // when no translation runs.
                    translateJob?.cancel()
                    return
                } else if (viewAction is TranslationRequest.SubmitText) {
                    val inputText = viewAction.text
                    checkPendingMode()
                    // Same text as the last query shows the cached result again if there is one;
                    // otherwise, or for new text, the input and the cache are reset.
                    if (TextUtils.equals(lastQueryText, inputText)) {
                        if (TextUtils.isEmpty(lastResultText)) {
                            clearTranslation()
                        } else {
                            uiState.value = UiEvent.ShowLastSuccessTranslatorUiEvent(
                                sourceLanguageName, lastQueryText, targetLanguageName, lastResultText
                            )
                        }
                    } else {
                        clearTranslation()
                    }
                    // Submitting ends voice mode whatever the branch above did.
                    isVoiceActive = false
                    return
                } else if (viewAction is TranslationRequest.InputFocusChanged) {
                    val hasFocus = viewAction.isFocus
                    val inputText = viewAction.text
                    checkPendingMode()
                    // During voice input a focus change is handled like SubmitText; otherwise
                    // gaining focus resets to the idle screen and losing it only sends
                    // ChangeInputFocusEvent.
                    if (isVoiceActive) {
                        if (TextUtils.equals(lastQueryText, inputText)) {
                            if (TextUtils.isEmpty(lastResultText)) {
                                clearTranslation()
                            } else {
                                uiState.value = UiEvent.ShowLastSuccessTranslatorUiEvent(
                                    sourceLanguageName, lastQueryText, targetLanguageName, lastResultText
                                )
                            }
                        } else {
                            clearTranslation()
                        }
                        isVoiceActive = false
                    } else {
                        if (hasFocus) {
                            clearTranslation()
                            showIdleState()
                        } else {
                            uiState.value = UiEvent.ChangeInputFocusEvent()
                        }
                    }
                    return
                } else if (viewAction is TranslationRequest.Refresh) {
                    // With privacy accepted, each Refresh records the privacy screen as shown and
                    // reloads history unless voice input is active.
                    if (AppSettings.isPrivacyAccepted()) {
                        uiState.value = UiEvent.ShowVipEntryEvent(false, false)
                        AppSettings.markPrivacyShown()
                        uiState.value = UiEvent.PageShownEvent()
                        if (!isVoiceActive) {
                            // HistoryJob is started on every Refresh in this state, not only the
                            // first.
                            viewModelScope.launch(block = HistoryJob(this))
                        }
                        isFirstLaunch = false
                        return
                    }
                    // The first Refresh without accepted privacy sends nothing; from the second
                    // on, the page is refreshed.
                    if (!isFirstLaunch) {
                        // Example: second Refresh sends DismissEvent and sets hintShown; the third
                        // and later skip it.
                        if (!hintShown) {
                            uiState.value = UiEvent.DismissEvent
                            hintShown = true
                        }
                        if (isVoiceActive) {
                            uiState.value = UiEvent.ShowVipEntryEvent(false, NetworkStatus.isConnected())
                        } else {
                            uiState.value = UiEvent.ShowVipEntryEvent(NetworkStatus.isConnected(), NetworkStatus.isConnected())
                        }
                        if (!isVoiceActive) {
                            viewModelScope.launch(block = HistoryJob(this))
                        }
                        uiState.value = UiEvent.ShowFloatWindowTranslateEvent(!isVoiceActive)
                        uiState.value = UiEvent.PageShownEvent()
                    }
                    // Cleared on every path of this branch, so only the first call counts as first
                    // launch.
                    isFirstLaunch = false
                    return
                } else {
                    if (viewAction is TranslationRequest.Noop) {
                        return
                    } else if (viewAction is TranslationRequest.CameraPermissionDenied) {
                        uiState.value = UiEvent.CameraPermissionDeniedEvent
                        return
                    } else if (viewAction is TranslationRequest.ResetInput) {
                        uiState.value = UiEvent.ResetInputUiEvent(true)
                        return
                    } else if (viewAction is TranslationRequest.BackPressed) {
                        // A back press clears a shown input or result, as the clear button does;
                        // on the idle input it asks for the double-press exit.
                        if (viewAction.isClear) showIdleState() else uiState.value = UiEvent.BackToExitEvent()
                        return
                    } else {
                        // Any other request subtype is ignored.
                        return
                    }
                }
            }
        }
    }

    /**
     * An unset source ("-1") passes, so a pair with only a supported target counts as supported;
     * the target is always checked. Example: source "-1" with a supported target "fr" gives true.
     */
    fun isLanguagePairSupported(): Boolean {
        if (sourceLanguageCode != "-1" && !LanguageRepository.instance.isSupportedLanguage(sourceLanguageCode)) return false
        if (!LanguageRepository.instance.isSupportedLanguage(targetLanguageCode)) return false
        return true
    }

    /**
     * Leaves the cleared-input mode and puts the mic label back without writing pendingText into
     * the input.
     */
    fun checkPendingMode() {
        if (1 == mode) {
            mode = 0
            uiState.value = UiEvent.ShowInputPurgeContentEvent(AppContextHolder.getString(R.string.mic))
        }
    }

    /**
     * Resets the input UI with false and empties both cache fields, so the next Translate always
     * starts a job.
     */
    fun clearTranslation() {
        uiState.value = UiEvent.ResetInputUiEvent(false)
        lastResultText = ""
        lastQueryText = ""
    }

    /**
     * Sends the whole set of idle-screen events: empty input and result, placeholder, top settings
     * and float window shown, and the entry flags from connectivity.
     */
    fun showIdleState() {
        uiState.value = UiEvent.ShowTopSettingEvent(true)
        uiState.value = UiEvent.ShowTranslatorResultEvent(false, "", "", "", "")
        uiState.value = UiEvent.SetInputContentEvent("")
        uiState.value = UiEvent.ShowPlaceholder()
        uiState.value = UiEvent.InputStateEvent("", false, false)
        uiState.value = UiEvent.ShowButtonTranslatorEvent(true, false, false)
        uiState.value = UiEvent.ShowVipEntryEvent(NetworkStatus.isConnected(), NetworkStatus.isConnected())
        // History is read inside a coroutine, so its event is sent from that coroutine instead of
        // in line with the other events.
        viewModelScope.launch {
            val hasHistory = HistoryRepository.hasHistory()
            uiState.value = UiEvent.ShowHistoryListEvent(hasHistory, HistoryRepository.instance.recentTenHistory)
        }
        uiState.value = UiEvent.ShowFloatWindowTranslateEvent(true)
    }

    /**
     * viewModelScope is cancelled itself when the view model is cleared; these calls cancel the
     * two tracked jobs explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        languageLoadJob?.cancel()
        translateJob?.cancel()
    }

    companion object {
        /**
         * Has the same value that mode starts with.
         */
        const val INITIAL_STATE: Int = 0
    }
}
