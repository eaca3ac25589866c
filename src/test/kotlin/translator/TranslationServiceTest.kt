/*
 * Runs TranslationService and LanguageLoader against a local TranslatorServer. A fresh server is
 * started before each test, its URL becomes RetrofitClient's base URL, and the server is stopped
 * after the test. Results come back through callbacks, which the tests capture into local
 * variables and read right after the call returns under runBlocking. They therefore rely on a
 * callback having run by then. The tests cover success, HTTP and in-answer failures, a missing
 * server, list order, and the language list's sorting and caching.
 */
package translator

import app.network.core.RetrofitClient
import app.prefs.AllLanguagePrefs
import com.evtalix.translator.domain.model.Language
import com.evtalix.translator.domain.model.TextTranslatorListRequestParams
import com.evtalix.translator.domain.model.TextTranslatorRequestParams
import constants.ErrorMessages
import data.LanguageRepository
import data.LanguageStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TranslatorServer

/** The server calls that the text page rests on: translation outcomes and the language list. */
@RunWith(RobolectricTestRunner::class)
class TranslationServiceTest {
    private lateinit var server: TranslatorServer

    @Before
    fun startServer() {
        server = TranslatorServer().start()
        // Each test gets its own server, and the client is pointed at its URL before any call is
        // made.
        RetrofitClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    /** Runs a translation and gives back "ok:<text>" or "fail:<code>:<message>". */
    private fun translate(source: String, target: String, text: String): String = runBlocking {
        // If neither callback runs, the outcome stays empty and the assertion that follows fails.
        var outcome = ""
        TranslationService().translate(
            TextTranslatorRequestParams(source, target, text),
            { outcome = "ok:" + it?.targetContent },
            { code, msg -> outcome = "fail:$code:$msg" }
        )
        outcome
    }

    @Test
    fun translationSucceedsOrReportsTheFailure() {
        assertEquals("ok:bonjour monde", translate("en", "fr", "hello world"))
        assertEquals("ok:你好世界", translate("en", "zh-CHS", "Hello world"))
        // The server refuses an unknown language with HTTP 400: a server error.
        assertEquals("fail:400:${ErrorMessages.NET_ERROR}", translate("en", "xx", "hello"))
        // A failure that the server reports in its answer keeps its code and text.
        assertEquals("fail:4001:content is empty", translate("en", "fr", " "))
        // No server: the request fails.
        server.stop()
        // With the server gone the request cannot complete, so it reports code -1 with
        // NET_EXCEPTION, unlike the HTTP 400 case, which reports NET_ERROR.
        assertEquals("fail:-1:${ErrorMessages.NET_EXCEPTION}", translate("en", "fr", "hello"))
    }

    @Test
    fun listTranslationKeepsTheOrder() = runBlocking {
        var result: List<String>? = null
        TranslationService().translateList(
            TextTranslatorListRequestParams("en", "de", listOf("good morning", "dog")),
            { result = it?.targetContent },
            { _, _ -> }
        )
        // The translations come back in the same order as the input texts.
        assertEquals(listOf("gut Morgen", "Hund"), result)
    }

    @Test
    fun languageListIsLoadedSortedAndCached() = runBlocking {
        var loaded: List<Language>? = null
        LanguageLoader().loadLanguages("en", object : LanguageLoader.LanguageCallback {
            override fun onLoaded(languages: List<Language>) { loaded = languages }
            override fun onError() {}
            override fun onNullResponse() {}
        })
        val list = loaded!!
        // Comparing the list with its own sorted copy shows that the loader already returns it
        // sorted by fullPinYin.
        assertEquals(list.sortedBy { it.fullPinYin }, list)
        // Loading also fills the repository and the store, and it writes the raw list into
        // AllLanguagePrefs under "all_language_list".
        assertTrue(LanguageRepository.getInstance().isSupportedLanguage("fr"))
        assertTrue(LanguageStore.getInstance().isReady)
        assertTrue(AllLanguagePrefs.getInstance().getString("all_language_list", "").contains("\"French\""))
    }
}
