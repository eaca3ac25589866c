/*
 * Drives the simultaneous-translation page through Robolectric: most tests open MainActivity,
 * switch to the simultaneous tab, act on the WeldeMexFragment's binding, and then check its mode,
 * texts, list and the AsrRecognizer behind it. The start passes three gates in order: the
 * microphone permission (asked through a decision dialog), the VIP check, then all-files access.
 * startedPage passes all three at once. Speech reaches the page when say writes bytes into the
 * recogniser's recorder. Time-based endings are reached by advancing the main looper's virtual
 * clock. setUp resets login state and saved language choices, so no test inherits another test's
 * picks.
 */
package app.weldemex

import android.Manifest
import android.app.AppOpsManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.PermissionDecisionDialog
import app.edit.TranslationFragment
import app.language.dialog.SimLangChoiceDialog
import app.prefs.VoiceTranslatorLanguagePrefs
import app.profile.ProfileTestBase
import app.util.JsonUtils
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import data.AppSettings
import home.MainActivity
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import speech.AsrRecognizer
import weldemex.WeldeMexActivity
import vip.VipActivity
import product.SingleProductFragment
import subscribe.SubscribeTestBase
import app.profile.MineActivity
import app.dialog3.LogoutConfirmDialog
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The simultaneous tab: start and stop, live results, languages, selection and a Bluetooth headset. */
@RunWith(RobolectricTestRunner::class)
class SimultaneousTranslationTest {
    /**
     * This is a getter, not a stored field, so it returns the application of the environment that
     * is running the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Resets ProfileTestBase's shared state before every test, because several tests here log
        // in, become VIP or log out.
        ProfileTestBase.reset()
        // Clears every saved language choice, including the sim_source_language and
        // sim_target_language keys that saved reads back. Without this, a pick made in one test
        // would be the starting language in the next. commit writes before the page is built.
        VoiceTranslatorLanguagePrefs.Accessor.instance.prefs.edit().clear().commit()
        // The shared storage whose all-files access the start asks about.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /**
     * Runs main-looper work that falls due within ms of virtual time. With the default 0, only
     * work that is already due runs. The page's timers advance only through this call, which is
     * how the quiet-time and run-length endings are reached.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun simultaneousPage(): WeldeMexFragment {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before the tab is clicked.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<TextView>(R.id.tab_simultaneous)!!.performClick()
        // The 200 ms let the tab switch's posted work finish before the visible fragment is looked
        // up.
        idle(200)
        // single throws unless exactly one fragment is visible, so the tab click must have hidden
        // all the others.
        return home.supportFragmentManager.fragments.single { !it.isHidden } as WeldeMexFragment
    }

    /**
     * Grants both runtime permissions on the shadow application, so the permission step of the
     * start passes without a dialog.
     */
    private fun grantPermissions() =
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** A VIP member's login: the paid features' gate lets the user through. */
    private fun becomeVip() = ProfileTestBase.logInVip()

    /**
     * Sets the manage-external-storage app-op for this app's uid and package. The start reads it
     * as its all-files access check: startStopsAtTheVipGateAndAtTheAllFilesAccess shows that
     * MODE_ERRORED sends the user to the settings screen instead.
     */
    private fun setAllFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    private fun allowAllFilesAccess() = setAllFilesAccess(AppOpsManager.MODE_ALLOWED)

    /** The page after a tap on its start button with every permission and check passed. */
    private fun startedPage(): WeldeMexFragment {
        val page = simultaneousPage()
        // All three gates are set before the single click, so one tap moves the mode straight from
        // 1 to 2.
        grantPermissions()
        becomeVip()
        allowAllFilesAccess()
        page.binding!!.startClickView.performClick()
        // Fails here, not later in the caller, if any gate still blocked the start.
        assertEquals(2, page.mode)
        return page
    }

    /**
     * Parses the JSON stored under key as a Language. The cast fails if parsing gives null, so the
     * key must have been saved by a pick first.
     */
    private fun saved(key: String) =
        JsonUtils.fromJson(VoiceTranslatorLanguagePrefs.Accessor.instance.getString(key, ""), Language::class.java) as Language

