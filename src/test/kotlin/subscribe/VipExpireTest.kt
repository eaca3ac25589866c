/*
 * Checks the dialog that MainActivity adds under the tag "vip_expire" at start. Each test logs in
 * a user whose VIP expiry is set relative to now, starts MainActivity, idles, and then looks the
 * dialog up by tag, where null means it was not shown. The tests cover the feature grid and its
 * renew button, the close callback together with the rule that the same expiry is shown once, and
 * users who get no dialog.
 */
package subscribe

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.ProfileTestBase
import com.base.subscribe.R
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.dialog.VipExpireDialog
import com.tools.pay.entity.User
import home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import subscribe.ui.VipExpireFeatureViewHolder
import vip.VipActivity

/** The VIP-expired dialog that the app's start shows to a member whose VIP has lapsed. */
@RunWith(RobolectricTestRunner::class)
class VipExpireTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Before
    fun fresh() {
        ProfileTestBase.reset()
        SubscribeTestBase.start(SubscribeTestBase.year)
    }

    private fun start(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ProfileTestBase.idle()
        return home
    }

    /**
     * The nullable cast turns an absent dialog into null instead of an exception, so tests can
     * assert that it was not shown.
     */
    private fun dialog(home: MainActivity) = home.supportFragmentManager.findFragmentByTag("vip_expire") as VipExpireDialog?

    @Test
    fun lapsedMemberSeesTheFeatureGridAtStartAndRenewOpensTheVipPage() {
        // The VIP expired one day ago and isVip is left unset, which makes this a lapsed member.
        ProfileTestBase.logIn(User("u1", "abcdefgh", vipExpireTime = System.currentTimeMillis() - day))
        val shown = dialog(start())!!
        val grid = shown.requireView().findViewById<RecyclerView>(R.id.sub_expire_features)!!
        // The grid has three columns, so the six features below fill two rows.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        ProfileTestBase.layOut(grid)
        assertEquals(6, grid.adapter!!.itemCount)
        // Columns align left, centre, right.
        val gravities = (0..2).map {
            val cell = grid.findViewHolderForAdapterPosition(it) as VipExpireFeatureViewHolder
            (cell.binding.contentBox.layoutParams as FrameLayout.LayoutParams).gravity
        }
        assertEquals(listOf(Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT), gravities)
        assertEquals("Photo translation", (grid.findViewHolderForAdapterPosition(1) as VipExpireFeatureViewHolder).binding.textView.text.toString())

        shown.requireView().findViewById<View>(R.id.sub_expire_renew)!!.performClick()
        ProfileTestBase.idle()
        // Renew starts VipActivity, and nextStarted hands back that intent.
        assertEquals(VipActivity::class.java.name, ProfileTestBase.nextStarted()!!.component!!.className)
        // Dismissal may still be in progress or may already be done, so either state is accepted.
        assertTrue(shown.isRemoving || !shown.isAdded)
    }

    @Test
    fun closingTellsTheCallbackAndTheSameExpiryIsNotShownAgain() {
        ProfileTestBase.logIn(User("u1", "abcdefgh", vipExpireTime = System.currentTimeMillis() - day))
        val shown = dialog(start())!!
        var closed = 0
        shown.callback = object : BaseSubDialog.SubDialogCallback {
            override fun clickClose() { closed++ }
        }
        shown.requireView().findViewById<View>(R.id.sub_expire_close)!!.performClick()
        // The callback fires on the click itself, with no idle in between.
        assertEquals(1, closed)
        // A second start with the same user and the same expiry finds no dialog, so the expiry
        // already shown is remembered across activity instances.
        assertNull(dialog(start()))
    }

    @Test
    fun currentVipsAndUsersWhoWereNeverVipSeeNoDialog() {
        // The VIP is still active, expiring one day from now.
        ProfileTestBase.logIn(User("u1", "abcdefgh", isVip = true, vipExpireTime = System.currentTimeMillis() + day))
        assertNull(dialog(start()))
        // This user has no VIP expiry at all.
        ProfileTestBase.logIn(User("u2", "ijklmnop"))
        assertNull(dialog(start()))
    }
}
