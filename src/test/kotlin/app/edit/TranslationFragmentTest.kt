package app.edit

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog3.LottieLoadingDialogFragment
import app.language.dialog.LanguagePickerDialog
import app.network.core.RetrofitClient
import app.prefs.AllLanguagePrefs
import app.prefs.AppConfigPrefs
import app.prefs.TextTranslatorLanguagePrefs
import com.airbnb.lottie.LottieCompositionFactory
import com.evtalix.translator.R
import constants.ErrorMessages
import data.AppSettings
import data.HistoryRepository
import data.LanguageRepository
import data.LanguageStore
import home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import server.TranslatorServer
import vip.VipActivity
import com.base.subscribe.UserManager
import com.tools.pay.PaySdk
import java.net.ServerSocket
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.evtalix.translator.domain.model.Language

/** The home tab's text page, started from the launcher, against the local server. */
@RunWith(RobolectricTestRunner::class)
class TranslationFragmentTest {
    private lateinit var server: TranslatorServer

    @Before
    fun startServer() {
        server = TranslatorServer().start()
        RetrofitClient.baseUrl = server.url()
        RetrofitClient.imageHost = server.url()
        // A visitor: the account server and the app's copy of the account outlive a test.
        PaySdk.reset()
        UserManager.updateUserInfo(null) {}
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
        // The preferences outlive the test: the next start asks for the agreement again.
        AppSettings.setAgreed(false)
    }

    private fun launch(): MainActivity = start().get() as MainActivity

    private fun start(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        idle()
        return controller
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
        TargetLanguageSelectedListener(fragment).onLanguageSelected(Language("fr", "French"), false)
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

        // While the server keeps silent the loading dialog shows and loops its animation.
        ServerSocket(0).use { silent ->
            RetrofitClient.baseUrl = "http://127.0.0.1:${silent.localPort}/"
            val waiting = page(launch())
            TargetLanguageSelectedListener(waiting).onLanguageSelected(Language("fr", "French"), false)
            waiting.binding!!.editText.setText("good night")
            waiting.binding!!.translateButton.performClick()
            ShadowLooper.idleMainLooper()
            val loading = waiting.childFragmentManager.findFragmentByTag("Loading") as LottieLoadingDialogFragment
            // The play asked for runs once the view has an animation and shows (Robolectric keeps
            // the window hidden, so the drawable is shown as a visible window would show it).
            val view = loading.animationView!!
            view.setComposition(LottieCompositionFactory.fromAssetSync(view.context, "lottie_tts_loading.json").value!!)
            view.drawable.setVisible(true, false)
            assertTrue(view.isAnimating)
        }
    }

