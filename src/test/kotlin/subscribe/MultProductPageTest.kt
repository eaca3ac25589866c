/*
 * Walks the multi-product VIP page (MultProductFragment) the way a user reaches it, from home
 * through the Mine screen, and checks its product list, channels, banners, agreement links,
 * purchases and close countdown. open sets the skus on sale and navigates to the page. It then
 * gives the page a pay source and a SubCallback that logs "paid <source> <sku id>" or "failed
 * <source> <code>" into events, which each test compares whole. The network is forced on before
 * every test and put back afterwards to its state when the test instance was made.
 */
package subscribe

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.agreement.AgreementDialog
import app.product.MultProductFragment
import app.profile.MineActivity
import app.profile.ProfileTestBase
import app.profile.ProfileTestBase.follow
import app.profile.ProfileTestBase.idle
import app.profile.ProfileTestBase.tap
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import vip.VipActivity
import java.util.concurrent.TimeUnit

/** The multi-product page: shown when several products are on sale. */
@RunWith(RobolectricTestRunner::class)
class MultProductPageTest {
    /**
     * Filled only by the SubCallback set in open; JUnit makes a new instance per test, so each
     * test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    /**
     * Read when the test instance is built, before fresh switches the network on.
     */
    private val wasOnline = SubscribeTestBase.wasOnline()

    @Before
    fun fresh() {
        ProfileTestBase.reset()
        ShadowDialog.reset()
        SubscribeTestBase.network(true)
    }

    @After
    fun restore() = SubscribeTestBase.restoreNetwork(wasOnline)

    /** From the app's start: home, the Mine button, the Mine screen's VIP entry. */
    private fun open(vararg skus: Sku): Pair<VipActivity, MultProductFragment> {
        SubscribeTestBase.start(*skus)
        val home = org.robolectric.Robolectric.buildActivity(home.MainActivity::class.java).setup().get()
        val text = home.supportFragmentManager.fragments.single { !it.isHidden } as app.edit.TranslationFragment
        tap(text.binding!!.mineButton)
        val mine = follow(MineActivity::class.java).get()
        tap(mine.binding!!.productEntry!!)
        val vip = follow(VipActivity::class.java).get()
        idle()
        val page = vip.supportFragmentManager.fragments.filterIsInstance<MultProductFragment>().single()
        // Set after the page is found; this is the source the callbacks report, as in "paid mine
        // vip_forever".
        page.paySource = "mine"
        page.subCallback = object : MultProductFragment.SubCallback {
            override fun paySuccess(paySource: String, product: ProductEntity) {
                events += "paid $paySource ${product.sku.id}"
            }

            override fun payFailed(paySource: String, product: ProductEntity?, code: Int, msg: String) {
                events += "failed $paySource $code"
            }
        }
        // Lays out the list so view holders exist; findViewHolderForAdapterPosition returns null
        // for views not laid out.
        ProfileTestBase.layOut(page.binding.recyclerView)
        return vip to page
    }

