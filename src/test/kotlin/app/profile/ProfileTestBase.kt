package app.profile

import android.app.Activity
import android.content.Intent
import app.prefs.AppConfigPrefs
import app.prefs.TranslatorAudioSettingPrefs
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
import com.base.subscribe.UserManager
import data.AppSettings
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** A fresh account server and push inbox, the agreement already accepted, and small helpers. */
object ProfileTestBase {
    fun reset() {
        // The preference files are app-wide singletons that outlive a test: start them empty.
        AppConfigPrefs.getInstance().prefs.edit().clear().commit()
        TranslatorAudioSettingPrefs.getInstance().prefs.edit().clear().commit()
        PaySdk.reset()
        PayPush.messages.clear()
        UserManager.updateUserInfo(null) {}
        AppSettings.setAgreed(true)
    }

    /** Starts [cls] as the intent that the app last started asked for, checking it was that one. */
    fun <A : Activity> follow(cls: Class<A>): ActivityController<A> {
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(started?.component?.className == cls.name) { "expected ${cls.name}, got $started" }
        return Robolectric.buildActivity(cls, started).setup()
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** Logs [user] in at the account server (the pay SDK stand-in), as its login page would. */
    fun logIn(user: com.tools.pay.entity.User) {
        PaySdk.answerNextLogin(user)
        PaySdk.loginAlipay(Robolectric.buildActivity(Activity::class.java).setup().get(), object : com.tools.pay.LoginListener {
            override fun onStart() {}
            override fun onSuccess(user: com.tools.pay.entity.User) {}
            override fun onError(code: Int, messageInfo: String, message: String) {}
        })
        idle()
    }

    /** A VIP member logs in at the account server (its login answer), and the app asks it for the user. */
    fun logInVip() {
        logIn(com.tools.pay.entity.User("vip1", "vip", isVip = true, vipExpireTime = -1L))
        refreshUser()
    }

    /** The app asks the account server for the user again, as its start and the Mine screen do. */
    fun refreshUser() {
        var done = false
        UserManager.fetchUserInfo { done = true }
        waitFor { done }
    }

    /** Lays [list] out on a 1080 x 1920 screen so that its rows exist. */
    fun layOut(list: androidx.recyclerview.widget.RecyclerView) {
        idle()
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
    }

    /** A user's tap: a second passes first, so the app's repeated-tap guard lets it through. */
    fun tap(view: android.view.View) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        view.performClick()
    }

    /** Waits up to 5 s for work on other threads (the server, Room) to post its result. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        check(condition()) { "timed out" }
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