    @Test
    fun backClearsTheResultThenTwoBacksClose() {
        saveLanguages("{\"language\":\"en\",\"name\":\"English\"}", null)
        val activity = launch()
        val fragment = page(activity)
        TargetLanguageSelectedListener(fragment).onLanguageSelected(Language("fr", "French"), false)
        translate(fragment, "hello world")
        val b = fragment.binding!!
        assertEquals(View.VISIBLE, b.resultCard.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(View.GONE, b.resultCard.visibility)
        assertEquals("", b.editText.text.toString())
        // On the idle input the first back warns and a second within 2 s closes the page.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.translator_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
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

    /** Taps [label], searches the picker for [keyword] and taps the one row found. */
    private fun pick(fragment: TranslationFragment, label: View, keyword: String) {
        label.performClick()
        idle()
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<LanguagePickerDialog>().single()
        val all = picker.languageAdapter!!.items.size
        picker.binding!!.searchInput.setText(keyword)
        // The search waits until typing has paused for 300 ms.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(all, picker.languageAdapter!!.items.size)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(1, picker.languageAdapter!!.items.size)
        val list = picker.binding!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // A search shows no header above the rows.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    @Test
    fun languagesArePickedSavedSwappedAndDetected() {
        val fragment = page(launch())
        pick(fragment, fragment.binding!!.sourceLanguageText, "German")
        assertEquals("German", fragment.binding!!.sourceLanguageText.text.toString())

        // The choice comes back at the next start; swap exchanges the pair.
        val again = page(launch())
        val b = again.binding!!
        assertEquals("German", b.sourceLanguageText.text.toString())
        b.swapButton.performClick()
        idle()
        assertEquals("English", b.sourceLanguageText.text.toString())
        assertEquals("German", b.targetLanguageText.text.toString())

        // Auto-detect tells the typed text's language and keeps it among the recent sources.
        b.editText.setText("こんにちは")
        pick(again, b.sourceLanguageText, "Detect")
        assertEquals("Detect language", b.sourceLanguageText.text.toString())
        assertEquals("ja", LanguageStore.instance.recentSourceLanguages.first().language)
    }

    /** The engine that the app started last, once it is ready. */
    private fun speak() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).also {
        it.onInitListener.onInit(TextToSpeech.SUCCESS)
    }

    @Test
    fun playButtonsReadAloudOnceTheAgreementIsGiven() {
        saveLanguages("{\"language\":\"en\",\"name\":\"English\"}", null)
        val fragment = page(launch())
        val b = fragment.binding!!
        TargetLanguageSelectedListener(fragment).onLanguageSelected(Language("fr", "French"), false)
        translate(fragment, "hello world")
        // Without the agreement the play button asks for it and reads nothing.
        b.resultPlayButton.performClick()
        idle()
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        b.resultPlayButton.performClick()
        idle()
        assertEquals("bonjour monde", speak().lastSpokenText)
        b.inputPlayButton.performClick()
        idle()
        val tts = speak()
        assertEquals("hello world", tts.lastSpokenText)
        assertEquals(Locale.ENGLISH, tts.currentLanguage)
    }

    @Test
    fun spokenTextFillsTheBoxAndIsTranslated() {
        saveLanguages("{\"language\":\"en\",\"name\":\"English\"}", null)
        val controller = start()
        val activity = controller.get() as MainActivity
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val fragment = page(activity)
        TargetLanguageSelectedListener(fragment).onLanguageSelected(Language("de", "German"), false)
        val b = fragment.binding!!
        b.voiceButton.performClick()
        idle()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        fun heard(text: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
        recognizer.triggerOnPartialResults(heard("good"))
        assertEquals("good", b.editText.text.toString())
        assertFalse(b.translateButton.isEnabled)
        // Back on the page while speaking: the crown shows again, the banner stays hidden.
        controller.pause().stop().restart().start().resume()
        idle()
        assertEquals(View.VISIBLE, b.crownButton.visibility)
        assertEquals(View.GONE, b.bannerLayout.visibility)
        recognizer.triggerOnResults(heard("good morning"))
        idle()
        assertEquals("good morning", b.editText.text.toString())
        // The final result is ready to translate, as typed text is.
        assertTrue(b.translateButton.isEnabled)
        b.translateButton.performClick()
        idle()
        assertEquals("gut Morgen", b.resultView.text.toString())
    }

    @Test
    fun translationsAreListedOpenedCopiedAndDeleted() {
        saveLanguages("{\"language\":\"en\",\"name\":\"English\"}", null)
        val activity = launch()
        val fragment = page(activity)
        TargetLanguageSelectedListener(fragment).onLanguageSelected(Language("de", "German"), false)
        translate(fragment, "good morning")
        assertEquals("gut Morgen", HistoryRepository.instance.recentTenHistory.first().dstContent)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        fragment.binding!!.copyButton.performClick()
        assertEquals("gut Morgen", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Back to the idle page: the history lists the translation under the input.
        fragment.binding!!.clearView.performClick()
        idle()
        val list = fragment.binding!!.historyList
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(View.VISIBLE, fragment.binding!!.historyLayout.visibility)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        assertEquals("texttrans.TextCollectFragment", shadowOf(activity).nextStartedActivity.component!!.className)

        // The long-press menu: copying a row needs VIP (the subscription page opens instead);
        // deleting removes it.
        clipboard.clearPrimaryClip()
        row.performLongClick()
        fragment.popupWindow!!.contentView.requireViewById<View>(R.id.popup_copy).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("text_translator", data.DebugLog.session)
        assertFalse(clipboard.hasPrimaryClip())
        row.performLongClick()
        fragment.popupWindow!!.contentView.requireViewById<View>(R.id.popup_delete).performClick()
        idle()
        assertTrue(HistoryRepository.instance.recentTenHistory.none { it.dstContent == "gut Morgen" })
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
            b.root.requireViewById<View>(R.id.home_document_entry) to "auth.AuthActivity",
            b.root.requireViewById<View>(R.id.home_voice_entry) to "content.ContentActivity",
            b.root.requireViewById<View>(R.id.home_photo_entry) to "app.translate.StatusBarFragment",
        )
        for ((view, screen) in cases) {
            view.performClick()
            assertEquals(screen, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // The crown and the banner open the subscription page for their place.
        for ((view, from) in listOf(b.crownButton to "home_crown", b.bannerLayout to "home_banner")) {
            view.performClick()
            assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(from, data.DebugLog.session)
        }
    }
}
