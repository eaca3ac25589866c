package app.ocr.action

import app.ocr.OcrTranslateViewModel
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import data.CameraLanguageManager

/**
 * Runs on the main thread with a result of the OCR SDK: keeps it under its request's key (picture,
 * source and target), so the same picture and pair is answered from the cache, and shows it.
 */
class OcrResultTask(
    private val requestId: String,
    private val result: OCRTranslateResult,
    private val viewModel: OcrTranslateViewModel
) : Runnable {
    override fun run() {
        CameraLanguageManager.getInstance().ocrResultCache[requestId] = result
        viewModel.applyResult(result)
    }
}