    @Test
    fun startAsksForPermissionsThenStartsAndStopEndsIt() {
        val page = simultaneousPage()
        val b = page.binding!!
        // Without the microphone permission the decision dialog explains it first.
        b.startClickView.performClick()
        // Lets the dialog's fragment transaction commit before the child fragments are searched.
        idle()
        assertTrue(page.childFragmentManager.fragments.any { it is PermissionDecisionDialog })
        // The first tap only shows the decision dialog; the run has not started and the mode stays
        // 1.
        assertEquals(1, page.mode)

        grantPermissions()
        becomeVip()
        allowAllFilesAccess()
        // With every gate now passing, this second tap starts the run.
        b.startClickView.performClick()
        assertEquals(2, page.mode)
        assertTrue(b.waveView.isAnimating)
        assertTrue(b.waveView.isShown)
        val recognizer = page.asrController as AsrRecognizer
        // The recogniser is given the source language first and the target language second,
        // matching the page's two labels.
        assertEquals(listOf(page.sourceLanguage!!.language, page.targetLanguage.language), recognizer.languages!!.toList())
        // Starting the run also starts the recorder; the stop below must end it.
        assertTrue(recognizer.recorder!!.isRecording)

        // A tap on the wave stops.
        b.waveView.performClick()
        assertEquals(1, page.mode)
        assertFalse(b.waveView.isAnimating)
        assertFalse(recognizer.recorder!!.isRecording)
        assertTrue(b.statusText.isShown)
        // The idle status string that the stop puts back, compared by the resource id the code
        // uses.
        assertEquals(page.getString(2131820951), b.statusText.text.toString())
    }

