/*
 * Declares the text translation endpoints, each returning a NetworkResult that callers branch on:
 * a language list for a target language, translation of one request body, and translation of a
 * list request body.
 */
package translator.api

import app.network.result.NetworkResult
import com.evtalix.translator.domain.model.LanguagesBean
import com.evtalix.translator.domain.model.TextTranslatorListRequestBody
import com.evtalix.translator.domain.model.TextTranslatorRequestBody
import com.evtalix.translator.domain.model.TranslatorResultBean
import com.evtalix.translator.domain.model.TranslatorWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TextTranslateApi {

    /**
     * These paths start with a slash, so Retrofit resolves them from the host root and drops any
     * path in the base URL.
     */
    @GET("/google/translate/languages")
    suspend fun getLanguages(
        @Query("target") target: String
    ): NetworkResult<TranslatorWrapper<LanguagesBean>>

    @POST("/google/translate/v2")
    suspend fun translateText(
        @Body body: TextTranslatorRequestBody
    ): NetworkResult<TranslatorWrapper<TranslatorResultBean>>

    @POST("/google/translate/keys")
    suspend fun translateWithKeys(
        @Body body: TextTranslatorListRequestBody
    ): NetworkResult<TranslatorWrapper<TranslatorResultBean>>
}
