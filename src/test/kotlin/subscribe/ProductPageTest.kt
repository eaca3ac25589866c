/*
 * Checks the single-product VIP page (SingleProductFragment inside VipActivity) against a shop
 * seeded by SubscribeTestBase.start: what it shows, its links, loading offline, purchases, the
 * agreement prompt, the retention dialog on leaving and the renewal notice. Products load
 * asynchronously, so open and the offline test poll with waitFor until the page holds a product or
 * an error dialog shows. Purchases go through PaySdk and come back cancelled unless
 * answerNextPayPaid was called first. Their result is delivered on the main looper, which each
 * test idles before reading toasts, VIP state or dialogs.
 */
package subscribe

import android.view.View
import android.widget.TextView
import app.dialog.NetErrorDialog
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.module.web.WebClientActivity
import com.tools.pay.PaySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import product.SingleProductFragment
import subscribe.dialog.RenewalNoticeDialog
import testing.waitFor
import vip.VipActivity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.RadioGroup

@RunWith(RobolectricTestRunner::class)
class ProductPageTest {

    /**
     * Needs SubscribeTestBase.start to have run first, since the page loads the skus it set.
     */
    private fun open(): Pair<VipActivity, SingleProductFragment> {
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SingleProductFragment>().single()
        // The page loads on the IO dispatcher and answers on the main looper.
        waitFor { page.productEntity != null }
        return activity to page
    }

