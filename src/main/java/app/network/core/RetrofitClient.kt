package app.network.core

import app.network.call.ResultCallAdapterFactory
import interceptor.ResultInterceptor
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds the app's Retrofit client for its server at [baseUrl] (a setting: the start and the tests
 * point it at the local server). Calls that return NetworkResult go through
 * ResultCallAdapterFactory. A request with the header `BaseUrlName: <name>` goes to the base URL
 * of that name in [baseUrls], or to [baseUrl] when none is set.
 */
class RetrofitClient private constructor(private val url: String) {

    val retrofitManager: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(BaseUrlInterceptor())
            .build()
        Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory(ResultInterceptor()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /** Sends a request that names a base URL there, and drops the header. */
    private class BaseUrlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val name = request.header(HEADER_BASE_URL_NAME) ?: return chain.proceed(request)
            val base = HttpUrl.get(baseUrls[name] ?: baseUrl)
            val url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
            return chain.proceed(request.newBuilder().removeHeader(HEADER_BASE_URL_NAME).url(url).build())
        }
    }

    companion object {
        const val HEADER_BASE_URL_NAME = "BaseUrlName"
        const val DEFAULT_BASE_URL = "https://api.example/"

        /** Base URLs by the name that requests give in their BaseUrlName header. */
        @JvmField
        val baseUrls = HashMap<String, String>()

        /** The server's base URL; setting it makes a new client. */
        @JvmStatic
        var baseUrl: String = DEFAULT_BASE_URL
            set(value) {
                field = value
                holder = RetrofitClient(value)
            }

        /** The host that the language lists name for their flag icons. */
        const val DEFAULT_IMAGE_HOST = "https://cdn.example/"

        /** Where the flag icons are loaded from (a setting, like [baseUrl]). */
        @JvmStatic
        var imageHost: String = DEFAULT_IMAGE_HOST

        /** [url] on [imageHost] when it names the default image host. */
        @JvmStatic
        fun imageUrl(url: String): String = if (url.startsWith(DEFAULT_IMAGE_HOST)) imageHost + url.removePrefix(DEFAULT_IMAGE_HOST) else url

        @JvmStatic
        var holder = RetrofitClient(DEFAULT_BASE_URL)
            private set
    }
}
