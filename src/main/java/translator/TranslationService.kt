/*
 * Sends text to a translation API through a Retrofit-created client and reports outcomes through
 * callbacks rather than return values. Both suspend methods create the client on first use and
 * store it in the shared service field, so later calls reuse it. Each method builds a request body
 * from its params. A successful response becomes a bean pairing the translated output with the
 * original input. Empty results, exception failures and server errors are turned into an error
 * code and message for onFailure, and each path calls at most one callback.
 */
package translator

import com.evtalix.translator.domain.model.TextTranslatorBean
import com.evtalix.translator.domain.model.TextTranslatorListBean
import com.evtalix.translator.domain.model.TextTranslatorListRequestBody
import com.evtalix.translator.domain.model.TextTranslatorListRequestParams
import com.evtalix.translator.domain.model.TextTranslatorRequestBody
import com.evtalix.translator.domain.model.TextTranslatorRequestParams
import com.evtalix.translator.domain.model.Translation
import com.evtalix.translator.domain.model.TranslatorResultBean
import constants.ErrorMessages
import errors.ApiException
import app.network.core.RetrofitClient
import app.network.result.NetworkResult
import translator.api.TextTranslateApi

class TranslationService {
    /**
     * Public and mutable, so a caller can set it in advance; either method creates a client only
     * while this is still null.
     */
    @JvmField
    var service: TextTranslateApi? = null

    /**
     * Translates one string; success yields a bean holding the first returned translation and the
     * original content.
     */
    suspend fun translate(
        requestParams: TextTranslatorRequestParams,
        onSuccess: (TextTranslatorBean?) -> Unit,
        onFailure: (Int, String) -> Unit
    ) {
        // The created client stays in the field, so later calls to either method skip creation.
        if (service == null) {
            service = RetrofitClient.holder.retrofitManager.create(TextTranslateApi::class.java)
        }
        val targetLanguage: String = requestParams.targetCode
        val sourceLanguage: String = requestParams.sourceCode
        val content: String = requestParams.content
        // Covers creation yielding null; reports code -1 with UNKNOWN and sends no request.
        if (service == null) {
            onFailure(-1, ErrorMessages.UNKNOWN)
            return
        }
        // The request body takes source, then target, then content.
        when (val result = service!!.translateText(
            TextTranslatorRequestBody(
                sourceLanguage,
                targetLanguage,
                content
            )
        )) {
            is NetworkResult.Success -> {
                // A success response can still carry no result, which is reported as code -1 with
                // NET_EXCEPTION.
                val resultBean: TranslatorResultBean? = result.data.result
                if (resultBean == null) {
                    onFailure(-1, ErrorMessages.NET_EXCEPTION)
                    return
                }
                if (!resultBean.translations.isEmpty()) {
                    // Only the first entry is used; a response with two translations yields just
                    // the first one's text.
                    val translation: Translation = resultBean.translations.first()
                    val outputString: String = translation.translatedText
                    onSuccess(
                        TextTranslatorBean(
                            outputString,
                            requestParams.content
                        )
                    )
                } else {
                    onFailure(-1, ErrorMessages.NET_EXCEPTION)
                }
            }

            else -> {
                // An ApiException passes through its own code and message, or an empty string if
                // the message is null. Any other exception becomes -1 with NET_EXCEPTION.
                when (result) {
                    is NetworkResult.Failure.ExceptionFailure -> {
                        val exception = result.exception
                        if (exception is ApiException) {
                            onFailure(exception.code, exception.message ?: "")
                        } else {
                            onFailure(-1, ErrorMessages.NET_EXCEPTION)
                        }
                        result.message
                    }

                    is NetworkResult.Failure.ServerError -> {
                        // Forwards result.code with the generic NET_ERROR message; the body is not
                        // passed to the callback.
                        onFailure(result.code, ErrorMessages.NET_ERROR)
                        result.code
                        result.body
                    }
                }
            }
        }
    }

    /**
     * Translates a list of strings in one request and pairs the returned texts with the original
     * content list. No check ensures the two lists have the same length.
     */
    suspend fun translateList(
        requestParams: TextTranslatorListRequestParams,
        onSuccess: (TextTranslatorListBean?) -> Unit,
        onFailure: (Int, String) -> Unit
    ) {
        if (service == null) {
            service = RetrofitClient.holder.retrofitManager.create(TextTranslateApi::class.java)
        }
        val targetLanguage: String = requestParams.targetCode
        val sourceLanguage: String = requestParams.sourceCode
        val content: List<String> = requestParams.content
        if (service == null) {
            onFailure(-1, ErrorMessages.UNKNOWN)
            return
        }
        when (val result = service!!.translateWithKeys(
            TextTranslatorListRequestBody(
                sourceLanguage,
                targetLanguage,
                content
            )
        )) {
            is NetworkResult.Success -> {
                // Unlike translate, an absent or empty result here is reported as
                // TRANS_CONTENT_NULL rather than NET_EXCEPTION.
                val resultBean: TranslatorResultBean? = result.data.result
                if (resultBean == null) {
                    onFailure(-1, ErrorMessages.TRANS_CONTENT_NULL)
                    return
                }
                if (resultBean.translations.isNotEmpty()) {
                    resultBean.translations.toString()
                    val outputStrings: ArrayList<String> = arrayListOf()
                    // Keeps every translatedText in response order, so translations [a, b] give
                    // outputStrings [a, b].
                    resultBean.translations.forEach {
                        outputStrings.add(it.translatedText)
                    }
                    onSuccess(
                        TextTranslatorListBean(
                            outputStrings,
                            requestParams.content
                        )
                    )
                } else {
                    onFailure(-1, ErrorMessages.TRANS_CONTENT_NULL)
                }
            }

            else -> {
                // Error mapping mirrors translate: ApiException keeps its code and message, other
                // exceptions become -1 with NET_EXCEPTION, and server errors pass their code with
                // NET_ERROR.
                when (result) {
                    is NetworkResult.Failure.ExceptionFailure -> {
                        val exception = result.exception
                        if (exception is ApiException) {
                            onFailure(exception.code, exception.message ?: "")
                        } else {
                            onFailure(-1, ErrorMessages.NET_EXCEPTION)
                        }
                        result.message
                    }

                    is NetworkResult.Failure.ServerError -> {
                        result.code
                        result.body
                        onFailure(result.code, ErrorMessages.NET_ERROR)
                    }
                }
            }
        }
    }
}
