/*
 * Drives the voice conversation tab of MainActivity under Robolectric, with RetrofitClient pointed
 * at a TranslatorServer that each test starts. Before each test, start resets the shared state:
 * the language list, the agreement flag, the language and auto-play preferences, and the database
 * tables. Each test then opens the tab and acts through taps, permission answers and bytes fed to
 * the fragment's recorder. Results are read in three places: the rows returned by the voice DAO,
 * the adapter's items and view types, and the texts of laid-out bubble views. Helpers idle the
 * main looper between steps so that server calls and database reads have reached the page before
 * the asserts.
 */
package content

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import app.dialog3.ConfirmDialog
import app.dialog3.PermissionDecisionDialog
import app.language.dialog.LanguagePickerDialog
import app.network.core.RetrofitClient
import app.prefs.TranslatorAudioSettingPrefs
import app.prefs.VoiceTranslatorLanguagePrefs
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.VoiceTransBean
import com.evtalix.translator.domain.model.Language
import data.AppSettings
import data.LanguageRepository
import home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.TranslatorServer
import java.util.concurrent.TimeUnit

/** The voice tab's conversation page, opened from the launcher, against the local server. */
@RunWith(RobolectricTestRunner::class)
class VoiceTranslationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use calls AppDatabase.getDatabase again instead of keeping a reference in
     * the test object.
     */
    private val dao get() = AppDatabase.getDatabase(app).voiceTransDao()
    /**
     * Assigned in start before anything else runs, and stopped in stop.
     */
    private lateinit var server: TranslatorServer

    @Before
    fun start() {
        server = TranslatorServer().start()
        // Set before any activity is built here, so the page's later requests are sent to this
        // test's server.
        RetrofitClient.baseUrl = server.url()
        // Emptied so that no language list from an earlier test carries over; stop empties it
        // again.
        LanguageRepository.getInstance().update(emptyList())
        // Counts as accepted on an earlier start; stop sets it back to false.
        AppSettings.setAgreed(true)
        // The preferences' objects outlive a test: each one starts from the default pair, no auto-play.
        VoiceTranslatorLanguagePrefs.Accessor.instance.putString(TranslatorFragment.KEY_SOURCE, null)
        // Null for both the source and the target key, so the first open shows the default pair:
        // Chinese (Simplified) on the left and English on the right.
        VoiceTranslatorLanguagePrefs.Accessor.instance.putString(TranslatorFragment.KEY_TARGET, null)
        TranslatorAudioSettingPrefs.getInstance().putBoolean("key_is_auto_play", false)
        // Runs on its own thread, and join blocks until the tables are empty, before the test
        // continues.
        Thread { AppDatabase.getDatabase(app).clearAllTables() }.apply { start(); join() }
    }

    @After
    fun stop() {
        // runCatching covers a server that the test has already stopped, as
        // aFailedLanguageListIsToldAndLeavesTheLabelsEmpty does, so stop cannot fail a second
        // time.
        runCatching { server.stop() }
        LanguageRepository.getInstance().update(emptyList())
        AppSettings.setAgreed(false)
    }

    /** Lets the server calls and the database reads finish and reach the main thread. */
    private fun idle() = repeat(20) {
        // Twenty rounds of 30 ms of real sleep, which lets other threads run, each followed by 100
        // ms of main-looper time so the results they posted are handled. That is about 600 ms of
        // wall time per call.
        Thread.sleep(30)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun openVoiceTab(): Pair<MainActivity, TranslatorFragment> {
        // setup takes the activity through create, start and resume before the tab is clicked.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.tab_voice).performClick()
        idle()
        // single() fails the test if the voice tab produced no TranslatorFragment or more than
        // one.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<TranslatorFragment>().single()
    }

    /**
     * Inserts a row directly. A left row is zh-CHS into en and a right row is en into zh-CHS. The
     * id returned by insert is written back onto the bean.
     */
    private fun row(src: String, dst: String, isLeft: Boolean) =
        VoiceTransBean(0L, if (isLeft) "zh-CHS" else "en", if (isLeft) "en" else "zh-CHS", src, dst, isLeft).also { it.id = dao.insert(it) }

    private fun answerPermission(activity: Activity, permission: String, granted: Boolean, idle: Boolean = true) {
        // The activity must have asked for exactly [permission], alone; the assert compares the
        // whole list.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        // A grant goes onto the application shadow, so later permission checks see it; a denial
        // leaves the permission missing.
        if (granted) shadowOf(app).grantPermissions(permission)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // As the system answers: through the activity's dispatch, which also ends the pending request.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result))
        // Activity.dispatchRequestPermissionsResult is not public API, so it is called by
        // reflection with the request's code and an Intent that carries the names and results
        // under the platform's extra keys.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, answer))
        // With idle = false, posted main-thread work stays queued, so the caller can assert what
        // the result callback did by itself.
        if (idle) ShadowLooper.idleMainLooper()
    }

    /** A tap, later than the page's guard against double taps. */
    private fun tap(view: View) {
        // Moving the clock one second ahead keeps this click from counting as a repeat of the
        // previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun bubble(fragment: TranslatorFragment, position: Int): View {
        val list = fragment.chatHolder!!.recyclerView
        // Measured and laid out by hand at 1080 x 1920 so the view holders exist without waiting
        // for a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A changed row is bound to a new holder, which shows once the change animation ends.
        list.itemAnimator?.endAnimations()
        // A second layout after the animations end places the new holder of a changed row.
        list.layout(0, 0, 1080, 1920)
        // !! fails the test if no holder is laid out at [position].
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun texts(view: View) =
        view.requireViewById<TextView>(R.id.src_text).text.toString() to view.requireViewById<TextView>(R.id.dst_text).text.toString()

    /** The speaker's words as the microphone stand-in hears them, then a silent chunk: the sentence's end. */
    private fun say(fragment: TranslatorFragment, vararg words: String) {
        val recorder = fragment.asrController.recorder!!
        // Each word goes in as its own chunk of UTF-8 bytes. In the first test, 你好 and 世界 come
        // back as one sentence, 你好 世界.
        words.forEach { recorder.feed(it.toByteArray()) }
        // 640 zero bytes make up the silent chunk.
        recorder.feed(ByteArray(640))
    }

    @Test
    fun aPressAsksForTheMicrophoneRecordsAndTheSpokenSentenceBecomesAStoredBubbleWithItsTranslation() {
        // Storage is granted in advance, so only the microphone is requested; the storage prompt
        // is covered by the third test.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val (activity, fragment) = openVoiceTab()
        val holder = fragment.chatHolder!!
        tap(holder.leftSpeak)
        // Without the microphone the code's explanation dialog comes first and asks the system.
        val decision = fragment.childFragmentManager.fragments.filterIsInstance<PermissionDecisionDialog>().single()
        // The dialog's text must be the record-audio reason string.
        assertEquals(app.getString(R.string.for_voice_translate_record_audio), decision.descriptionView!!.text.toString())
        answerPermission(activity, "android.permission.RECORD_AUDIO", granted = true)

        // The left speaker, Chinese into English.
        assertTrue(fragment.asrController.recorder!!.isRecording)
        // While recording, the left button shows the listening text.
        assertEquals(app.getString(R.string.voice_listening), holder.leftSpeak.text.toString())
        say(fragment, "你好", "世界")
        idle()

        // single() also proves that exactly one row was stored for the sentence.
        val stored = dao.getAll().single()
        // Fields in order: the codes from the left side (zh-CHS into en), the recognised sentence,
        // the server's translation, and the left flag.
        assertEquals(listOf("zh-CHS", "en", "你好 世界", "hello world", true), listOf(stored.srcCode, stored.dstCode, stored.srcContent, stored.dstContent, stored.isLeft))
        // View type 1 is the left bubble; right rows give 2, as the next test shows.
        assertEquals(1, fragment.adapter!!.getItemViewType(0))
        assertEquals("你好 世界" to "hello world", texts(bubble(fragment, 0)))
    }

    @Test
    fun onlyTheFinishedSentenceIsKeptAndItIsReadAloudWhenAutoPlayIsOn() {
        // Both permissions are granted in advance, so pressing the right button starts recording
        // with no dialog.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
        // Auto-play is switched on before the tab opens.
        TranslatorAudioSettingPrefs.getInstance().putBoolean("key_is_auto_play", true)
        val (_, fragment) = openVoiceTab()
        fragment.chatHolder!!.rightSpeak.performClick()
        val recorder = fragment.asrController.recorder!!
        // The right speaker, English into Chinese: the partial results are not kept.
        recorder.feed("good".toByteArray())
        recorder.feed("morning".toByteArray())
        idle()
        assertTrue(dao.getAll().isEmpty())
        // The silent chunk ends the sentence, and only then is a row stored.
        recorder.feed(ByteArray(640))
        idle()

        val stored = dao.getAll().single()
        // The right speaker's sentence 'good morning' is translated to 好早上 and stored with isLeft
        // false.
        assertEquals(listOf("good morning", "好早上", false), listOf(stored.srcContent, stored.dstContent, stored.isLeft))
        assertEquals(2, fragment.adapter!!.getItemViewType(0))
        // The test completes the engine's initialisation itself by calling onInit with SUCCESS,
        // then reads the text that was spoken last.
        assertEquals("好早上", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).also { it.onInitListener.onInit(TextToSpeech.SUCCESS) }.lastSpokenText)
    }

    @Test
    fun refusedPermissionsAreExplainedAndAMissingStorageIsAskedForBeforeRecording() {
        // No permission is granted here, so the first tap asks for the microphone.
        val (activity, fragment) = openVoiceTab()
        tap(fragment.chatHolder!!.leftSpeak)
        answerPermission(activity, "android.permission.RECORD_AUDIO", granted = false)
        // After the denial, the fragment's dialog field holds the explanation, which must be
        // showing with the audio-permission text.
        val explanation = fragment.dialog!!
        assertTrue(explanation.isShowing)
        assertEquals(app.getString(R.string.voice_permission_audio), explanation.binding!!.messageView.text.toString())
        // No recording side is set after the refusal.
        assertEquals(null, fragment.recordingLeft)

        // Granted microphone, no storage yet: storage is asked for, and recording starts once given.
        explanation.binding!!.hintView.performClick()
        // The second tap asks for the microphone again.
        tap(fragment.chatHolder!!.leftSpeak)
        answerPermission(activity, "android.permission.RECORD_AUDIO", granted = true)

        // Even with the microphone granted, no recorder exists yet, because storage is still
        // missing and is requested next.
        assertEquals(null, fragment.asrController.recorder)
        // Not idled, so the recorder is already recording when the storage result returns, before
        // any posted work runs.
        answerPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", granted = true, idle = false)
        assertTrue(fragment.asrController.recorder!!.isRecording)
    }

    @Test
    fun theStoredConversationLoadsOldestFirstWithEachSpeakersSide() {
        // Rows are inserted before the tab opens, so the page's first load reads them.
        row("你好", "hello", isLeft = true)
        row("thanks", "谢谢", isLeft = false)
        val (_, fragment) = openVoiceTab()
        val adapter = fragment.adapter!!
        // The items come in insertion order, oldest first.
        assertEquals(listOf("你好", "thanks"), adapter.items.map { it.srcContent })
        assertEquals(listOf(1, 2), listOf(adapter.getItemViewType(0), adapter.getItemViewType(1)))
        // The right row's bubble shows its source text and its translation.
        assertEquals("thanks" to "谢谢", texts(bubble(fragment, 1)))
        // Once the load ends, the loading view is gone.
        assertEquals(View.GONE, fragment.chatHolder!!.loadingView.visibility)
    }

    @Test
    fun clearEmptiesTheConversationForTheNextStartToo() {
        row("你好", "hello", isLeft = true)
        val (_, fragment) = openVoiceTab()
        // The clear button opens a ConfirmDialog, and clicking its label view confirms.
        tap(fragment.chatHolder!!.clearButton)
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding!!.labelView.performClick()
        // The adapter is empty straight after the confirmation.
        assertTrue(fragment.adapter!!.items.isEmpty())
        // A second activity on the same database loads nothing, so the stored rows were deleted
        // too.
        assertTrue(openVoiceTab().second.adapter!!.items.isEmpty())
    }

    @Test
    fun aBubbleIsReadAloudWithItsPlayingStateAndItsLongPressCopiesOrDeletesIt() {
        row("你好", "hello", isLeft = true)
        row("谢谢", "thanks", isLeft = true)
        val (_, fragment) = openVoiceTab()
        var view = bubble(fragment, 0)
        // A click on the bubble starts reading it aloud. Until the engine starts, the downing view
        // is the one shown at alpha 1.
        view.requireViewById<View>(R.id.click_view).performClick()
        assertEquals(1f, view.requireViewById<View>(R.id.downing_view).alpha)
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test finishes the engine's initialisation itself, so the queued speech can proceed.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Up to the engine's start, not yet its end.
        val bean = fragment.adapter!!.items[0]
        // Runs main-looper tasks one at a time, at most five, stopping once the bean reports
        // playing. The check therefore sees the playing state before the engine's end is handled.
        for (i in 1..5) if (!bean.isPlaying) shadowOf(Looper.getMainLooper()).runOneTask()
        // The text read aloud is the translation, hello.
        assertEquals("hello", engine.lastSpokenText)
        // Fetched again because a changed row is bound to a new holder.
        view = bubble(fragment, 0)
        assertEquals(1f, view.requireViewById<View>(R.id.playing_view).alpha)
        // The engine reads it to the end.
        ShadowLooper.idleMainLooper()
        view = bubble(fragment, 0)
        assertEquals(1f, view.requireViewById<View>(R.id.idle_view).alpha)

        // A long press opens the fragment's historyPopup with copy and delete.
        view.performLongClick()
        fragment.historyPopup!!.contentView.requireViewById<View>(R.id.popup_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the translation, not the source text, on the clipboard.
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        bubble(fragment, 0).performLongClick()
        fragment.historyPopup!!.contentView.requireViewById<View>(R.id.popup_delete).performClick()
        // Delete removes the row from both the adapter and the DAO; the other row remains.
        assertEquals(listOf("thanks"), fragment.adapter!!.items.map { it.dstContent })
        assertEquals(listOf("thanks"), dao.getAll().map { it.dstContent })
    }

    @Test
    fun theLanguageLabelsComeFromTheListSwapPickAndAreKept() {
        val (_, fragment) = openVoiceTab()
        val holder = fragment.chatHolder!!
        // The labels come from the language list fetched from the server, starting from the
        // default pair that start restored.
        assertEquals("Chinese (Simplified)" to "English", holder.leftLanguage.text.toString() to holder.rightLanguage.text.toString())
        holder.swapButton.performClick()
        // The swap exchanges the two labels.
        assertEquals("English" to "Chinese (Simplified)", holder.leftLanguage.text.toString() to holder.rightLanguage.text.toString())

        holder.rightLanguage.performClick()
        // The picker is shown only after the main looper runs.
        ShadowLooper.idleMainLooper()
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<LanguagePickerDialog>().single()
        // The picker opens preselected on the right label's current code, which is zh-CHS after
        // the swap.
        assertEquals("zh-CHS", picker.selectedLanguageCode)
        // Calling the callback does what the user's choice of French would do.
        picker.callback!!.onLanguageSelected(Language("fr", "French"), false)
        assertEquals("French", holder.rightLanguage.text.toString())

        // The next start shows the pair chosen.
        val (_, again) = openVoiceTab()
        // A new fragment starts with source en and target fr, so the swap and the pick were both
        // written to the preferences.
        assertEquals("en" to "fr", again.sourceLanguage!!.language to again.targetLanguage!!.language)
    }

    @Test
    fun aFailedLanguageListIsToldAndLeavesTheLabelsEmpty() {
        // Stopped before the tab opens, so the language list request fails.
        server.stop()
        val (_, fragment) = openVoiceTab()
        assertEquals(app.getString(R.string.failed_to_get_language_library), ShadowToast.getTextOfLatestToast())
        // With no list, the labels stay empty.
        assertEquals("", fragment.chatHolder!!.leftLanguage.text.toString())
        fragment.chatHolder!!.leftSpeak.performClick()
        // Without languages, pressing speak sets no recording side.
        assertEquals(null, fragment.recordingLeft)
    }
}
