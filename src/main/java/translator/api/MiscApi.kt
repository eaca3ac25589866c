/*
 * Declares miscellaneous Retrofit endpoints: a visitor lookup, contact-us info wrapped in a
 * NetworkResult, and a raw file download.
 */
package translator.api

import app.network.result.NetworkResult
import com.evtalix.translator.domain.model.ContactUsInfoBean
import com.evtalix.translator.domain.model.TranslatorVipWrapper
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MiscApi {
    @Headers("BaseUrlName:xdplt")
    @GET("user/visitor")
    suspend fun getVisitor(): TranslatorVipWrapper<String>

    @Headers("BaseUrlName:xdplt")
    @GET("/contact_us/info")
    suspend fun getContactUsInfo(): NetworkResult<TranslatorVipWrapper<ContactUsInfoBean>>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
