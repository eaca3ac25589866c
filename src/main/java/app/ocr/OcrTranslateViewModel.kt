/*
 * Drives the image-translation screen: each ImageEvents action updates the shared language
 * settings or this model's own state, then answers by emitting a UiEvent on uiState. A
 * LoadImageEvent stores the URI and mode and asks the view to show the photo. The matching
 * BitmapLoaded either reuses a cached result for that image and language pair or starts a
 * translation job. applyResult fills recognisedText and translatedText, and copy, share and edit
 * need those to be non-empty. Language changes persist the new pair and re-emit the last photo
 * through showLastPhoto.
 */
package app.ocr

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppContextHolder
import com.evtalix.translator.R
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import kotlinx.coroutines.flow.MutableStateFlow

class OcrTranslateViewModel(
    app: Application
) : AndroidViewModel(app) {

    /**
     * Holds the running translation so that a newer bitmap or onCleared can cancel it.
     */
    var translateJob: work.CoroutineJob? = null

    /**
     * Filled by applyResult with one line per region; it stays empty until a result arrives, and
     * that gates copy, share and edit.
     */
    var recognisedText: String = ""
    var translatedText: String = ""
    /**
     * URI of the last loaded image; it forms part of the cache key and is what showLastPhoto
     * re-emits after a language change.
     */
    var lastImageUri: String = ""
    var currentMode: String = "takePhoto"

    /**
     * A StateFlow keeps one value and starts with an empty toast; tryEmit replaces that value, and
     * an event equal to the current value is not delivered to collectors again.
     */
    val uiState: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent.ShowToastEvent(""))

    fun handleAction(viewAction: ImageEvents) {
        // A null or empty URI still updates currentMode, but nothing is emitted and the previous
        // lastImageUri is kept.
        if (viewAction is ImageEvents.LoadImageEvent) {
            currentMode = viewAction.mode
            viewAction.uri?.let {
                if (TextUtils.isEmpty(it)) return@let
                lastImageUri = it
                uiState.tryEmit(UiEvent.ShowOriginalPhotoEvent(it, currentMode))
            }
        } else if (viewAction is ImageEvents.BitmapLoaded) {
            viewAction.bitmap?.let { bitmap ->
                // Cache key: image, source language and target language
                val query = "${lastImageUri}-${data.CameraLanguageManager.getInstance().sourceCode}-${data.CameraLanguageManager.getInstance().targetCode}"
                val cachedResult = data.CameraLanguageManager.getInstance().ocrResultCache.get(query)
                // On a hit the stored result is applied and the method returns without launching a
                // job.
                if (cachedResult != null) {
                    applyResult(cachedResult)
                    return
                }
                try {
                    // Cancels any earlier request so translateJob only ever refers to the job for
                    // the latest bitmap.
                    translateJob?.cancel()
                    // Launched in viewModelScope, so the job is also cancelled when the view model
                    // is cleared.
                    translateJob = work.CoroutineLauncher.launch(
                        scope = viewModelScope,
                        block = { OcrTranslateRunner(this@OcrTranslateViewModel, bitmap, query).run() }
                    )
                } catch (e: Exception) {
                    // A null bitmap in the event produces the same error event through the elvis
                    // branch below.
                    uiState.tryEmit(UiEvent.ErrorMessageEvent())
                }
            } ?: uiState.tryEmit(UiEvent.ErrorMessageEvent())
        } else if (viewAction is ImageEvents.CopyResult) {
            // An empty translatedText means there is no result yet, so only a tip is shown.
            if (TextUtils.isEmpty(translatedText)) {
                uiState.tryEmit(UiEvent.ShowToastEvent(AppContextHolder.getString(R.string.copy_ocr_result_tip)))
            } else {
                uiState.tryEmit(UiEvent.CopyResultEvent(translatedText))
            }
        } else if (viewAction is ImageEvents.ShareResult) {
            // Share follows the same rule as copy: with no translation yet, only the tip toast is
            // shown.
            if (TextUtils.isEmpty(translatedText)) {
                uiState.tryEmit(UiEvent.ShowToastEvent(AppContextHolder.getString(R.string.copy_ocr_result_tip)))
            } else {
                uiState.tryEmit(UiEvent.ShareResultEvent(translatedText))
            }
        } else if (viewAction is ImageEvents.StartEdit) {
            // Editing needs both texts, otherwise the action is ignored. The target code is cut at
            // its first hyphen, so "zh-CHS" becomes "zh".
            if (!TextUtils.isEmpty(recognisedText) && !TextUtils.isEmpty(translatedText)) {
                var target = data.CameraLanguageManager.getInstance().targetCode
                if (target.contains("-")) {
                    target = target.split("-")[0]
                }
                uiState.tryEmit(UiEvent.StartEditedEvent(recognisedText, translatedText, target))
            }
        } else if (viewAction is ImageEvents.SwapLanguages) {
            // Codes and names are swapped together so the manager never holds a code from one
            // language with the name of another.
            val manager = data.CameraLanguageManager.getInstance()
            val tCode = manager.targetCode
            manager.targetCode = manager.sourceCode
            manager.sourceCode = tCode
            val tName = manager.targetName
            manager.targetName = manager.sourceName
            manager.sourceName = tName
            // The event takes the target name first and the source name second, here and in the
            // selection branches below.
            uiState.tryEmit(UiEvent.ShowLanguageEvent(manager.targetName, manager.sourceName))
            manager.saveLanguagePair(manager.sourceCode, manager.sourceName, manager.targetCode, manager.targetName)
            // Re-emits the last photo so the view can show it again under the swapped pair.
            showLastPhoto()
        } else if (viewAction is ImageEvents.ShowSourceLanguage) {
            uiState.tryEmit(UiEvent.ShowSourceLanguageSelectDialogEvent(data.CameraLanguageManager.getInstance().sourceCode))
        } else if (viewAction is ImageEvents.ShowTargetLanguage) {
            uiState.tryEmit(UiEvent.ShowTargetLanguageSelectDialogEvent(data.CameraLanguageManager.getInstance().targetCode))
        } else if (viewAction is ImageEvents.SelectSourceLanguage) {
            val promote = viewAction.promote
            val lang = viewAction.language
            // Choosing the current source again does nothing: no event, no history change and no
            // reload.
            if (!TextUtils.equals(lang.language, data.CameraLanguageManager.getInstance().sourceCode)) {
                data.CameraLanguageManager.getInstance().sourceCode = lang.language
                data.CameraLanguageManager.getInstance().sourceName = lang.name
                // A non-Chinese source gets Chinese as its target
                if (!data.CameraLanguageManager.getInstance().isSourceChinese()) {
                    data.CameraLanguageManager.getInstance().targetCode = "zh-CHS"
                    data.CameraLanguageManager.getInstance().targetName = AppContextHolder.getString(R.string.chinese)
                    data.CameraLanguageManager.getInstance().addTargetHistoryByCode(
                        data.CameraLanguageManager.getInstance().targetCode,
                        data.CameraLanguageManager.getInstance().targetName
                    )
                }
                uiState.tryEmit(
                    UiEvent.ShowLanguageEvent(
                        data.CameraLanguageManager.getInstance().targetName,
                        data.CameraLanguageManager.getInstance().sourceName
                    )
                )
                data.CameraLanguageManager.getInstance().setSourceLanguage(
                    data.CameraLanguageManager.getInstance().sourceCode,
                    data.CameraLanguageManager.getInstance().sourceName
                )
                // A promoted choice is moved within the source history. Otherwise the code is
                // added to history only when the language repository reports it as unsupported.
                if (promote) {
                    data.CameraLanguageManager.getInstance().promoteSourceHistoryByCode(
                        data.CameraLanguageManager.getInstance().sourceCode,
                        data.CameraLanguageManager.getInstance().sourceName
                    )
                } else {
                    if (!data.LanguageRepository.getInstance().isSupported(viewAction.language.language)) {
                        data.CameraLanguageManager.getInstance().addSourceHistoryByCode(
                            data.CameraLanguageManager.getInstance().sourceCode,
                            data.CameraLanguageManager.getInstance().sourceName
                        )
                    }
                }
                showLastPhoto()
            }
        } else if (viewAction is ImageEvents.SelectTargetLanguage) {
            val promote = viewAction.promote
            val lang = viewAction.language
            // Choosing the current target again is a no-op, as with the source.
            if (!TextUtils.equals(lang.language, data.CameraLanguageManager.getInstance().targetCode)) {
                data.CameraLanguageManager.getInstance().targetCode = lang.language
                data.CameraLanguageManager.getInstance().targetName = lang.name
                uiState.tryEmit(
                    UiEvent.ShowLanguageEvent(
                        data.CameraLanguageManager.getInstance().targetName,
                        data.CameraLanguageManager.getInstance().sourceName
                    )
                )
                data.CameraLanguageManager.getInstance().setTargetLanguage(
                    data.CameraLanguageManager.getInstance().targetCode,
                    data.CameraLanguageManager.getInstance().targetName
                )
                // Unlike the source branch, a non-promoted target is added to history without any
                // support check.
                if (!promote) {
                    data.CameraLanguageManager.getInstance().addTargetHistoryByCode(
                        data.CameraLanguageManager.getInstance().targetCode,
                        data.CameraLanguageManager.getInstance().targetName
                    )
                } else {
                    data.CameraLanguageManager.getInstance().promoteTargetHistoryByCode(
                        data.CameraLanguageManager.getInstance().targetCode,
                        data.CameraLanguageManager.getInstance().targetName
                    )
                }
                showLastPhoto()
            }
        }
    }

    /**
     * With no image loaded there is nothing to show again, so an error event is emitted. Otherwise
     * the stored URI and mode are re-emitted as ShowOriginalPhotoEvent.
     */
    fun showLastPhoto() {
        if (TextUtils.isEmpty(lastImageUri)) {
            uiState.tryEmit(UiEvent.ErrorMessageEvent())
            return
        }
        val mode = currentMode
        val uri = lastImageUri
        currentMode = mode
        if (!TextUtils.isEmpty(uri)) {
            lastImageUri = uri
            uiState.tryEmit(UiEvent.ShowOriginalPhotoEvent(uri, mode))
        }
    }

    /**
     * Rebuilds both texts from scratch, so an earlier result never lingers. Each region adds its
     * content plus the line separator: regions A/X and B/Y give "A\nB\n" and "X\nY\n" on Unix. A
     * null region list leaves both texts empty.
     */
    fun applyResult(result: OCRTranslateResult) {
        recognisedText = ""
        translatedText = ""
        result.getRegions()?.forEach { region ->
            recognisedText = recognisedText + region.getContext() + System.lineSeparator()
            translatedText = translatedText + region.getTranContent() + System.lineSeparator()
        }
        // The rendered image is wrapped as a base64 data URI labelled as JPEG for the view to
        // display.
        val imageData = "data:image/jpg;base64," + result.getRenderImage()
        uiState.tryEmit(UiEvent.ShowYouDaoOcrResultEvent(imageData, currentMode))
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancels the job explicitly, in addition to the cancellation of viewModelScope.
        translateJob?.cancel()
    }

    companion object {
        const val TAG = "OcrTranslateViewModel"
        const val INITIAL_VALUE = 0
    }
}
