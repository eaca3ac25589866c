/*
 * Tests two separate things. The first is WebClientActivity's title and progress bar, driven by
 * calling its WebChromeClient directly. The second is SkuDataHolder.createProductList: skus that
 * differ only by pay channel merge into one product, only the first default selection is kept,
 * channels outside a given PayChanelConfig are filtered out, and a limited offer is dropped once
 * its countdown, tracked by ProductDownTimeManager, has ended. Each test calls
 * SubscribeTestBase.start without skus so that the module has its application.
 */
package subscribe

import android.content.Intent
import android.view.View
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.module.web.WebClientActivity
import com.tools.pay.entity.Sku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebAndSkuRulesTest {

    @Test
    fun webPageShowsItsTitleAndProgressThenThePageTitle() {
        val app = SubscribeTestBase.start()
        val intent = Intent(app, WebClientActivity::class.java)
            .putExtra("url", "file:///android_asset/agreement/renewal.html")
            .putExtra("title", "Auto-Renewal Agreement")
        val activity = Robolectric.buildActivity(WebClientActivity::class.java, intent).setup().get()
        val binding = activity.viewBinding
        assertEquals("Auto-Renewal Agreement", binding.titleView.text.toString())
        // The shadow WebView records the URL the activity loaded from its "url" extra.
        assertEquals("file:///android_asset/agreement/renewal.html", shadowOf(binding.webView).lastLoadedUrl)
        val chrome = shadowOf(binding.webView).webChromeClient
        chrome.onProgressChanged(binding.webView, 40)
        // Idling the main looper lets the progress update apply before the bar is read.
        ShadowLooper.idleMainLooper()
        assertEquals(40, binding.progressBar.progress)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        chrome.onProgressChanged(binding.webView, 100)
        // At 100 the bar is not hidden at once. Moving the looper clock two seconds forward lets
        // the delayed hide run.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.GONE, binding.progressBar.visibility)
        chrome.onReceivedTitle(binding.webView, "renewal")
        // The page's own title replaces the one taken from the intent extra.
        assertEquals("renewal", binding.titleView.text.toString())
    }

    private val month = Sku("m", "Monthly", 1, 0, 2500, days = 30, defaultSelected = true)
    /**
     * month and week both ask to be default selected, and monthWx is the monthly product on
     * channel 1.
     */
    private val monthWx = month.copy(payChannel = 1)
    private val week = Sku("w", "Weekly", 1, 0, 900, days = 7, defaultSelected = true)
    private val offer = Sku("o", "Offer", 2, 0, 600, days = 30, extra = "{\"interval\":2}")

    @Test
    fun sameProductOnTwoChannelsIsOneProductAndOnlyTheFirstDefaultStays() {
        SubscribeTestBase.start()
        // false and null select the normal list with no channel config, which the limited-offer
        // test contrasts with true.
        val list = SkuDataHolder.createProductList(listOf(month, monthWx, week), false, null)
        assertEquals(listOf("Monthly", "Weekly"), list.map { it.sku.name })
        // The merged monthly product lists both channels in input order: 0 from month and 1 from
        // monthWx.
        assertEquals(listOf(0, 1), list[0].payChannels)
        // Asking for channel 1 gives the sku for that channel, i.e. monthWx.
        assertEquals(1, list[0].createRealPayProductEntity(1).sku.payChannel)
        // The default flag is kept only for the first product that asked for it, so week loses its
        // flag.
        assertEquals(listOf(true, false), list.map { it.isDefaultSelected })
    }

    @Test
    fun unsupportedChannelsAreNotSold() {
        SubscribeTestBase.start()
        // The config allows only channel 1, so month's channel 0 is removed and the product
        // survives with just monthWx.
        val list = SkuDataHolder.createProductList(listOf(month, monthWx), false, PayChanelConfig(mutableListOf(1)))
        assertEquals(listOf(listOf(1)), list.map { it.payChannels })
    }

    @Test
    fun limitedOfferIsDroppedOnceItsCountdownEndedAndIncludeAllRestartsIt() {
        SubscribeTestBase.start()
        // The first load starts the countdown and keeps the offer.
        assertEquals(1, SkuDataHolder.createProductList(listOf(offer), false, null).size)
        // This is the countdown key for the offer, shown to be in use because the first load gave
        // it a start time.
        val tag = "Offer6" + "2"
        assertTrue(ProductDownTimeManager.getStartTime(tag) > 0)
        ProductDownTimeManager.resetStartTime(tag)
        // The start is cleared and then saved three hours back (3 × 3,600,000 ms), which is past
        // the offer's interval of 2 given in its extra.
        ProductDownTimeManager.saveStartTime(tag, System.currentTimeMillis() - 3 * 3600000L)
        assertTrue(ProductDownTimeManager.isTimeEnd(tag, 2))
        assertTrue(SkuDataHolder.createProductList(listOf(offer), false, null).isEmpty())
        // includeAll keeps it and forgets the old start.
        assertEquals(1, SkuDataHolder.createProductList(listOf(offer), true, null).size)
        assertFalse(ProductDownTimeManager.isTimeEnd(tag, 2))
    }
}