    /**
     * Channel labels in the group's child order.
     */
    private fun channels(page: MultProductFragment) = page.binding.channelGroup.let { g ->
        (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun vipEntryListsTheProductsAndAnUntickedAgreementAsksBeforeTheUnpaidPurchase() {
        val (activity, page) = open(SubscribeTestBase.forever, SubscribeTestBase.year, SubscribeTestBase.yearWx)
        // Three skus give two listed products, and the annual one carries two channels.
        assertEquals(listOf("Lifetime VIP", "Annual VIP"), page.adapter.products.map { it.sku.name })
        // The sku marked default is selected, with its channels.
        assertEquals("Annual VIP", page.viewModel.selectedProduct()!!.sku.name)
        assertTrue(page.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        assertEquals(listOf("Alipay", "WeChat Pay"), channels(page))
        page.binding.channelGroup.check(1)

        // The agreement box is unticked, so the tap opens AgreementDialog; agreeing ticks it and
        // goes on to pay.
        tap(page.binding.payButton)
        val dialog = ShadowDialog.getLatestDialog() as AgreementDialog
        dialog.binding.agreeButton.performClick()
        idle()
        assertTrue(page.binding.agreementCheck.isChecked)
        // No paid answer was queued, so the pay comes back cancelled and is reported as failure
        // code -2.
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("failed mine -2"), events)
        assertFalse(PaySdk.user.isVip)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun bannersGiveThePageItsTitleAndDescription() {
        val (_, page) = open(SubscribeTestBase.year, SubscribeTestBase.forever)
        assertEquals(3, page.binding.indicator.childCount)
        assertEquals("Photo translation", page.binding.titleText.text.toString())
        assertEquals("Point the camera at a text and read it in your language", page.binding.descText.text.toString())
        // Moving the pager and idling the looper swaps title and description to the second
        // banner's texts.
        page.binding.bannerPager.currentItem = 1
        idle()
        assertEquals("Document translation", page.binding.titleText.text.toString())
        assertEquals("Translate whole PDF and Word documents", page.binding.descText.text.toString())
    }

    @Test
    fun agreementLineLinksBothAgreements() {
        val (_, page) = open(SubscribeTestBase.year, SubscribeTestBase.forever)
        val line = page.binding.agreementText
        assertEquals("I have read and agree to the \u300aVIP Service Agreement\u300b\u300aAuto-Renewal Agreement\u300b", line.text.toString())
        // Spans are sorted by start so the clicks follow reading order; each click's title and url
        // extras are read from the next started intent.
        val pages = (line.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).sortedBy { t.getSpanStart(it) } }.map {
            it.onClick(line)
            ProfileTestBase.nextStarted()!!.let { i -> i.getStringExtra("title") to i.getStringExtra("url") }
        }
        assertEquals(listOf("VIP Service Agreement" to "file:///android_asset/agreement/vip_service.html",
            "Auto-Renewal Agreement" to "file:///android_asset/agreement/renewal.html"), pages)
    }

    @Test
    fun choosingAnotherProductAndPayingRefreshesTheUserShowsSuccessAndCloses() {
        val (activity, page) = open(SubscribeTestBase.year, SubscribeTestBase.yearWx, SubscribeTestBase.forever)
        // Position 1 is the lifetime product here because year was passed first; the channel list
        // follows the selection.
        page.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Lifetime VIP", page.viewModel.selectedProduct()!!.sku.name)
        assertEquals(listOf("Alipay"), channels(page))
        // A one-off product needs no agreement tick.
        PaySdk.answerNextPayPaid()
        tap(page.binding.payButton)
        idle()
        assertTrue(UserManager.isForeverVip())
        assertEquals("Payment successful, you are now a VIP", ShadowToast.getTextOfLatestToast())
        // The success dialog is a fragment, and its confirm handler, called statically with no
        // view, closes the page.
        val success = activity.supportFragmentManager.fragments.filterIsInstance<ForeverVipBuySuccessDialog>().single()
        ForeverVipBuySuccessDialog.onConfirmClick(success, null)
        assertTrue(activity.isFinishing)
        // Only the success is reported, with the forever sku's id.
        assertEquals(listOf("paid mine vip_forever"), events)
    }

    @Test
    fun offlineClicksOnlyWarnEndedOffersAreDroppedAndCloseShowsAfterTheCountdown() {
        // A third sku, named Offer, which the page is expected to leave out.
        val offer = Sku("o", "Offer", 2, 0, 600, days = 30, extra = "{\"interval\":2}")
        SubscribeTestBase.start()
        // A start time three hours before now is saved under this key before the page opens; the
        // page then lists only the annual and lifetime products.
        ProductDownTimeManager.saveStartTime("Offer62", System.currentTimeMillis() - 3 * 3600000L)
        val (activity, page) = open(SubscribeTestBase.year, SubscribeTestBase.forever, offer)
        assertEquals(listOf("Annual VIP", "Lifetime VIP"), page.adapter.products.map { it.sku.name })

        // Offline, a pay tap shows only the network toast, the user stays non-VIP and no event is
        // logged.
        SubscribeTestBase.network(false)
        PaySdk.answerNextPayPaid()
        tap(page.binding.payButton)
        idle()
        assertEquals("Network unavailable, please check your connection", ShadowToast.getTextOfLatestToast())
        assertFalse(PaySdk.user.isVip)

        // The close button shows once the 3-second countdown is over; closing cancels.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(page.countdownFinished)
        assertEquals(View.VISIBLE, page.binding.closeButton.visibility)
        page.binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
        // The single event comes from the close, code 4000; the offline tap logged none.
        assertEquals(listOf("failed mine 4000"), events)
    }
}
