/*
 * Tests the About screen reached from Mine, the contact dialog fed by a local TranslatorServer,
 * and the checks on the feedback form. Each test starts from ProfileTestBase.reset(). Taps go
 * through tap(), which first advances the main looper by one second so the app's repeated-tap
 * guard lets the click through. Started activities are read back one at a time with nextStarted(),
 * so each tap's result is checked before the next tap.
 */
package app.profile

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import app.dialog3.PhoneDialog
import app.launch.LaunchRedirectActivity
import app.network.core.RetrofitClient
import app.profile.ProfileTestBase.idle
import app.profile.ProfileTestBase.nextStarted
import app.profile.ProfileTestBase.tap
import app.profile.ProfileTestBase.waitFor
import com.evtalix.translator.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.TranslatorServer

/** The About screen (from Mine), its contact phone dialog, and the help/feedback rules. */
@RunWith(RobolectricTestRunner::class)
class AboutAndHelpTest {
    @Before
    fun setUp() = ProfileTestBase.reset()

    /**
     * Opens Mine and taps its second-page entry. follow() fails unless the activity Mine started
     * is AboutActivity, and then builds it from that same intent.
     */
    private fun openAbout(): AboutActivity {
        tap(Robolectric.buildActivity(MineActivity::class.java).setup().get().binding!!.secondPageEntry)
        return ProfileTestBase.follow(AboutActivity::class.java).get()
    }

    @Test
    fun aboutShowsTheVersionAndItsEntriesOpenTheirPages() {
        val about = openAbout()
        val binding = about.binding!!
        assertEquals("1.0.5", binding.versionText.text.toString())
        tap(binding.privacyText)
        // The privacy and terms entries pass their page address as the "url" extra, equal to the
        // string resources compared here.
        assertEquals(about.getString(R.string.stringId2131820666), nextStarted()!!.getStringExtra("url"))
        tap(binding.termsText)
        assertEquals(about.getString(R.string.stringId2131821555), nextStarted()!!.getStringExtra("url"))
        tap(binding.feedbackText)
        assertEquals(HelpActivity::class.java.name, nextStarted()!!.component!!.className)
        tap(binding.shareText)
        assertEquals(Intent.ACTION_CHOOSER, nextStarted()!!.action)
        tap(binding.rateText)
        // The rate entry's link ends in this app's package name as its id.
        assertTrue(nextStarted()!!.data.toString().endsWith("id=" + about.packageName))

        // Six taps on the version open the push-message inbox; five do not.
        repeat(5) { binding.versionText.performClick() }
        // Runs the work the clicks posted, so any page the fifth click started would be visible
        // now.
        idle()
        assertEquals(null, nextStarted())
        binding.versionText.performClick()
        idle()
        assertEquals(LaunchRedirectActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun contactShowsTheServiceNumberAndDials() {
        val server = TranslatorServer().start()
        // The client is pointed at the local server before the screen opens, so the contact
        // request reaches it.
        RetrofitClient.baseUrl = server.url()
        try {
            val about = openAbout()
            tap(about.binding!!.contactText)
            // The dialog appears only after the server's answer returns from another thread, hence
            // the wait.
            waitFor { ShadowDialog.getLatestDialog() is PhoneDialog }
            val dialog = ShadowDialog.getLatestDialog() as PhoneDialog
            assertEquals(server.contactPhone, dialog.binding!!.phoneView.text.toString())
            assertEquals(server.workTime, dialog.binding!!.onlineTimeView.text.toString())
            tap(dialog.binding!!.dialView)
            val dial = nextStarted()!!
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:" + server.contactPhone, dial.data.toString())
        } finally {
            server.stop()
        }
    }

    @Test
    fun feedbackIsCheckedRuleByRule() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val binding = help.binding!!
        // Fills both fields, submits, and returns the newest toast. Each submit below passes the
        // rules before it, so each toast names the first rule that still fails.
        fun submit(content: String, phone: String): String? {
            binding.contentEdit.setText(content)
            binding.phoneEdit.setText(phone)
            binding.submitButton.performClick()
            return ShadowToast.getTextOfLatestToast()
        }
        val text = "a".repeat(10)
        assertEquals(help.getString(R.string.stringId2131821611), submit("   ", ""))
        // Nine characters is one short of the minimum of 10 that the message is formatted with.
        // The 501 on the next line is one over the maximum of 500.
        assertEquals(help.getString(R.string.stringId2131821237, 10), submit("a".repeat(9), ""))
        assertEquals(help.getString(R.string.stringId2131821492, 500), submit("a".repeat(501), ""))
        assertEquals(help.getString(R.string.stringId2131821510), submit(text, ""))
        // Choosing a type moves the failure on to the next rule.
        binding.typeOther.performClick()
        assertTrue(binding.typeOther.isSelected)
        assertEquals(help.getString(R.string.stringId2131820933), submit(text, ""))
        assertEquals(help.getString(R.string.stringId2131820826), submit(text, "12345678901"))

        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetworkInfo
        // With no active network, the submission stops before sending and the page stays open.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(help.getString(R.string.stringId2131821547), submit(text, "13912345678"))
        assertFalse(help.isFinishing)
        // Restores the network that was active before.
        shadowOf(cm).setActiveNetworkInfo(network)
        // 500 characters, exactly at the limit, pass every rule, and a successful send closes the
        // page.
        assertEquals(help.getString(R.string.stringId2131821550), submit("a".repeat(500), "13912345678"))
        assertTrue(help.isFinishing)
    }
}
