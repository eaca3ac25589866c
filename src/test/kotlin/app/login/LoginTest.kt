/*
 * Drives login end to end from a freshly built home screen against a local TranslatorServer, with
 * AuthHelper and PaySdk answering as each test queues. Before every test the shared profile and
 * auth state are reset and RetrofitClient is pointed at a new server. tapLoginEntry walks from
 * home to Mine to the login entry; whether that starts a login or asks to log out depends on who
 * is logged in. Results are read from UserManager, the nickname text, the latest toast and the
 * requests the server recorded.
 */
package app.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Spanned
import android.text.style.ClickableSpan
import app.login.support.DevicePreferences
import app.login.support.ServiceLocator
import app.network.core.RetrofitClient
import app.profile.MineActivity
import app.profile.ProfileTestBase
import app.profile.ProfileTestBase.follow
import app.profile.ProfileTestBase.idle
import app.profile.ProfileTestBase.nextStarted
import app.profile.ProfileTestBase.tap
import app.profile.ProfileTestBase.waitFor
import app.dialog3.LogoutConfirmDialog
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.evtalix.translator.R
import com.jywell.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import helper.AuthHelper
import login2.AliLoginDialog
import onekey.AuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.TranslatorServer

/** Login from the Mine screen's login entry (one-key, SMS fallback, Huawei, logout) and the Alipay login page. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Reassigned when a test restarts the server, so the After method stops the latest one.
     */
    private lateinit var server: TranslatorServer

    @Before
    fun setUp() {
        ProfileTestBase.reset()
        AuthHelper.reset()
        server = TranslatorServer().start()
        // Set after start, since the address comes from the running server.
        RetrofitClient.baseUrl = server.url()
    }

    @After
    fun stop() = server.stop()

    /** From the app's start: the home page's Mine button, then the Mine screen's login entry. */
    private fun tapLoginEntry(): MineActivity {
        val home = Robolectric.buildActivity(home.MainActivity::class.java).setup().get()
        // single throws unless exactly one fragment is visible, so the test fails early if the
        // home screen shows another page.
        val text = home.supportFragmentManager.fragments.single { !it.isHidden } as app.edit.TranslationFragment
        tap(text.binding!!.mineButton)
        val mine = follow(MineActivity::class.java).get()
        idle()
        // When logged out this starts a login; when logged in it opens the logout confirmation
        // instead.
        tap(mine.binding!!.loginEntry)
        idle()
        return mine
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun oneKeyTokenLogsInThroughTheServerWithTheDeviceFields() {
        val resolver = org.robolectric.RuntimeEnvironment.getApplication().contentResolver
        // A fixed ANDROID_ID makes the device id that the server receives predictable.
        android.provider.Settings.Secure.putString(resolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        AuthHelper.answerNextToken("carrier-token-1")
        val mine = tapLoginEntry()
        // The environment works: the auth page is preloaded and opens; its token goes to the server.
        assertTrue(AuthState.authHelper!!.preloaded)
        val page = follow(AuthPageActivity::class.java).get()
        // Both must hold at once: the auth page is closed and the user is recorded as logged in.
        waitFor { page.isFinishing && UserManager.isLogin() }
        waitFor { mine.binding!!.nicknameText.text.startsWith("User ") }
        assertEquals(mine.getString(R.string.login_success), toast())
        assertFalse(mine.loadingDialog.isShowing)

        // The request carried the device id (kept as key_udid, the same on each call) and the device fields.
        val sent = server.oneKeyLogins.single()
        assertEquals("carrier-token-1", sent["accessToken"].asString)
        val udid = sent["udid"].asString
        // Expected: "2" followed by the name-based UUID of the ANDROID_ID bytes with its dashes
        // removed, 1 + 32 = 33 characters.
        assertEquals("2" + java.util.UUID.nameUUIDFromBytes("a1b2c3d4e5f60718".toByteArray()).toString().replace("-", ""), udid)
        // The stored copy must equal the sent one, so later calls send the same id.
        assertEquals(udid, DevicePreferences.instance.preferences.getString("key_udid", null))
        assertEquals(Build.MODEL, sent["deviceInfo"].asJsonObject["a"].asString)
        assertEquals(Build.VERSION.SDK_INT.toString(), sent["deviceInfo"].asJsonObject["k"].asString)
    }

    @Test
    fun noSimCancelAndNetworkErrorsEndAsTheCodeSays() {
        // No SIM: the SMS login page opens; the server's refusals give their messages.
        val mine = tapLoginEntry()
        val sms = follow(PlNoteLoginActivity::class.java).get()
        // Each refusal is answered in turn on the same page, and its toast is checked before the
        // next one replaces it.
        for ((code, reason, text) in listOf(
            Triple("401", "H4002", R.string.no_matching_operator_available),
            Triple("300", "H3017", R.string.rate_limited_check_health_intervals),
            Triple("-1", "net_err", R.string.network_unreachable),
            Triple("500", "other", R.string.login_failed))) {
            sms.answerError(code, reason)
            assertEquals(mine.getString(text), toast())
        }

        // The user cancels on the auth page: still logged out.
        AuthHelper.answerNextFailure("700000")
        tap(mine.binding!!.loginEntry)
        idle()
        assertTrue(follow(AuthPageActivity::class.java).get().isFinishing)
        assertEquals(mine.getString(R.string.authorization_canceled), toast())
        assertFalse(UserManager.isLogin())

        // The token cannot reach the server: the SMS login page.
        server.stop()
        AuthHelper.answerNextToken("carrier-token-2")
        tap(mine.binding!!.loginEntry)
        idle()
        follow(AuthPageActivity::class.java)
        var started: Intent? = null
        // Polls until an activity start is recorded; the elvis keeps the first intent found, so a
        // later empty poll cannot clear it.
        waitFor { started = started ?: nextStarted(); started != null }
        assertEquals(PlNoteLoginActivity::class.java.name, started!!.component!!.className)
        assertFalse(UserManager.isLogin())
        // A fresh server, so the After method has a running one to stop.
        server = TranslatorServer().start()
    }

    @Test
    fun huaweiLoginIsOfferedOnHuaweiDevicesOnly() {
        PaySdk.answerNextLogin(User("hw1", "hw", nickName = "Hua"))
        var mine = tapLoginEntry()
        // With the default manufacturer, chooseHuawei does not log in, even with a login answer
        // queued.
        follow(PlNoteLoginActivity::class.java).get().chooseHuawei()
        idle()
        assertFalse(UserManager.isLogin())

        // Robolectric resets ShadowBuild between tests, so this manufacturer holds only in this
        // test.
        ShadowBuild.setManufacturer("HUAWEI")
        // A second pass builds new home and Mine screens, read with the manufacturer now set.
        mine = tapLoginEntry()
        val sms = follow(PlNoteLoginActivity::class.java).get()
        sms.chooseHuawei()
        idle()
        waitFor { mine.binding!!.nicknameText.text.toString() == "Hua" }
        // The SMS page that led there is closed.
        assertTrue(sms.isFinishing)
        assertTrue(UserManager.isLogin())
        assertFalse(mine.loadingDialog.isShowing)
        assertEquals(mine.getString(R.string.login_success), toast())
    }

    @Test
    fun logoutAsksFirstAndShowsTheVisitorAgain() {
        // The user is logged in before the entry is tapped, so the tap opens LogoutConfirmDialog
        // rather than a login page.
        ProfileTestBase.logIn(User("u1", "ann", nickName = "Ann"))
        val mine = tapLoginEntry()
        val dialog = ShadowDialog.getLatestDialog() as LogoutConfirmDialog
        dialog.binding!!.confirmView.performClick()
        idle()
        assertFalse(UserManager.isLogin())
        assertEquals(mine.getString(R.string.login), mine.binding!!.nicknameText.text.toString())
    }

    @Test
    fun alipayLoginAsksForTheAgreementThenLogsInAndCloses() {
        // From the app's start: the VIP page's pay button, with login forced and nobody logged in.
        PaySdk.skus.add(subscribe.SubscribeTestBase.year)
        // Saves the network state and forces it on for the pay tap; the state is restored right
        // after that tap.
        val online = subscribe.SubscribeTestBase.wasOnline()
        subscribe.SubscribeTestBase.network(true)
        val home = Robolectric.buildActivity(home.MainActivity::class.java).setup().get()
        tap((home.supportFragmentManager.fragments.single { !it.isHidden } as app.edit.TranslationFragment).binding!!.mineButton)
        tap(follow(MineActivity::class.java).get().binding!!.productEntry!!)
        val vip = follow(vip.VipActivity::class.java).get()
        idle()
        tap(vip.supportFragmentManager.fragments.filterIsInstance<product.SingleProductFragment>().single().binding!!.payButton)
        subscribe.SubscribeTestBase.restoreNetwork(online)
        var controller = follow(ALiLoginActivity::class.java)
        var page = controller.get()
        // The agreement box is unticked, so the tap shows AliLoginDialog instead of logging in.
        tap(page.requireViewById(R.id.ali_login_button))
        var dialog = ShadowDialog.getLatestDialog() as AliLoginDialog
        // Its two links open the privacy policy and the user agreement.
        val info = dialog.viewBinding.buttonText
        // One started activity is expected for each clickable span, in the text's order.
        for (span in (info.text as Spanned).getSpans(0, info.text.length, ClickableSpan::class.java)) {
            span.onClick(info)
            assertNotNull(nextStarted())
        }
        // Cancel: no login.
        dialog.viewBinding.messageText.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(page.binding.cbAgreement.isChecked)

        // Agreeing ticks the box and logs in; a bound account refuses with its own message.
        PaySdk.answerNextLoginError(300, "H3017")
        tap(page.requireViewById(R.id.ali_login_button))
        (ShadowDialog.getLatestDialog() as AliLoginDialog).viewBinding.titleText.performClick()
        idle()
        // The box stays ticked even though this login is refused.
        assertTrue(page.binding.cbAgreement.isChecked)
        assertEquals(page.getString(R.string.str_bind_fail), toast())

        PaySdk.answerNextLogin(User("a1", "ali", nickName = "Ali"))
        // With the box already ticked, this tap leads to the login with no dialog to answer.
        tap(page.requireViewById(R.id.ali_login_button))
        idle()
        waitFor { page.isFinishing }
        assertTrue(UserManager.isLogin())
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        // Back leaves without a login.
        controller = Robolectric.buildActivity(ALiLoginActivity::class.java).setup()
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
    }
}
