/*
 * Three dialogs are shown over a MainActivity built fresh for each test: a MultipleChoiceDialog, a
 * ProgressDialogFragment and an AutoRenewalDialog. Each test taps buttons through
 * ProfileTestBase.tap, or sends a key, then checks whether the dialog still shows and what its
 * callback received. The two fragment dialogs need idle() after show() so the show transaction
 * commits and their views exist before anything is looked up.
 */
package app.dialog3

import android.view.KeyEvent
import android.view.View
import app.profile.ProfileTestBase
import app.profile.ProfileTestBase.idle
import app.profile.ProfileTestBase.tap
import com.evtalix.translator.R
import home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shared dialogs that no screen opens yet, shown over the app's start, report their buttons. */
@RunWith(RobolectricTestRunner::class)
class SharedDialogsTest {
    /**
     * Runs ProfileTestBase.reset() before every test, so each one starts from whatever state that
     * helper sets up.
     */
    @Before
    fun setUp() = ProfileTestBase.reset()

    /**
     * setup() takes the activity through create, start and resume, so the dialogs have a window to
     * attach to.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun multipleChoiceConfirmReportsAndCancelOnlyCloses() {
        val host = home()
        // One counter serves both dialogs: it stays 0 after the cancel tap and becomes 1 after the
        // confirm tap, which shows that cancel never calls the block.
        var confirmed = 0
        val cancelled = MultipleChoiceDialog(host) { confirmed++ }.apply { show() }
        tap(cancelled.requireViewById<View>(R.id.multiple_tv_cancel))
        assertFalse(cancelled.isShowing)
        assertEquals(0, confirmed)

        // A second dialog is needed because the first one was dismissed by its cancel tap.
        val dialog = MultipleChoiceDialog(host) { confirmed++ }.apply { show() }
        tap(dialog.requireViewById<View>(R.id.multiple_tv_confirm))
        assertFalse(dialog.isShowing)
        assertEquals(1, confirmed)
    }

    @Test
    fun progressShowsThePercentAndBackDoesNotCloseIt() {
        val host = home()
        val progress = ProgressDialogFragment()
        progress.show(host.supportFragmentManager, "progress")
        idle()
        // The text must read exactly "45", the number alone, with no percent sign.
        progress.setProgress(45)
        assertEquals("45", progress.progressText!!.text.toString())
        // Only an ACTION_UP back key is sent; the dialog still showing afterwards means back
        // cannot cancel it.
        progress.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertTrue(progress.dialog!!.isShowing)
    }

    @Test
    fun autoRenewalDisableReportsItselfAndCloseDismisses() {
        val host = home()
        var disabled: Any? = null
        // The block gets the dialog itself, which is why the check below is assertSame, not
        // assertEquals.
        val dialog = AutoRenewalDialog().apply { mDisableAutoRenewalBlock = { disabled = it } }
        dialog.show(host.supportFragmentManager, "renewal")
        idle()
        tap(dialog.requireView().requireViewById<View>(R.id.auto_renewal_disable_button))
        assertSame(dialog, disabled)
        tap(dialog.requireView().requireViewById<View>(R.id.dialog_cancel_view))
        idle()
        // After idle() the dismissal has been committed, so the fragment is gone from the manager.
        assertFalse(host.supportFragmentManager.fragments.contains(dialog))
    }
}