    /** The system's answer to the microphone request that the decision dialog made. */
    private fun answerMicrophone(page: WeldeMexFragment, granted: Boolean) {
        // The last permission request the activity made; it carries the requested names and the
        // request code the answer must echo.
        val request = shadowOf(page.requireActivity()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // The grant is made before the answer is dispatched, so the page's later permission check
        // already sees the microphone as allowed.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Builds the result Intent in the form the activity's permission-result dispatch reads.
        // The names array and the results array line up by index, one result per requested name.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        // Calls the activity's non-public dispatchRequestPermissionsResult through reflection. The
        // request code routes the answer back to the requester that asked.
        ReflectionHelpers.callInstanceMethod<Unit>(page.requireActivity(), "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, answer))
        // Lets the page and its dialogs react to the answer before the caller checks them.
        idle()
    }

    /**
     * True while a PermissionDecisionDialog is still among the page's child fragments.
     */
    private fun decisionDialogShown(page: WeldeMexFragment) = page.childFragmentManager.fragments.any { it is PermissionDecisionDialog }

    @Test
    fun theMicrophoneAllowedFromTheDecisionDialogWaitsForTheStartWhichStartsWithThePagesLanguages() {
        // Storage, VIP and all-files access are all set up front, so the microphone is the only
        // gate left.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        becomeVip()
        allowAllFilesAccess()
        val page = simultaneousPage()
        ProfileTestBase.tap(page.binding!!.startClickView)
        idle()
        // Allowing the microphone closes the decision dialog but does not start a run by itself;
        // the mode stays 1 until the next tap.
        answerMicrophone(page, granted = true)
        assertFalse(decisionDialogShown(page))
        assertEquals(1, page.mode)

        ProfileTestBase.tap(page.binding!!.startClickView)
        assertEquals(2, page.mode)
        val recognizer = page.asrController as AsrRecognizer
        assertEquals(listOf(page.sourceLanguage!!.language, page.targetLanguage.language), recognizer.languages!!.toList())
    }

    @Test
    fun aRefusedMicrophonesDialogOpensTheAppsSettingsOrClosesWithTheDecisionDialog() {
        val page = simultaneousPage()
        ProfileTestBase.tap(page.binding!!.startClickView)
        idle()
        // After a refusal the page shows its own dialog, read here as page.dialog.
        answerMicrophone(page, granted = false)
        val refusal = page.dialog!!
        // The hint view closes both dialogs and starts the app's details settings screen,
        // addressed by a package: URI for this package.
        refusal.binding!!.hintView.performClick()
        idle()
        assertFalse(refusal.isShowing)
        assertFalse(decisionDialogShown(page))
        val settings = ProfileTestBase.nextStarted()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // A second refusal round. This time the label view closes both dialogs, and no run starts.
        ProfileTestBase.tap(page.binding!!.startClickView)
        idle()
        answerMicrophone(page, granted = false)
        page.dialog!!.binding!!.labelView.performClick()
        idle()
        assertFalse(page.dialog!!.isShowing)
        assertFalse(decisionDialogShown(page))
    }

    @Test
    fun theHomePagesEntryOpensTheScreenThatHostsThePage() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the home page's fragments attach before the TranslationFragment is looked up.
        idle(200)
        val text = home.supportFragmentManager.fragments.single { it is TranslationFragment } as TranslationFragment
        ProfileTestBase.tap(text.binding!!.simultaneousEntry)
        // follow builds the WeldeMexActivity that the entry's tap started.
        val screen = ProfileTestBase.follow(WeldeMexActivity::class.java).get()
        idle()
        // The screen hosts exactly one fragment, the page, which opens idle with its empty view
        // shown because nothing has been translated yet.
        val page = screen.supportFragmentManager.fragments.single() as WeldeMexFragment
        assertEquals(1, page.mode)
        assertEquals(View.VISIBLE, page.binding!!.emptyView.visibility)
    }

    @Test
    fun aFreeUsersCrownOpensTheVipPageItsPurchaseUnlocksTheStartAndLogoutLasts() {
        // A free member, logged in earlier: from the launcher, the crown opens the VIP page.
        ProfileTestBase.logIn(User("u1", "ann", nickName = "Ann"))
        // Adds the yearly product, so the VIP page has a product to load.
        PaySdk.skus.add(SubscribeTestBase.year)
        // Keeps the current network flag so it can be put back once the purchase is done.
        val online = SubscribeTestBase.wasOnline()
        SubscribeTestBase.network(true)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val text = home.supportFragmentManager.fragments.single { it is TranslationFragment } as TranslationFragment
        ProfileTestBase.tap(text.binding!!.crownButton)
        val vip = ProfileTestBase.follow(VipActivity::class.java).get()
        val product = vip.supportFragmentManager.fragments.filterIsInstance<SingleProductFragment>().single()
        // Waits until the product fragment has loaded its product; paying before that would have
        // nothing to buy.
        testing.waitFor { product.productEntity != null }

        // A paid purchase: the simultaneous start is no longer refused.
        PaySdk.answerNextPayPaid()
        // The agreement box is ticked before the pay tap.
        product.binding!!.agreeView.performClick()
        ProfileTestBase.tap(product.binding!!.payButton)
        // Waits until the paid answer has made AppSettings report the user as VIP.
        testing.waitFor { AppSettings.isVip() }
        SubscribeTestBase.restoreNetwork(online)
        // Back on the home screen. The start now passes the VIP gate, and the next lines grant the
        // remaining gates.
        home.findViewById<TextView>(R.id.tab_simultaneous)!!.performClick()
        idle(200)
        val page = home.supportFragmentManager.fragments.single { !it.isHidden } as WeldeMexFragment
        grantPermissions()
        allowAllFilesAccess()
        page.binding!!.startClickView.performClick()
        assertEquals(2, page.mode)
        // Stops the run before the test leaves the page.
        page.binding!!.waveView.performClick()

        // Logging out on the Mine screen lasts: the next visit shows the visitor.
        home.findViewById<TextView>(R.id.tab_home)!!.performClick()
        ProfileTestBase.tap(text.binding!!.mineButton)
        val mine = ProfileTestBase.follow(MineActivity::class.java)
        idle()
        ProfileTestBase.tap(mine.get().binding!!.loginEntry)
        (ShadowDialog.getLatestDialog() as LogoutConfirmDialog).binding!!.confirmView.performClick()
        // Tears the first Mine screen down, so the next tap opens a fresh one that reads the
        // logged-out state.
        mine.pause().stop().destroy()
        ProfileTestBase.tap(text.binding!!.mineButton)
        val again = ProfileTestBase.follow(MineActivity::class.java).get()
        // Waits until the nickname shows the login prompt, which is the visitor's state after
        // logout.
        testing.waitFor { again.binding!!.nicknameText.text.toString() == again.getString(R.string.login) }
        assertFalse(AppSettings.isVip())
    }

    @Test
    fun startStopsAtTheVipGateAndAtTheAllFilesAccess() {
        val page = simultaneousPage()
        grantPermissions()
        // The permissions are granted but the user is not VIP, so the tap opens VipActivity and
        // the mode stays 1.
        page.binding!!.startClickView.performClick()
        assertEquals(VipActivity::class.java.name, ProfileTestBase.nextStarted()!!.component!!.className)
        assertEquals(1, page.mode)

        becomeVip()
        // MODE_ERRORED counts as refused, so the start stops at the all-files access step even for
        // a VIP.
        setAllFilesAccess(AppOpsManager.MODE_ERRORED)
        page.binding!!.startClickView.performClick()
        assertEquals(1, page.mode)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ProfileTestBase.nextStarted()!!.action)
    }

