package app.edit

import android.app.Activity
import android.view.View
import app.network.core.ShapeDrawerBase
import app.prefs.AllLanguagePrefs
import app.prefs.AppConfigPrefs
import app.prefs.TextTranslatorLanguagePrefs
import constants.ErrorMessages
import data.AppSettings
import data.HistoryRepository
import data.LanguageRepository
import home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.TranslatorServer
import java.util.concurrent.TimeUnit
import com.evtalix.translator.domain.model.Language

/** The home tab's text page, started from the launcher, against the local server. */
@RunWith(RobolectricTestRunner::class)
class TranslationFragmentTest {
    private lateinit var server: TranslatorServer

    @Before
    fun startServer() {
        server = TranslatorServer().start()
        ShapeDrawerBase.baseUrl = server.url()
        // The server's list is kept for the process; each test starts without it.
        LanguageRepository.getInstance().update(emptyList())
        saveLanguages(null, null)
    }

    private fun saveLanguages(source: String?, target: String?) {
        TextTranslatorLanguagePrefs.getInstance().putString("text_source_language", source)
        TextTranslatorLanguagePrefs.getInstance().putString("text_target_language", target)
    }

    @After
    fun stopServer() {
        server.stop()
        // The next test class starts without this server's list.
        LanguageRepository.getInstance().update(emptyList())
    }

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get() as MainActivity
        idle()
        return activity
    }

    private fun page(activity: MainActivity) =
        activity.supportFragmentManager.fragments.single { it is TranslationFragment } as TranslationFragment

    /** Lets the server calls finish and their results reach the main thread (2 s of app time). */
    private fun idle() {
        repeat(20) {
            Thread.sleep(30)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun translate(fragment: TranslationFragment, text: String) {
        val b = fragment.binding!!
        b.editText.setText(text)
        b.translateButton.performClick()
        idle()
    }

    @Test
    fun typedTextIsTranslatedAndErrorsShowTheirMessage() {
        saveLanguages("{\"language\":\"en\",\"name\":\"English\"}", null)
        val fragment = page(launch())
        val b = fragment.binding!!
        // The target as the target picker hands it over.
        PendingJob(fragment).onLanguageSelected(Language("fr", "French"), false)
        translate(fragment, "hello world")
        assertEquals(View.VISIBLE, b.resultCard.visibility)
        assertEquals("hello world", b.resultSourceText.text.toString())
        assertEquals("bonjour monde", b.resultView.text.toString())
        // The loading dialog is gone again.
        assertTrue(fragment.childFragmentManager.findFragmentByTag("Loading")?.isAdded != true)

        // An empty input sends nothing.
        val before = server.requests.size
        translate(fragment, "   ")
        assertEquals(before, server.requests.size)

        // A failed request shows ErrorMessages' text.
        server.stop()
        translate(fragment, "good morning")
        assertEquals(ErrorMessages.NET_EXCEPTION, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun languagesAreLoadedOnceCachedAndRestored() {
        val fragment = page(launch())
        assertTrue(LanguageRepository.getInstance().isSupportedLanguage("fr"))
        assertTrue(AllLanguagePrefs.getInstance().getString("all_language_list", "").isNotEmpty())
        assertEquals(1, server.requests.count { it == "/google/translate/languages" })
        // With no saved languages on an English system, the target is English and the source is
        // still to be chosen.
        assertEquals("Select a language", fragment.binding!!.sourceLanguageText.text.toString())
        assertEquals("English", fragment.binding!!.targetLanguageText.text.toString())

        // The saved source comes back at the next start, from the list already loaded; the target
        // follows the system language (English) unless the saved one is it.
        saveLanguages("{\"language\":\"de\",\"name\":\"German\"}", "{\"language\":\"fr\",\"name\":\"French\"}")
        val again = page(launch()).binding!!
        assertEquals("German", again.sourceLanguageText.text.toString())
        assertEquals("English", again.targetLanguageText.text.toString())
        assertEquals(1, server.requests.count { it == "/google/translate/languages" })
    }

    @Test
    fun translationsAreListedUnderTheInputAndOpenTheirDetail() {
        saveLanguages("{\"language\":\"en\",\"name\":\"English\"}", null)
        val activity = launch()
        val fragment = page(activity)
        PendingJob(fragment).onLanguageSelected(Language("de", "German"), false)
        translate(fragment, "good morning")
        assertEquals("gut Morgen", HistoryRepository.instance.recentTenHistory.first().dstContent)
        // Back to the idle page: the history lists the translation under the input.
        fragment.binding!!.clearView.performClick()
        idle()
        val list = fragment.binding!!.historyList
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(View.VISIBLE, fragment.binding!!.historyLayout.visibility)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("history.HistoryActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeEntriesStartTheirScreens() {
        val activity = launch()
        val b = page(activity).binding!!
        val cases = listOf(
            b.mineButton to "app.profile.MineActivity",
            b.hintView to "app.history2.TextHistoryFragment",
            b.simultaneousEntry to "weldemex.WeldeMexActivity",
            b.screenTranslateEntry to "app.screen.ScreenTranslateActivity",
        )
        for ((view, screen) in cases) {
            view.performClick()
            assertEquals(screen, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // The crown and the banner open the subscription page for their place.
        val opened = ArrayList<String>()
        data.DebugLog.pageOpener = data.DebugLog.Opener { _, from -> opened.add(from) }
        b.crownButton.performClick()
        b.bannerLayout.performClick()
        assertEquals(listOf("home_crown", "home_banner"), opened)
        data.DebugLog.pageOpener = null
    }
}
