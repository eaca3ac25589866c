/*
 * Each test starts from a new install: it clears AppConfigPrefs and ShadowDialog, then starts
 * MainActivity with the launcher intent and reads the agreement as the latest dialog. Agreeing or
 * disagreeing is read back through AppSettings.isAgreed(). A second start() in the same test then
 * shows whether the choice lasts, by whether a dialog appears again. The link test checks that
 * both clickable spans start BrowserLauncher with their page in the "url" extra.
 */
package app.dialog3

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.text.Spanned
import android.text.style.ClickableSpan
import app.edit.TranslationFragment
import app.profile.BrowserLauncher
import com.evtalix.translator.R
import data.AppSettings
import home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import app.prefs.AppConfigPrefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The first-launch user agreement that the app's start shows until the user agrees. */
@RunWith(RobolectricTestRunner::class)
class StartAgreementTest {
    @Before
    fun firstStart() {
        // A new install: nothing agreed yet (the preferences outlive a test).
        AppConfigPrefs.getInstance().prefs.edit().clear().commit()
        // Without this reset, getLatestDialog() could return a dialog from an earlier test, and
        // the null check after a second start would fail.
        ShadowDialog.reset()
    }

    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Uses the package's launcher intent, as a real start would; the !! throws if the package
        // declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * The cast fails if no dialog was shown or if the latest dialog is of another type.
     */
    private fun shownAgreement() = ShadowDialog.getLatestDialog() as UserAgreementDialog

    @Test
    fun agreeingIsRecordedAndTheNextStartDoesNotAsk() {
        val home = start()
        val dialog = shownAgreement()
        assertTrue(dialog.isShowing)
        // The agree button shows its word, and agreeing goes on to the home screen's text page.
        val agree = dialog.findViewById<TextView>(R.id.agreement_agree_button)!!
        assertTrue(agree.isShown)
        assertEquals(home.getString(R.string.agreement_agree), agree.text.toString())
        agree.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(AppSettings.isAgreed())
        assertFalse(home.isFinishing)
        // single() fails unless exactly one fragment is not hidden, and that fragment must be a
        // visible TranslationFragment.
        assertTrue(home.supportFragmentManager.fragments.single { !it.isHidden }.let { it is TranslationFragment && it.isVisible })

        // The dialog record is cleared before the second start, so a null below means that start
        // showed no dialog at all.
        ShadowDialog.reset()
        start()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun disagreeingClosesTheAppAndAsksAgainNextTime() {
        val home = start()
        shownAgreement().findViewById<View>(R.id.agreement_disagree_button)!!.performClick()
        // Disagreeing finishes the activity, and AppSettings still reports false.
        assertTrue(home.isFinishing)
        assertFalse(AppSettings.isAgreed())

        ShadowDialog.reset()
        start()
        assertTrue(shownAgreement().isShowing)
    }

    @Test
    fun bothLinksOpenTheirPage() {
        val home = start()
        val text = shownAgreement().findViewById<TextView>(R.id.content)!!.text as Spanned
        // Takes every ClickableSpan over the whole text; there must be exactly two.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        val expected = listOf(R.string.stringId2131821555, R.string.stringId2131820666)
        // Sorting by span start pairs the first link in the text with expected[0] and the second
        // with expected[1].
        links.sortedBy { text.getSpanStart(it) }.forEachIndexed { i, link ->
            link.onClick(home.window.decorView)
            // Each onClick starts one activity; nextStartedActivity removes it from the
            // application's queue, so each pass reads its own link's intent.
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(BrowserLauncher::class.java.name, opened.component!!.className)
            assertEquals(home.getString(expected[i]), opened.getStringExtra("url"))
        }
    }
}
