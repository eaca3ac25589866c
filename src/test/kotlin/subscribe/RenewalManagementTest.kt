/*
 * Exercises the renewal manager screen under Robolectric, starting each test from a logged-in user
 * who has just paid for the annual subscription through PaySdk, so the renewal page has a live
 * auto-renewing subscription to show. Helpers build the activity and idle until pending work is
 * done, then find each fragment by its tag. The records fragment only exists after its tab is
 * clicked. Offline mode swaps the shadow ConnectivityManager's active network info for null, and a
 * lazy property keeps the original so it can be put back.
 */
package subscribe

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.profile.ProfileTestBase
import app.renewal.dialog.CancelRenewalDialog
import app.renewal.fragment.OpenRecordFragment
import app.renewal.fragment.RenewalFragment
import com.base.subscribe.R
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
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
import subscribe.ui.DateFormatUtils

/** Renewal management: the auto-renewal page with its cancel, and the purchase records. */
@RunWith(RobolectricTestRunner::class)
class RenewalManagementTest {
    @Before
    fun renewingMember() {
        // Resets happen in this order: profile state, then a fresh pay server that sells only the
        // annual sku, then the dialog history, so getLatestDialog only sees dialogs opened by this
        // test.
        ProfileTestBase.reset()
        SubscribeTestBase.start(SubscribeTestBase.year)
        ShadowDialog.reset()
        ProfileTestBase.logIn(User("u1", "abcdefgh", nickName = "Alice"))
        // The next pay call is answered as paid, so the purchase below leaves an active renewal,
        // which the second test reads as renewalStatus 1.
        PaySdk.answerNextPayPaid()
        PaySdk.pay(Robolectric.buildActivity(Activity::class.java).setup().get(), SubscribeTestBase.year, {}, { _, _, _ -> })
        // Idling lets the payment result reach PaySdk.subscribeInfo and PaySdk.records before any
        // test opens the page.
        ProfileTestBase.idle()
    }

    private fun manager(): RenewalManagerActivity {
        val activity = Robolectric.buildActivity(RenewalManagerActivity::class.java).setup().get()
        // Idling after setup lets the subscription load finish, so the binding's views are filled
        // before the test reads them.
        ProfileTestBase.idle()
        return activity
    }

    private fun renewal(activity: RenewalManagerActivity) =
        activity.supportFragmentManager.findFragmentByTag(RenewalManagerActivity.TAG_RENEWAL) as RenewalFragment

    private fun records(activity: RenewalManagerActivity): OpenRecordFragment {
        // The record fragment is added in response to the tab click, so without this click the tag
        // lookup gives null and the cast below throws.
        activity.recordTab.performClick()
        ProfileTestBase.idle()
        return activity.supportFragmentManager.findFragmentByTag(RenewalManagerActivity.TAG_RECORD) as OpenRecordFragment
    }

    private val cm get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    /**
     * This value is taken on first access and then kept, so it must be read while the device is
     * still online.
     */
    private val network by lazy { cm.activeNetworkInfo }

    private fun offline(off: Boolean) {
        // Reading the lazy value here captures the real network info before it is nulled; if the
        // first read came after going offline, the value would be null and offline(false) could
        // never restore the connection.
        network
        shadowOf(cm).setActiveNetworkInfo(if (off) null else network)
    }

    private fun cancelButton(dialog: CancelRenewalDialog) = dialog.findViewById<View>(R.id.renewal_cancel)!!

    @Test
    fun renewalPageShowsTheSubscriptionAndCancellingClosesIt() {
        val page = renewal(manager())
        val binding = page.binding!!
        // The annual sku's subscribePrice of 19900 is shown as 199.
        assertEquals("199", binding.priceView.text.toString())
        val next = PaySdk.subscribeInfo!!.nextTime!!.toLong()
        // The expected text is built with the same formatter and pattern from the subscription's
        // own nextTime, so the check does not depend on the test's clock or time zone.
        assertEquals(DateFormatUtils.formatDate(next, "yyyy.MM.dd HH:mm"), binding.nextTimeView.text.toString())
        assertEquals("Alipay", binding.payWayView.text.toString())
        assertEquals("Cancel auto-renewal", binding.renewalButton.text.toString())

        binding.renewalButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CancelRenewalDialog
        cancelButton(dialog).performClick()
        ProfileTestBase.idle()
        assertFalse(dialog.isShowing)
        // Confirming the cancel drops renewalStatus from 1 to 0 and relabels the button.
        assertEquals(0, PaySdk.subscribeInfo!!.renewalStatus)
        assertEquals("Closed", binding.renewalButton.text.toString())

        // Once closed, the button asks nothing more.
        ShadowDialog.reset()
        // After the dialog history is cleared, a null latest dialog proves that this click opened
        // nothing.
        binding.renewalButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }

    @Test
    fun keepingTheRenewalOrFailingToLoadItCancelsNothing() {
        val page = renewal(manager())
        page.binding!!.renewalButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CancelRenewalDialog
        // R.id.cancel is the dialog's keep choice, distinct from R.id.renewal_cancel, which
        // confirms the cancellation.
        dialog.findViewById<View>(R.id.cancel)!!.performClick()
        ProfileTestBase.idle()
        assertFalse(dialog.isShowing)
        assertEquals(1, PaySdk.subscribeInfo!!.renewalStatus)

        // Offline the subscription cannot load: nothing is shown to cancel.
        offline(true)
        // A second manager activity is started while offline, so its subscription load fails and
        // the price stays empty.
        val empty = renewal(manager()).binding!!
        assertEquals("", empty.priceView.text.toString())
        empty.renewalButton.performClick()
        // The history was not reset, so if the latest dialog is still the earlier one, this click
        // opened no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        offline(false)
    }

    @Test
    fun recordsListThePurchasesAndRetryAfterANetworkError() {
        // The device goes offline before the activity starts, so the first records load fails and
        // the list stays hidden.
        offline(true)
        val activity = manager()
        val page = records(activity)
        val list = page.binding!!.recyclerView
        assertEquals(View.GONE, list.visibility)
        offline(false)
        ((page.binding!!.headerBinding.textView) as View).performClick()
        ProfileTestBase.idle()
        assertEquals(View.VISIBLE, list.visibility)
        // Laying out the list gives it a size so that rows are bound; without that,
        // findViewHolderForAdapterPosition returns null.
        ProfileTestBase.layOut(list)
        // There is one row, for the single purchase made in the @Before method.
        assertEquals(1, list.adapter!!.itemCount)
        val record = PaySdk.records.single()
        val row = list.findViewHolderForAdapterPosition(0) as subscribe.ui.OpenRecordViewHolder
        assertEquals("Translator", row.binding.appNameView.text.toString())
        assertEquals("Alipay", row.binding.channelView.text.toString())
        assertEquals(record.transactionId, row.binding.transactionIdView.text.toString())
        assertEquals(record.payTimeStr, row.binding.payTimeView.text.toString())
    }
}
