/*
 * Tests the screen-translation page and the floating ball it starts, end to end against a local
 * TranslatorServer that RetrofitClient is pointed at. The page is opened the way the launcher and
 * the home page open it. The ball runs as FloatingBallService, and TextNodeService supplies the
 * on-screen texts a drag lands on. The main looper is driven by hand: idle(ms) advances its clock,
 * tap() waits out the click guard, and waitUntil() alternates clock steps with real sleeps so
 * server and loader threads can finish. Every service built is kept in services so that @After
 * destroys it before the server stops.
 */
package app.screen

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.FunctionGuideDialog
import app.language.dialog.SimLangChoiceDialog
import app.profile.ProfileTestBase
import app.network.core.RetrofitClient
import app.prefs.ScreenTranslatorLanguagePrefs
import app.util.JsonUtils
import com.airbnb.lottie.LottieAnimationView
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import com.google.gson.reflect.TypeToken
import data.DebugLog
import floatwindow.FloatingBallService
import floatwindow.HostActivity
import floatwindow.TranslatePanel
import home.MainActivity
import nodequery.TextNodeService
import vip.VipActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import recycler.binding.BindingAdapter
import server.TranslatorServer
import ui.TranslateFloatView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenTranslationTest {
    private lateinit var server: TranslatorServer
    /**
     * A getter, so each use fetches the singleton afresh.
     */
    private val prefs get() = ScreenTranslatorLanguagePrefs.getInstance()

    private val services = ArrayList<ServiceController<out Service>>()

    @Before
    fun startServer() {
        server = TranslatorServer().start()
        RetrofitClient.baseUrl = server.url()
        // Images are loaded from the same local server as the API.
        RetrofitClient.imageHost = server.url()
        // The preference files live as long as the app's process: each test starts from none, with a
        // visitor who agreed to the user agreement on an earlier start.
        prefs.prefs.edit().clear().commit()
        ProfileTestBase.reset()
    }

    @After
    fun stopServer() {
        // Services are destroyed before the server goes away, so none of their windows or requests
        // outlive the test.
        services.forEach { it.destroy() }
        server.stop()
    }

    /** The launcher, then the screen-translation page by its Intent, as the home page's entry starts it. */
    private fun openPage(): ScreenTranslateActivity {
        // Builds whatever activity the launcher intent names and checks that it is MainActivity.
        // The page is then built from the intent MainActivity actually started, not from a
        // hand-made one.
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        assertTrue(main is MainActivity)
        main.startActivity(Intent(main, ScreenTranslateActivity::class.java))
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(ScreenTranslateActivity::class.java, intent).setup().get()
    }

    /**
     * Advances the main looper's clock by [ms] and runs every task that falls due. With 0, it runs
     * only the tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A user's tap, past the double-tap guard of the app's click listeners. */
    private fun tap(view: View) {
        // 600 ms on the clock lets the click through the double-tap guard. performClick returns
        // true only if the view has a click listener.
        idle(600)
        assertTrue(view.performClick())
        idle()
    }

    /** Runs the main thread, [stepMs] of its clock at a time, until [condition] holds. */
    private fun waitUntil(what: String, stepMs: Long = 50, condition: () -> Boolean) {
        // Real time bounds the wait at 15 s. The sleep gives background threads time, while each
        // idle step moves the main clock forward.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(stepMs)
            Thread.sleep(10)
        }
    }

    private fun saveLanguages(source: Language?, target: Language) {
        // A null source is not written, which leaves the page on automatic detection.
        source?.let { prefs.putString(ScreenTranslatorLanguagePrefs.KEY_SCREEN_SOURCE_LANGUAGE, JsonUtils.toJson(it)) }
        prefs.putString(ScreenTranslatorLanguagePrefs.KEY_SCREEN_TARGET_LANGUAGE, JsonUtils.toJson(target))
    }

    /**
     * Dismisses the first-use guide that opens with the page. The safe call covers visits where no
     * dialog was shown.
     */
    private fun closeGuide() = ShadowDialog.getLatestDialog()?.dismiss()

    @Test
    fun pageShowsSavedLanguagesAndRecentsAndSavesASwap() {
        val english = Language("en", "English")
        val german = Language("de", "German")
        saveLanguages(english, german)
        // The target side's recents, in the order they are expected back.
        prefs.putString(ScreenTranslateActivity.KEY_TARGET_RECENT, JsonUtils.toJson(listOf(german, Language("fr", "French"))))
        val page = openPage()
        closeGuide()
        val binding = page.binding!!
        assertEquals("English", binding.sourceLanguageText.text.toString())
        assertEquals("German", binding.targetLanguageText.text.toString())
        assertEquals(listOf("de", "fr"), page.targetRecent.map { it.language })
        assertEquals(5, page.maxRecentSize)

        // The swap exchanges the two labels and saves both sides.
        tap(binding.swapButton)
        assertEquals("German", binding.sourceLanguageText.text.toString())
        assertEquals("English", binding.targetLanguageText.text.toString())
        // The swap is saved: the page opened again shows it.
        val again = openPage()
        assertEquals("German", again.binding!!.sourceLanguageText.text.toString())
        assertEquals("English", again.binding!!.targetLanguageText.text.toString())
    }

    /** The language sheet that a tap on [label] opened. */
    private fun openSheet(page: ScreenTranslateActivity, label: View): SimLangChoiceDialog {
        // Earlier sheets can linger while being removed, so only the one still added and not
        // removing counts.
        tap(label)
        return page.supportFragmentManager.fragments.filterIsInstance<SimLangChoiceDialog>().single { it.isAdded && !it.isRemoving }
    }

    /**
     * The sheet's list is laid out first so its header, which holds the recents row, exists. The
     * recents list inside it is then laid out too.
     */
    private fun recentRows(sheet: SimLangChoiceDialog): RecyclerView {
        ProfileTestBase.layOut(sheet.binding!!.recyclerView)
        return sheet.recentContainer!!.findViewById<RecyclerView>(R.id.recent_recycler)!!.also { ProfileTestBase.layOut(it) }
    }

    @Test
    fun languageLabelOpensThePickerWithRecentsAndThePickIsKeptNewestFirst() {
        saveLanguages(Language("en", "English"), Language("zh-CHS", "Chinese"))
        // Five source recents, which is the most kept.
        prefs.putString(ScreenTranslateActivity.KEY_SOURCE_RECENT, JsonUtils.toJson(listOf("de", "es", "it", "ja", "ko").map { Language(it, it) }))
        val page = openPage()
        closeGuide()
        val binding = page.binding!!
        val sheet = openSheet(page, binding.sourceLanguageText)
        // This page's sheet opens with the side's recents shown above the list.
        assertEquals(View.VISIBLE, sheet.binding!!.recyclerView.visibility)
        // One header: the recents block above the language list.
        assertEquals(1, sheet.wrapperAdapter!!.headerCount())
        @Suppress("UNCHECKED_CAST")
        val recents = recentRows(sheet).adapter as BindingAdapter<Language>
        assertEquals(listOf("de", "es", "it", "ja", "ko"), recents.items.map { it.language })

        // A language found in the list goes first; the oldest of the five falls off.
        sheet.binding!!.searchInput.setText("法")
        // Gives the search 300 ms of main clock before the filtered list is laid out.
        idle(300)
        val list = sheet.binding!!.recyclerView
        ProfileTestBase.layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(page.getString(R.string.language_fr), binding.sourceLanguageText.text.toString())
        // The new pick goes in front and "ko", the oldest, drops off, keeping five: fr, de, es,
        // it, ja.
        val newestFirst = listOf("fr", "de", "es", "it", "ja")
        assertEquals(newestFirst, page.sourceRecent.map { it.language })
        @Suppress("UNCHECKED_CAST")
        val stored = JsonUtils.fromJsonToken(prefs.getString(ScreenTranslateActivity.KEY_SOURCE_RECENT, ""), object : TypeToken<ArrayList<Language>>() {}) as List<Language>
        assertEquals(newestFirst, stored.map { it.language })
        assertEquals("fr", (JsonUtils.fromJson(prefs.getSourceLanguage(), Language::class.java) as Language).language)

        // A recent one picked again moves to the front.
        recentRows(openSheet(page, binding.sourceLanguageText)).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle()
        assertEquals(listOf("ja", "fr", "de", "es", "it"), page.sourceRecent.map { it.language })
        assertEquals("ja", (JsonUtils.fromJson(prefs.getSourceLanguage(), Language::class.java) as Language).language)
    }

    @Test
    fun withoutSourceTheSourceIsDetectedAndSwapDoesNothing() {
        // No languages were saved, so the page shows its defaults.
        val page = openPage()
        val binding = page.binding!!
        assertEquals(page.getString(R.string.screen_auto_detect), binding.sourceLanguageText.text.toString())
        // The target defaults to English.
        assertEquals("English", binding.targetLanguageText.text.toString())
        tap(binding.swapButton)
        assertNull(page.sourceLanguage)
        // The swap leaves the source unset and saves no source.
        assertEquals("", prefs.getSourceLanguage())
    }

    @Test
    fun floatingBallSwitchAsksForThePermissionThenTurnsTheBallOnAndOff() {
        val app = RuntimeEnvironment.getApplication()
        val page = openPage()
        closeGuide()
        val binding = page.binding!!

        // Overlay permission is denied, so the tap shows the permission dialog and starts no
        // service.
        ShadowSettings.setCanDrawOverlays(false)
        tap(binding.floatingBallItem)
        assertTrue(page.permissionDialog.isShowing)
        assertTrue(page.permissionDialog.findViewById<TextView>(R.id.overlay_message)!!.text.contains(app.getString(R.string.app_name)))
        assertNull(shadowOf(app).nextStartedService)
        // The dialog's settings button opens the overlay permission screen for this package. The
        // switch stays off meanwhile.
        tap(page.permissionDialog.findViewById(R.id.overlay_settings)!!)
        val settings = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertFalse(binding.floatingBallSwitch.isChecked)

        // With permission granted, the same tap starts the ball's service and turns the switch on.
        ShadowSettings.setCanDrawOverlays(true)
        tap(binding.floatingBallItem)
        val started = shadowOf(app).nextStartedService
        assertEquals(FloatingBallService::class.java.name, started.component!!.className)
        assertTrue(binding.floatingBallSwitch.isChecked)
        // The service is built from the intent the page sent, then created and idled so the ball
        // gets attached to its window.
        val ball = Robolectric.buildService(FloatingBallService::class.java, started).create()
        val service = ball.get()
        idle()
        assertTrue(service.floatButton!!.isAttachedToWindow)
        assertTrue(FloatingBallService.isRunning)

        tap(binding.floatingBallItem)
        // A second tap stops the service and turns the switch off.
        assertEquals(FloatingBallService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(binding.floatingBallSwitch.isChecked)
        // The system ends the stopped service.
        ball.destroy()
        idle()
        assertFalse(service.floatButton!!.isAttachedToWindow)
        // The page shows the ball's state when it comes back.
        assertFalse(openPage().binding!!.floatingBallSwitch.isChecked)
    }

    private fun guideAnimation(dialog: FunctionGuideDialog): LottieAnimationView {
        // Looks the animation view up by its numeric id.
        val lottie = dialog.findViewById<LottieAnimationView>(2131297032)!!
        // The animation loads in the background; the clock stands still meanwhile.
        waitUntil("the guide's animation", stepMs = 0) { lottie.composition != null }
        assertTrue(lottie.isShown)
        return lottie
    }

    @Test
    fun firstUseGuideShowsItsAnimationAndCloses() {
        val page = openPage()
        val first = ShadowDialog.getLatestDialog() as FunctionGuideDialog
        assertEquals(0, first.guideType)
        assertEquals(page.getString(R.string.START_SLOW_TRANSLATION), first.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The guide animation lasts about 2000 ms, within 50 ms either way.
        assertEquals(2000f, guideAnimation(first).composition!!.duration, 50f)
        // The page records that its guide is showing and clears the flag when the guide is closed.
        assertTrue(page.dialogVisible)
        tap(first.findViewById(R.id.ivClose)!!)
        assertFalse(first.isShowing)
        assertFalse(page.dialogVisible)

        // The guide button opens the second guide type.
        tap(page.binding!!.guideButton)
        val second = ShadowDialog.getLatestDialog() as FunctionGuideDialog
        assertEquals(1, second.guideType)
        assertEquals(2000f, guideAnimation(second).composition!!.duration, 50f)
        tap(second.findViewById(R.id.ivClose)!!)

        // "How to use": the page ignores input until its guide closes.
        tap(page.binding!!.howToUseItem)
        val third = ShadowDialog.getLatestDialog() as FunctionGuideDialog
        assertEquals(2, third.guideType)
        assertFalse(page.binding!!.root.isEnabled)
        guideAnimation(third)
        tap(third.findViewById(R.id.ivClose)!!)
        assertTrue(page.binding!!.root.isEnabled)

        // Only the first visit shows the guide by itself.
        ShadowDialog.reset()
        openPage()
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** A window in front of the ball with two texts, as the accessibility service reads it. */
    private fun showTexts(context: Context) {
        // The service is kept in services so that @After destroys it.
        val service = Robolectric.buildService(TextNodeService::class.java).also { services.add(it) }.create().get()
        fun node(text: String?, bounds: Rect) = AccessibilityNodeInfo.obtain().apply {
            this.text = text
            setBoundsInScreen(bounds)
            isVisibleToUser = true
        }
        // The root covers a 1080 x 1920 screen and has no text of its own.
        val root = node(null, Rect(0, 0, 1080, 1920))
        // "hello world" spans x 100 to 600 and y 500 to 600. "good morning" spans the same x range
        // and y 800 to 900.
        shadowOf(root).addChild(node("hello world", Rect(100, 500, 600, 600)))
        shadowOf(root).addChild(node("good morning", Rect(100, 800, 600, 900)))
        shadowOf(service).setRootInActiveWindow(root)
    }

    /**
     * Presses the ball at (1000, 600), moves it to ([x], [y]) 100 ms later, and releases it there
     * at 200 ms.
     */
    private fun dragBallTo(service: FloatingBallService, x: Float, y: Float) {
        val ball = service.floatButton!!
        val t = SystemClock.uptimeMillis()
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000f, 600f, 0))
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0))
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * The page is opened and its guide closed first, as a user would reach the ball. Idling after
     * creation attaches the ball.
     */
    private fun startBall(): FloatingBallService {
        openPage()
        closeGuide()
        return Robolectric.buildService(FloatingBallService::class.java).also { services.add(it) }.create().get().also { idle() }
    }

    @Test
    fun draggingTheBallOnATextTranslatesItAndRetriesAfterAFailure() {
        // Only a VIP user may translate by dragging (see dragTranslationIsForVipUsersOnly).
        ProfileTestBase.logInVip()
        saveLanguages(Language("en", "English"), Language("de", "German"))
        val service = startBall()
        showTexts(service)

        // No server: the translation fails and the retry shows.
        server.stop()
        // (300, 850) falls inside "good morning" (x 100 to 600, y 800 to 900).
        dragBallTo(service, 300f, 850f)
        val panel: TranslatePanel = service.panel!!
        // The request fails on a background thread, so the test waits until the retry view is
        // shown.
        waitUntil("the failure") { panel.retryView!!.visibility == View.VISIBLE }
        assertEquals("good morning", panel.sourceText!!.text.toString())
        // The ball hides while the panel is open.
        assertFalse(service.floatButton!!.isShown)
        assertFalse(panel.translated)

        // The network is back: a new client for the new server's address.
        server = TranslatorServer().start()
        RetrofitClient.baseUrl = server.url()
        // The translator's cached service is cleared so that the retry builds its client again
        // from the new baseUrl.
        panel.translator.service = null
        tap(panel.retryView!!)
        waitUntil("the translation") { panel.translated }
        // The local server's answer for "good morning" into German.
        assertEquals("gut Morgen", panel.targetText!!.text.toString())
        assertEquals(View.VISIBLE, panel.resultContainer!!.visibility)
        assertEquals(View.GONE, panel.retryView!!.visibility)

        // Translating the result back goes from German into English.
        tap(panel.findViewById(R.id.panel_retranslate)!!)
        waitUntil("the translation back") { panel.targetText!!.text.toString() == "good morning" }
        assertEquals("good morning", panel.targetText!!.text.toString())

        // Closing removes the panel and brings the ball back.
        tap(panel.closeButton!!)
        assertFalse(panel.isAttachedToWindow)
        assertTrue(service.floatButton!!.isShown)
    }

    @Test
    fun aFastAnswerToADragIsNotCoveredByTheLoadingSign() {
        ProfileTestBase.logInVip()
        saveLanguages(Language("en", "English"), Language("de", "German"))
        val service = startBall()
        showTexts(service)
        // (300, 550) falls inside "hello world" (x 100 to 600, y 500 to 600).
        dragBallTo(service, 300f, 550f)
        val panel: TranslatePanel = service.panel!!
        // The clock is held still until the panel is attached.
        waitUntil("the panel", stepMs = 0) { panel.isAttachedToWindow }
        // The source is typed out in 150 ms, and the answer comes before the loading sign is due.
        idle(150)
        waitUntil("the translation", stepMs = 0) { panel.translated }
        // 100 ms more on the clock after the answer, and the loading sign must still be hidden.
        idle(100)
        assertEquals("hallo Welt", panel.targetText!!.text.toString())
        assertEquals(View.GONE, panel.loadingView!!.visibility)
    }

    @Test
    fun dragTranslationIsForVipUsersOnly() {
        // No login, so the user is not a VIP.
        val service = startBall()
        showTexts(service)
        dragBallTo(service, 300f, 550f)
        // The VIP page opens from the service, in a task of its own.
        var opened: Intent? = null
        // The lambda stores the started intent in opened, so the checks below can inspect it.
        waitUntil("the paid page") { opened = ProfileTestBase.nextStarted(); opened != null }
        assertEquals(VipActivity::class.java.name, opened!!.component!!.className)
        // The intent must carry FLAG_ACTIVITY_NEW_TASK, since it is started from a service.
        assertTrue(opened!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The paid page is opened with "drag_translate" recorded as its session.
        assertEquals("drag_translate", DebugLog.session)
        // No panel stays on screen for the refused drag.
        assertFalse(service.panel!!.isAttachedToWindow)
    }

    @Test
    fun ballMenuClosesOpensTheWritingPageAndStopsTheBall() {
        val app = RuntimeEnvironment.getApplication()
        val service = startBall()
        val ball = service.floatButton!!

        // Tapping the ball swaps it for the menu view.
        tap(ball)
        var menu: TranslateFloatView = service.translateView!!
        assertTrue(menu.isAttachedToWindow)
        assertFalse(ball.isShown)
        // The close button removes the menu and shows the ball again.
        tap(menu.findViewById(R.id.ib_close)!!)
        assertFalse(menu.isAttachedToWindow)
        assertTrue(ball.isShown)

        tap(ball)
        menu = service.translateView!!
        // The writing button starts HostActivity and returns to the ball.
        tap(menu.findViewById(R.id.ib_writing)!!)
        assertEquals(HostActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(menu.isAttachedToWindow)
        assertTrue(ball.isShown)

        tap(ball)
        menu = service.translateView!!
        // The stop button makes the service stop itself, leaving neither menu nor ball shown.
        tap(menu.findViewById(R.id.ib_stop)!!)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(menu.isAttachedToWindow)
        assertFalse(ball.isShown)
    }
}