    /** The words as the microphone stand-in hears them; [end] adds a silent chunk, the sentence's end. */
    private fun say(page: WeldeMexFragment, vararg words: String, end: Boolean = false) {
        // The recorder of the running recogniser; the page must already be started, or the !!
        // fails.
        val recorder = (page.asrController as AsrRecognizer).recorder!!
        // Each word goes in as its own chunk of bytes, one recognised word per chunk.
        words.forEach { recorder.feed(it.toByteArray()) }
        // A 640-byte chunk of zeros closes the sentence.
        if (end) recorder.feed(ByteArray(640))
        // Lets the recogniser's results reach the page's views.
        idle()
    }

    @Test
    fun spokenWordsShowLiveTheNextSentenceCommitsTheFinishedOneAndSixQuietSecondsEndTheRun() {
        // The target chosen earlier: Chinese.
        VoiceTranslatorLanguagePrefs.Accessor.instance.putString("sim_target_language", JsonUtils.toJson(Language("zh-CHS", "")))
        // The page is started with Chinese as the target, read from the preference written just
        // above.
        val page = startedPage()
        val b = page.binding!!
        idle()
        say(page, "hello")
        // The live pair shows the sentence in progress and its translation.
        assertEquals("hello" to "你好", b.srcTextView.text.toString() to b.dstTextView.text.toString())
        say(page, "world", end = true)
        // After the end chunk the sentence is shown whole, but it is not yet in the list.
        assertEquals("hello world" to "你好世界", b.srcTextView.text.toString() to b.dstTextView.text.toString())
        assertTrue(page.adapter.items.isEmpty())
        say(page, "thanks")
        // The first words of the next sentence move the finished one into the list.
        assertEquals(listOf("hello world" to "你好世界"), page.adapter.items.map { it.srcContent to it.dstContent })
        assertEquals("thanks" to "谢谢", b.srcTextView.text.toString() to b.dstTextView.text.toString())

        // The list's new row moves the clock on a little (its layout frames).
        idle(5000)
        // 5000 ms after the last words the run is still going: quiet time is still under six
        // seconds.
        assertEquals(2, page.mode)
        idle(1200)
        // Another 1200 ms brings the quiet time to 6200 ms, past six seconds, so the run has
        // stopped.
        assertEquals(1, page.mode)
        // The sentence not yet committed is dropped; the list keeps the committed one.
        assertEquals("", b.srcTextView.text.toString())
        assertEquals(1, page.adapter.items.size)
        assertEquals(View.GONE, b.emptyView.visibility)
    }

    @Test
    fun aRunEndsAfterSixtySecondsEvenWhileWordsKeepComing() {
        val page = startedPage()
        idle()
        // Eleven rounds, at 5, 10 … 55 s. Words arrive every 5 s, so the six-second quiet limit
        // never fires, and the clock reaches 55000 ms with the run still on.
        for (second in 5..55 step 5) {
            idle(5000)
            say(page, "s$second")
        }
        assertEquals(2, page.mode)
        // Another 5000 ms reaches 60000 ms, and the run ends even though words came only 5 s
        // earlier.
        idle(5000)
        assertEquals(1, page.mode)
    }

