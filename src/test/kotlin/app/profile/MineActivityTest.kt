/*
 * Tests the Mine screen in several areas. It checks the account line after a login through the pay
 * SDK, and the speed bar and switches along with how they persist in the preference singletons. It
 * also covers the entries to other pages, and the notification switch's round trip through system
 * settings. A login uses the answer queued in PaySdk, and idle() delivers the result before the
 * screen opens. Persistence is checked two ways: by reading the preference files directly, and by
 * opening a fresh MineActivity, which must show the saved values.
 */
package app.profile

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.dialog3.MessageDialogFragment
import app.prefs.AppConfigPrefs
import app.prefs.TranslatorAudioSettingPrefs
import app.profile.ProfileTestBase.follow
import app.profile.ProfileTestBase.idle
import app.profile.ProfileTestBase.nextStarted
import app.profile.ProfileTestBase.tap
import app.widget.WaveSeekBar
import com.base.subscribe.UserManager
import com.evtalix.translator.R
import com.tools.pay.LoginListener
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The Mine (profile) screen and its notification switch. */
@RunWith(RobolectricTestRunner::class)
class MineActivityTest {
    @Before
    fun setUp() = ProfileTestBase.reset()

    /**
     * Queues [user] as the answer to the next login and runs that login from a throwaway activity,
     * with a listener that ignores the outcome. It then runs the main looper so the result is
     * delivered.
     */
    private fun logIn(user: User) {
        PaySdk.answerNextLogin(user)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PaySdk.loginAlipay(activity, object : LoginListener {
            override fun onStart() {}
            override fun onSuccess(user: User) {}
            override fun onError(code: Int, messageInfo: String, message: String) {}
        })
        idle()
    }

    private fun open() = Robolectric.buildActivity(MineActivity::class.java).setup()

    /** From the app's start: the home page's Mine button. */
    private fun openFromHome(): MineActivity {
        // The home page shows one visible fragment, the translation page, whose Mine button starts
        // this screen. follow() checks that and builds the screen from the started intent.
        val home = Robolectric.buildActivity(home.MainActivity::class.java).setup().get()
        val text = home.supportFragmentManager.fragments.single { !it.isHidden } as app.edit.TranslationFragment
        tap(text.binding!!.mineButton)
        return follow(MineActivity::class.java).get()
    }

