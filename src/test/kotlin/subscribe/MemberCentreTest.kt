/*
 * Checks the VIP page's member header (SubFeatureFragment) for visitors, logged-in users and VIP
 * levels, and checks that its manage button opens RenewalManagerActivity. Purchases go through
 * PaySdk with the next answer set to paid, and ProfileTestBase.idle runs the queued main-thread
 * work after each pay and page start. Each test begins from reset profile state, a shop with the
 * annual and lifetime skus, and no recorded dialogs.
 */
package subscribe

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.profile.MineActivity
import app.profile.ProfileTestBase
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import subscribe.ui.DateFormatUtils
import vip.VipActivity

/** The member centre header on the VIP page, and the renewal management with its purchase records. */
@RunWith(RobolectricTestRunner::class)
class MemberCentreTest {
    /**
     * The user the tests log in; copy(nickName = null) gives the no-nickname case.
     */
    private val member = User("u1", "abcdefgh", nickName = "Alice")

    @Before
    fun fresh() {
        ProfileTestBase.reset()
        SubscribeTestBase.start(SubscribeTestBase.year, SubscribeTestBase.forever)
        ShadowDialog.reset()
    }

    /** A purchase made earlier: sku paid at the pay server. */
    private fun bought(sku: com.tools.pay.entity.Sku) {
        // Without this the next pay is answered as not paid and the user stays non-VIP.
        PaySdk.answerNextPayPaid()
        // A bare activity is enough to pay; both callbacks ignore the result, which the tests read
        // from PaySdk.user.
        PaySdk.pay(Robolectric.buildActivity(Activity::class.java).setup().get(), sku, {}, { _, _, _ -> })
        ProfileTestBase.idle()
    }

    private fun header(): SubFeatureFragment {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        ProfileTestBase.idle()
        // A fresh VipActivity on each call, so the header reflects the user at that moment;
        // exactly one header fragment is expected.
        return vip.supportFragmentManager.fragments.filterIsInstance<SubFeatureFragment>().single()
    }

    private fun text(view: TextView) = view.text.toString()

    @Test
    fun mineVipEntryShowsTheHeaderWhoseManageButtonOpensRenewalManagement() {
        ProfileTestBase.logIn(member)
        bought(SubscribeTestBase.year)
        val home = Robolectric.buildActivity(home.MainActivity::class.java).setup().get()
        // The visible home page is the TranslationFragment, whose Mine button starts the route to
        // the VIP page.
        val page = home.supportFragmentManager.fragments.single { !it.isHidden } as app.edit.TranslationFragment
        ProfileTestBase.tap(page.binding!!.mineButton)
        val mine = ProfileTestBase.follow(MineActivity::class.java).get()
        ProfileTestBase.tap(mine.binding!!.productEntry!!)
        val vip = ProfileTestBase.follow(VipActivity::class.java).get()
        ProfileTestBase.idle()
        val binding = vip.supportFragmentManager.fragments.filterIsInstance<SubFeatureFragment>().single().binding
        assertEquals("Alice", text(binding.nickNameView))
        // The expiry line is the fixed prefix plus the user's vipExpireTime in yyyy-MM-dd form.
        assertEquals("VIP until " + DateFormatUtils.formatDate(PaySdk.user.vipExpireTime, "yyyy-MM-dd"), text(binding.vipExpireText))
        assertEquals(View.VISIBLE, binding.vipIconView.visibility)
        assertEquals(View.VISIBLE, binding.vipManagerView.visibility)
        binding.vipManagerView.performClick()
        // nextStarted returns the intent the manage button sent.
        assertEquals(RenewalManagerActivity::class.java.name, ProfileTestBase.nextStarted()!!.component!!.className)
    }

    @Test
    fun visitorsLoggedInUsersAndLifetimeVipsEachGetTheirHeader() {
        // A visitor is shown by the first five characters of the account's name.
        var binding = header().binding
        // No one has logged in yet, so PaySdk.user is the visitor account and its name supplies
        // the prefix.
        assertEquals("Visitor_" + PaySdk.user.name!!.substring(0, 5), text(binding.nickNameView))
        assertEquals("Not a VIP yet", text(binding.vipExpireText))
        assertEquals(View.GONE, binding.vipIconView.visibility)
        assertEquals(View.GONE, binding.vipManagerView.visibility)

        ProfileTestBase.logIn(member.copy(nickName = null))
        binding = header().binding
        assertEquals("No nickname", text(binding.nickNameView))

        // A lifetime VIP has nothing to renew: no manage button.
        bought(SubscribeTestBase.forever)
        binding = header().binding
        assertEquals("Lifetime VIP", text(binding.vipExpireText))
        assertEquals(View.VISIBLE, binding.vipIconView.visibility)
        assertEquals(View.GONE, binding.vipManagerView.visibility)
    }
}