    @Test
    fun whenTheVipEndsDuringARunTheFreeQuotaEndsItAtTheEleventhCommittedSentence() {
        val page = startedPage()
        idle()
        // The account server now has the VIP as lapsed.
        ProfileTestBase.logIn(User("vip1", "vip", vipExpireTime = System.currentTimeMillis() - 1000))
        // Loads the lapsed VIP into the app while the run is still going.
        ProfileTestBase.refreshUser()
        // The range 0..10 gives eleven ended sentences. A sentence enters the list only when the
        // next one begins, so after the loop ten are committed and s10 is still live.
        for (i in 0..10) say(page, "s$i", end = true)
        assertEquals(2, page.mode)
        // The first word of s11 commits s10, the eleventh sentence, and the free quota stops the
        // run. s11 itself is dropped.
        say(page, "s11")
        assertEquals(1, page.mode)
        assertEquals(11, page.adapter.items.size)
        // The idle page stays as the stop left it.
        assertEquals("", page.binding!!.srcTextView.text.toString())
        assertEquals(page.getString(2131820951), page.binding!!.statusText.text.toString())
    }

    private fun row(sheet: SimLangChoiceDialog, code: String): View {
        val list = sheet.binding!!.recyclerView
        // Lays out the sheet's list so view holders exist for the lookup.
        ProfileTestBase.layOut(list)
        // Positions in the wrapper adapter count its headers first. indexOfFirst gives -1 for a
        // code that is not in the list, and the !! below then fails.
        val position = sheet.languageAdapter!!.items.indexOfFirst { it.language == code } + sheet.wrapperAdapter!!.headerCount()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun languageLabelsOpenTheSheetSearchFindsAndThePickIsShownAndSaved() {
        val page = simultaneousPage()
        val b = page.binding!!
        ProfileTestBase.tap(b.sourceLanguageButton)
        idle()
        // Exactly one language sheet is open at this point.
        val sheet = page.childFragmentManager.fragments.filterIsInstance<SimLangChoiceDialog>().single()
        // The sheet opens with its list shown.
        assertEquals(View.GONE, sheet.binding!!.loadingView.visibility)
        assertEquals(View.VISIBLE, sheet.binding!!.recyclerView.visibility)
        // This page's sheet has no recents above the list; the index bar has a letter per section.
        assertEquals("from_page_sim_voice", sheet.fromPage)
        // With no header rows, list positions and language indexes coincide.
        assertEquals(0, sheet.wrapperAdapter!!.headerCount())
        val all = sheet.languageAdapter!!.items.size
        assertTrue(all > 10)
        // The index bar has one child per distinct firstPinYin among the listed languages.
        assertEquals(sheet.languageAdapter!!.items.map { it.firstPinYin }.distinct().size, sheet.binding!!.indicatorView.childCount)

        sheet.binding!!.searchInput.setText("德")
        // The 300 ms let the sheet's delayed search filter run before the result is read.
        idle(300)
        // This search text narrows the list to the single code "de".
        assertEquals(listOf("de"), sheet.languageAdapter!!.items.map { it.language })
        sheet.binding!!.searchInput.setText("xyz")
        idle(300)
        // With no match, the empty view shows and echoes the typed keyword.
        assertEquals(View.VISIBLE, sheet.binding!!.emptyView.visibility)
        assertEquals("xyz", sheet.binding!!.emptyKeywordText.text.toString())
        sheet.binding!!.searchInput.setText("")
        idle(300)
        // Clearing the search brings back the full list counted earlier.
        assertEquals(all, sheet.languageAdapter!!.items.size)

        row(sheet, "de").performClick()
        idle()
        // The pick updates the button's label and stores the language as JSON under
        // sim_source_language.
        assertEquals(page.getString(R.string.language_de), b.sourceLanguageButton.text.toString())
        assertEquals("de", saved("sim_source_language").language)

        // The target label opens the watch list.
        ProfileTestBase.tap(b.targetLanguageText)
        idle()
        // The source sheet may still be among the fragments while it is being removed, so the
        // filter keeps only the sheet that is added and not removing.
        val targets = page.childFragmentManager.fragments.filterIsInstance<SimLangChoiceDialog>().single { it.isAdded && !it.isRemoving }
        // The target sheet offers only these two codes, in this order.
        assertEquals(listOf("en", "zh-CHS"), targets.languageAdapter!!.items.map { it.language })
        row(targets, "zh-CHS").performClick()
        idle()
        assertEquals("zh-CHS", page.targetLanguage.language)
        assertEquals("zh-CHS", saved("sim_target_language").language)
    }

    @Test
    fun longPressSelectsRowsWhichTheBarDeletesAndClearEmptiesTheList() {
        val page = simultaneousPage()
        val b = page.binding!!
        // Three sentences as the recogniser commits them.
        listOf("one", "two", "three").forEach { page.addEntity(it, it.uppercase()) }
        val list = b.recyclerView
        ProfileTestBase.layOut(list)
        // A long press switches the page to mode 3 and shows modeThreeView. The long-pressed row
        // itself is not part of the selection afterwards, as getSelectedText shows.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        assertEquals(3, page.mode)
        assertEquals(View.VISIBLE, b.modeThreeView.visibility)
        // Lays the list out again after the mode change, so the clicks below hit bound rows.
        ProfileTestBase.layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Each selected pair appears as a source line then a target line, each followed by a
        // newline, in list order.
        assertEquals("one\nONE\nthree\nTHREE\n", page.getSelectedText())

        // The bar's first button deletes the selected sentences (ClickHandler code 1).
        b.bottomBar.firstButton.performClick()
        assertEquals(listOf("two"), page.adapter.items.map { it.srcContent })
        // Deleting also empties the page's selection.
        assertTrue(page.entities.isEmpty())

        b.clearButton.performClick()
        assertTrue(page.adapter.items.isEmpty())
        // Clearing the last rows shows the empty view again.
        assertEquals(View.VISIBLE, b.emptyView.visibility)
    }

    @Test
    fun aLanguageCurrentInAnEarlierSheetCanBePickedInALaterOne() {
        val page = simultaneousPage()
        fun pickTarget(code: String) {
            ProfileTestBase.tap(page.binding!!.targetLanguageText)
            idle()
            // The previous sheet may still be removing, so only the sheet that is added and not
            // removing is used.
            val sheet = page.childFragmentManager.fragments.filterIsInstance<SimLangChoiceDialog>().single { it.isAdded && !it.isRemoving }
            row(sheet, code).performClick()
            idle()
        }
        // English, current when the first sheet opened, is picked back in the second.
        assertEquals("en", page.targetLanguage.language)
        pickTarget("zh-CHS")
        // The second sheet still offers English even though it was current when the first sheet
        // opened.
        pickTarget("en")
        assertEquals("en", page.targetLanguage.language)
    }

    private fun headset(address: String = "00:11:22:33:44:55", kind: Int = BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE): BluetoothDevice {
        // The default adapter gives a device object for the given address.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        // BluetoothClass's int constructor is not public, so it is called through reflection. kind
        // becomes the device class the page inspects.
        val headsetClass = ReflectionHelpers.callConstructor(
            BluetoothClass::class.java, ClassParameter.from(Int::class.javaPrimitiveType, kind)
        )
        // From here on, the shadow device reports this class.
        shadowOf(device).setBluetoothClass(headsetClass)
        return device
    }

    @Test
    fun aHeadsetThatConnectsCarriesTheAudioUntilItGoes() {
        // The Bluetooth connect permission is granted before the page starts, so the headset steps
        // below run with it in place.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val page = startedPage()
        idle()
        val audio = app.getSystemService(AudioManager::class.java)!!
        val device = headset()
        // The headset's ACL link comes up while the run is going.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        idle()
        // Its voice link comes up: the wait for it ends, and the audio stays on the headset.
        app.sendBroadcast(Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED))
        // 5.5 s of virtual time pass after the voice link is reported up, before the audio routing
        // is checked.
        idle(5500)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        assertTrue(audio.isBluetoothScoOn)
        // The run goes on through the headset.
        say(page, "hello")
        assertEquals(2, page.mode)
        assertEquals("hello", page.binding!!.srcTextView.text.toString())

        // A phone, not a headset, drops its link: the audio stays on the headset.
        val phone = headset("66:77:88:99:AA:BB", BluetoothClass.Device.PHONE_SMART)
        // A disconnect from a device with a phone's class is ignored, so the headset's routing
        // stays in place.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, phone))
        idle()
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)

        // When the headset itself disconnects, the audio goes back to MODE_NORMAL.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        idle()
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
    }
}
