/*
 * Fetches contact-us information over the network, creating the Retrofit-backed MiscApi on first
 * use and reducing the outcome to the payload, or to null when the call fails.
 */
package translator

import app.network.core.RetrofitClient
import app.network.result.NetworkResult
import com.evtalix.translator.domain.model.ContactUsInfoBean
import translator.api.MiscApi

class ContactUsRepository {
    private var api: MiscApi? = null

    suspend fun fetchContactUsInfo(): ContactUsInfoBean? {
        if (api == null) {
            api = RetrofitClient.holder.retrofitManager.create(MiscApi::class.java)
        }

        // Only a Success whose wrapper reports isSuccessful yields data; every other branch falls
        // through to the null return.
        when (val result = api?.getContactUsInfo()) {
            is NetworkResult.Success -> {
                if (result.data.isSuccessful) {
                    return result.data.result
                }
            }
            is NetworkResult.Failure.ExceptionFailure -> {
            }
            is NetworkResult.Failure.ServerError -> {
            }
            null -> {
            }
        }

        return null
    }
}