    /**
     * A tap at [x]: down and up at the same moment and point, with y fixed at 10.
     */
    private fun drag(bar: WaveSeekBar, x: Float) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10f, 0))
        }
    }

    @Test
    fun showsTheAccountAndKeepsSwitchesAndSpeed() {
        // Thirty days ahead. 30L forces Long arithmetic, since 30 * 24 * 3600 * 1000 =
        // 2,592,000,000, which is past Int's maximum of 2,147,483,647.
        val expiry = System.currentTimeMillis() + 30L * 24 * 3600 * 1000
        logIn(User("u1", "ann", nickName = "Ann", isVip = true, vipExpireTime = expiry))
        val mine = openFromHome()
        idle()
        val binding = mine.binding!!
        assertEquals("Ann", binding.nicknameText.text.toString())
        // The expected day is formatted with the same pattern and the default locale, so it
        // matches however the test machine is set.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expiry))
        assertEquals(mine.getString(R.string.home_023, day), binding.personInfoText.text.toString())
        assertEquals(View.VISIBLE, binding.personInfoText.visibility)

        // The speed bar runs from 0.5 to 2.0 and starts at the saved 1.0; its far end saves 2.0.
        assertEquals(1.0f, binding.waveSeekBar.progress)
        // Dragging to the bar's full width reaches its far end.
        drag(binding.waveSeekBar, binding.waveSeekBar.width.toFloat())
        // Read with a default of 0f so that a missing value fails the check.
        assertEquals(2.0f, TranslatorAudioSettingPrefs.getInstance().prefs.getFloat("key_play_speed", 0f))

        // Personalised recommendation starts on, auto-play off; both flip and are saved.
        assertTrue(binding.recommendSwitch.isSelected)
        assertFalse(binding.autoPlaySwitch.isSelected)
        binding.recommendSwitch.performClick()
        binding.autoPlaySwitch.performClick()
        // Each read's default is the opposite of the expected value, so only a saved value passes.
        assertFalse(AppConfigPrefs.getInstance().getBoolean("key_personalized_recommend", true))
        assertTrue(TranslatorAudioSettingPrefs.getInstance().getBoolean("key_is_auto_play", false))

        // A newly built MineActivity shows the saved switches and speed, not its defaults.
        val again = open().get().binding!!
        assertFalse(again.recommendSwitch.isSelected)
        assertTrue(again.autoPlaySwitch.isSelected)
        assertEquals(2.0f, again.waveSeekBar.progress)
    }

    @Test
    fun entriesOpenFeedbackAboutAgreementAndLogin() {
        val mine = open().get()
        val binding = mine.binding!!
        tap(binding.feedbackEntry)
        assertEquals(HelpActivity::class.java.name, nextStarted()!!.component!!.className)
        tap(binding.secondPageEntry)
        assertEquals(AboutActivity::class.java.name, nextStarted()!!.component!!.className)

        // The agreement page is only for logged-in VIP users with personalised recommendation on.
        tap(binding.agreementEntry)
        // Logged out, the agreement tap starts nothing and shows a toast instead.
        assertEquals(null, nextStarted())
        assertEquals(mine.getString(R.string.please_enable_personalized_recommendations), ShadowToast.getTextOfLatestToast())

        // Logged out, the login entry starts the one-key login; without a SIM the SMS login page opens.
        tap(binding.loginEntry)
        // Runs the login work the tap posted before checking what it started.
        idle()
        assertEquals(com.jywell.phonelogin.page.PlNoteLoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun agreementOpensForAVipWithRecommendationsShowingOn() {
        ProfileTestBase.logInVip()
        // On every visit, while the switch shows on, as the saved preference says.
        repeat(2) {
            tap(openFromHome().binding!!.agreementEntry)
            assertEquals(AgreementActivity::class.java.name, nextStarted()!!.component!!.className)
        }
        // Switched off, the hint instead.
        val mine = openFromHome()
        // Turning the switch off makes the agreement entry fall back to the hint.
        mine.binding!!.recommendSwitch.performClick()
        tap(mine.binding!!.agreementEntry)
        assertEquals(null, nextStarted())
        assertEquals(mine.getString(R.string.please_enable_personalized_recommendations), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationSwitchAsksForSystemSettingsWhenTheyAreOff() {
        val app = RuntimeEnvironment.getApplication()
        // System notifications stay off for the whole test, so every check the page makes finds
        // them off.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)!!).setNotificationsEnabled(false)
        val page = open()
        val mine = page.get()
        val switch = mine.binding!!.notificationSwitch

        // Switching on: the choice is saved and handed to the push SDK, and a dialog explains.
        switch.performClick()
        idle()
        assertTrue(switch.isSelected)
        assertTrue(AppConfigPrefs.getInstance().getBoolean("key_is_notification_open", false))
        assertTrue(PayPush.isNotificationOpen)
        // Exactly one dialog is expected after the first switch-on.
        var dialog = mine.supportFragmentManager.fragments.single { it is MessageDialogFragment } as MessageDialogFragment
        dialog.confirmView!!.performClick()
        // The dialog's confirm button opens the application details page in system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted()!!.action)

        // Back from the settings with notifications still off: the page says so and turns the switch off.
        page.pause().resume()
        idle()
        assertEquals(mine.getString(R.string.notifications_disabled), ShadowToast.getTextOfLatestToast())
        assertFalse(switch.isSelected)
        assertFalse(AppConfigPrefs.getInstance().getBoolean("key_is_notification_open", true))

        // Cancelling the dialog turns the switch back off.
        switch.performClick()
        idle()
        // The earlier dialog can still be in the fragment manager, so the newest one is taken.
        dialog = mine.supportFragmentManager.fragments.last { it is MessageDialogFragment } as MessageDialogFragment
        dialog.cancelView!!.performClick()
        assertFalse(switch.isSelected)
        // Cancelling also hands the off state to the push SDK.
        assertFalse(PayPush.isNotificationOpen)
    }
}
