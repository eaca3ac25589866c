/*
 * Sends one bitmap for OCR translation and returns the outcome to the view model on the main
 * thread. run resolves the source and target languages from CameraLanguageManager, encodes the
 * bitmap as JPEG and then as Base64, and starts the lookup with a listener. On failure the
 * listener posts an ErrorMessageEvent, and on a non-null result it posts an OcrResultTask tagged
 * with requestId.
 */
package app.ocr

import android.graphics.Bitmap
import android.text.TextUtils
import app.ocr.action.OcrResultTask
import app.util.MainThreadHandler
import com.youdao.sdk.app.EncryptHelper
import com.youdao.sdk.app.Language
import com.youdao.sdk.app.LanguageUtils
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.OcrTranslate
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters
import com.youdao.sdk.ydtranslate.TranslateErrorCode
import data.CameraLanguageManager
import java.io.ByteArrayOutputStream

class OcrTranslateRunner(
    private val viewModel: OcrTranslateViewModel,
    private val bitmap: Bitmap,
    private val requestId: String
) {
    fun run() {
        val localManager = CameraLanguageManager.getInstance()
        var sourceLang = LanguageUtils.getLangByCode(localManager.sourceCode)
        var targetLang = LanguageUtils.getLangByCode(localManager.targetCode)
        // getLangByCode returning null for an unresolved code makes the source fall back to
        // automatic detection and the target fall back to Chinese.
        if (sourceLang == null) {
            sourceLang = Language.AUTO
        }
        if (targetLang == null) {
            targetLang = Language.CHINESE
        }
        val parameters: OcrTranslateParameters = OcrTranslateParameters.Builder()
            .timeout(10000)
            .from(sourceLang)
            .to(targetLang)
            .serverRender(true)
            .build()
        
        // Convert Bitmap to Base64
        val bos = ByteArrayOutputStream()
        // JPEG at quality 80 keeps the upload small, and compress writes the encoded bytes into
        // bos.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        val bytes = bos.toByteArray()
        bos.close()
        val base64ImgStr: String = EncryptHelper.getBase64(bytes)
        // An empty encoding reports an error and returns before any lookup is made.
        if (TextUtils.isEmpty(base64ImgStr)) {
            MainThreadHandler.post { viewModel.uiState.tryEmit(UiEvent.ErrorMessageEvent()) }
            return
        }

        // requestId travels with the listener into OcrResultTask, tying the result to this run.
        OcrTranslate.getInstance(parameters).lookup(base64ImgStr, "YouDaoOcr", OcrResultListener(viewModel, requestId))
    }

    private class OcrResultListener(
        private val viewModel: OcrTranslateViewModel,
        private val requestId: String
    ) : OcrTranslateListener {
        override fun onError(code: TranslateErrorCode?, msg: String?) {
            // Every error, whatever its code or message, becomes the same generic
            // ErrorMessageEvent.
            MainThreadHandler.post { viewModel.uiState.tryEmit(UiEvent.ErrorMessageEvent()) }
        }

        override fun onResult(result: OCRTranslateResult?, json: String?, originalJson: String?) {
            // A null result posts nothing at all, not even an error event.
            if (result != null) {
                MainThreadHandler.post(OcrResultTask(requestId, result, viewModel))
            }
        }
    }
}