    @Test
    fun productPageShowsTheSkuProductWithItsChannels() {
        SubscribeTestBase.start(SubscribeTestBase.year, SubscribeTestBase.yearWx)
        val (_, page) = open()
        val binding = page.binding!!
        assertEquals("Annual VIP", binding.titleView.text.toString())
        assertEquals("199", binding.priceView.text.toString())
        val channels = (0 until binding.channelGroup.childCount).map { (binding.channelGroup.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Alipay", "WeChat Pay"), channels)
        // The first channel, index 0, is chosen by default.
        assertEquals(0, page.payChannel)
    }

    @Test
    fun agreementLinkOpensTheServicePageAndTheCloseIconClosesThePage() {
        SubscribeTestBase.start(SubscribeTestBase.year)
        val (activity, page) = open()
        val line = page.binding!!.agreementText
        assertEquals("I have read and agree to the \u300aVIP Service Agreement\u300b", line.text.toString())
        (line.text as Spanned).getSpans(0, line.text.length, ClickableSpan::class.java).single().onClick(line)
        // Clicking the line's single clickable span started WebClientActivity with the service
        // page's url.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebClientActivity::class.java.name, intent.component!!.className)
        assertEquals("file:///android_asset/agreement/vip_service.html", intent.getStringExtra("url"))

        page.binding!!.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineLoadShowsTheNetErrorDialogAndItsRetryLoadsTheProduct() {
        SubscribeTestBase.start(SubscribeTestBase.year)
        // Saved so the end of the test can put the network state back.
        val online = SubscribeTestBase.wasOnline()
        SubscribeTestBase.network(false)
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SingleProductFragment>().single()
        // Offline, the load ends in NetErrorDialog; waitFor polls because the load runs off the
        // main thread.
        waitFor { ShadowDialog.getLatestDialog() is NetErrorDialog }
        val dialog = ShadowDialog.getLatestDialog() as NetErrorDialog
        assertTrue(dialog.isShowing)
        // The failed load leaves no loading dialog showing and no product set.
        assertFalse(page.loadingDialog.value.isShowing)
        assertNull(page.productEntity)

        SubscribeTestBase.network(true)
        // Retry reloads once the network is back, and the loading dialog is gone again afterwards.
        dialog.findViewById<View>(R.id.net_error_tv_retry)!!.performClick()
        waitFor { page.productEntity != null }
        assertEquals("Annual VIP", page.binding!!.titleView.text.toString())
        assertFalse(page.loadingDialog.value.isShowing)
        SubscribeTestBase.restoreNetwork(online)
    }

    @Test
    fun unpaidPurchaseShowsTheCancelAndLeavesTheUserNotVip() {
        SubscribeTestBase.start(SubscribeTestBase.year)
        val (activity, page) = open()
        // No paid answer is queued, so the pay is cancelled, the toast says so and the page stays
        // open.
        page.startPay()
        ShadowLooper.idleMainLooper()
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast())
        assertFalse(PaySdk.user.isVip)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun paidPurchaseRefreshesTheUserShowsSuccessAndCloses() {
        SubscribeTestBase.start(SubscribeTestBase.year)
        val (activity, page) = open()
        (page.binding!!.channelGroup as RadioGroup).check(0)
        // The first channel was checked just above; the next pay is answered as paid.
        PaySdk.answerNextPayPaid()
        page.startPay()
        ShadowLooper.idleMainLooper()
        assertTrue(UserManager.isVip())
        assertEquals("Payment successful, you are now a VIP", ShadowToast.getTextOfLatestToast())
        // An auto-renewing sku gets AutoRenewalVipBuySuccessDialog, and its confirm, called with
        // no view, finishes the page.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AutoRenewalVipBuySuccessDialog>().single()
        AutoRenewalVipBuySuccessDialog.onConfirmClick(dialog, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lifetimeSkuGetsTheLifetimeSuccessDialog() {
        SubscribeTestBase.start(SubscribeTestBase.forever)
        val (activity, page) = open()
        PaySdk.answerNextPayPaid()
        page.startPay()
        ShadowLooper.idleMainLooper()
        assertTrue(UserManager.isForeverVip())
        // The lifetime sku gets the other success dialog, added exactly once.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<ForeverVipBuySuccessDialog>().size)
    }

    @Test
    fun untickedAgreementAsksFirstAndAgreeingTicksAndPays() {
        SubscribeTestBase.start(SubscribeTestBase.year)
        val (_, page) = open()
        assertFalse(page.binding!!.agreeView.isSelected)
        // Shows the agreement prompt as an AgreementView dialog, read once the looper is idle.
        page.onAgreementUnchecked()
        ShadowLooper.idleMainLooper()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as agreement.AgreementView
        val text = dialog.binding.messageView.text as Spanned
        assertEquals(2, text.getSpans(0, text.length, ClickableSpan::class.java).size)
        // The prompt's message starts with the price, "199 yuan per year", and carries two links.
        assertTrue(text.toString().startsWith("199 yuan per year"))
        dialog.binding.agreeButton.performClick()
        ShadowLooper.idleMainLooper()
        // Agreeing ticks the box and goes on to pay, which is cancelled because no paid answer was
        // queued.
        assertTrue(page.binding!!.agreeView.isSelected)
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingShowsTheRetentionDialogOnceAndItsLinkOpensTheWebPage() {
        SubscribeTestBase.start(SubscribeTestBase.year)
        val (activity, _) = open()
        // Back from a non-VIP user is intercepted: the page stays open and VipExitDetainmentDialog
        // shows the product.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<VipExitDetainmentDialog>().single()
        assertEquals("Annual VIP", dialog.binding.titleView.text.toString())
        val text = dialog.binding.agreementView.text as Spanned
        // The dialog's single link opens WebClientActivity with the agreement's title and url.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(dialog.binding.agreementView)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebClientActivity::class.java.name, intent.component!!.className)
        assertEquals("VIP Service Agreement", intent.getStringExtra("title"))
        assertEquals("file:///android_asset/agreement/vip_service.html", intent.getStringExtra("url"))

        // Closing the retention dialog is what finishes the page.
        dialog.binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun retentionDialogPayNowPaysWithTheBoxTicked() {
        SubscribeTestBase.start(SubscribeTestBase.year)
        val (activity, _) = open()
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<VipExitDetainmentDialog>().single()
        // The box is ticked so that confirm pays straight away.
        dialog.binding.agreeCheckBox.isChecked = true
        // First confirm has no paid answer queued: cancelled, still not VIP, and the dialog stays
        // for a second try.
        dialog.binding.confirmButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isVip())

        PaySdk.answerNextPayPaid()
        dialog.binding.confirmButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Payment successful, you are now a VIP", ShadowToast.getTextOfLatestToast())
        assertTrue(UserManager.isVip())
        // After the paid confirm the dialog is no longer added to its fragment manager.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun renewalNoticeShowsThePriceAndLinksBothAgreements() {
        SubscribeTestBase.start(SubscribeTestBase.year)
        val (activity, page) = open()
        var confirmed = false
        // Built directly from the loaded product; the callback records the confirm.
        val dialog = RenewalNoticeDialog(activity, page.productEntity!!).apply { callback = { confirmed = true } }
        dialog.show()
        val notice = dialog.findViewById<TextView>(R.id.sub_renewal_notice)!!
        // Here the price has two decimals, 199.00, unlike the agreement prompt's 199.
        assertTrue(notice.text.startsWith("199.00 yuan per year"))
        // Links in reading order; each click's url is read from the next started intent.
        val urls = (notice.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).sortedBy { t.getSpanStart(it) } }.map {
            it.onClick(notice)
            shadowOf(activity).nextStartedActivity.getStringExtra("url")
        }
        assertEquals(listOf("file:///android_asset/agreement/vip_service.html", "file:///android_asset/agreement/renewal.html"), urls)
        dialog.findViewById<View>(R.id.sub_confirm)!!.performClick()
        assertTrue(confirmed)
        // Confirm runs the callback and dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aVipLeavesWithoutTheRetentionDialog() {
        SubscribeTestBase.start(SubscribeTestBase.year)
        val (activity, _) = open()
        PaySdk.answerNextPayPaid()
        // Paid first, so the user is a VIP before leaving.
        activity.supportFragmentManager.fragments.filterIsInstance<SingleProductFragment>().single().startPay()
        ShadowLooper.idleMainLooper()
        activity.onBackPressedDispatcher.onBackPressed()
        // A VIP's back press finishes at once, and no fragment tagged vip_exit was added.
        assertTrue(activity.isFinishing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("vip_exit"))
    }
}
