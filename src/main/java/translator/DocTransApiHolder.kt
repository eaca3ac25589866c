/*
 * Holds one DocTransApi instance, created from the shared Retrofit manager on first access.
 */
package translator

import app.network.core.RetrofitClient
import translator.api.DocTransApi

object DocTransApiHolder {

    val docTransApi by lazy {
        RetrofitClient.holder.retrofitManager.create(DocTransApi::class.java)
    }
}
