/*
 * Adapts the OCR listener to a coroutine continuation so albumOcrTask can suspend on the lookup.
 * Errors and null results resume with IllegalArgumentException, which albumOcrTask's runCatching
 * turns into a failed request.
 */
package app.ocr.album

import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
import com.youdao.sdk.ydtranslate.TranslateErrorCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OcrLookupCallback(private val continuation: Continuation<OCRTranslateResult>) : OcrTranslateListener {

    /**
     * Only the error code goes into the exception text; message is dropped.
     */
    override fun onError(error: TranslateErrorCode?, message: String?) {
        continuation.resumeWithException(
            IllegalArgumentException(
                "code:$error"
            )
        )

    }

    override fun onResult(result: OCRTranslateResult?, text: String?, extra: String?) {
        if(result != null){
            continuation.resume(result)
        }else{
            continuation.resumeWithException(IllegalArgumentException("trans-result-null"))
        }
    }
}
