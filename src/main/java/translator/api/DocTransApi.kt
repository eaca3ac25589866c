/*
 * Declares the Retrofit endpoints for document translation: upload a file as multipart, request
 * its translation with form fields, and query its status by flow number. Each call sends a
 * BaseUrlName header and returns a TranslatorVipWrapper directly rather than a NetworkResult, so
 * an HTTP error comes back as a thrown exception.
 */
package translator.api

import com.evtalix.translator.domain.model.DocTransBean
import com.evtalix.translator.domain.model.DocTransQueryBean
import com.evtalix.translator.domain.model.DocUploadFileInfo
import com.evtalix.translator.domain.model.TranslatorVipWrapper
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface DocTransApi {

    @Headers("BaseUrlName:xdplt")
    @Multipart
    @POST("file_trans/upload")
    suspend fun uploadDocument(
        @Part file: MultipartBody.Part
    ): TranslatorVipWrapper<DocUploadFileInfo>

    /**
     * Each map entry is sent as one URL-encoded form field.
     */
    @FormUrlEncoded
    @Headers("BaseUrlName:xdplt")
    @POST(value = "file_trans/translate")
    suspend fun translateDocument(
        @FieldMap map: Map<String, String>
    ): TranslatorVipWrapper<DocTransBean>

    @Headers("BaseUrlName:xdplt")
    @GET("file_trans/query")
    suspend fun queryDocTrans(
        @Query("flowNumber") flowNumber: String
    ): TranslatorVipWrapper<DocTransQueryBean>
}
