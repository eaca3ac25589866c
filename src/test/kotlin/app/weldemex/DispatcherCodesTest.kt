/*
 * Checks that buttons on shared click dispatchers run the action meant for each screen: the
 * simultaneous page's selection bar, MineActivity's login entry while logged in, and the
 * permission dialog of the simultaneous page. ProfileTestBase.reset runs before each test.
 * simultaneousPage opens MainActivity's simultaneous tab and returns the only fragment that is not
 * hidden.
 */
package app.weldemex

import android.content.ClipboardManager
import android.widget.TextView
import app.dialog3.LogoutConfirmDialog
import app.dialog3.TextDialog
import app.profile.MineActivity
import app.profile.ProfileTestBase
import app.profile.ProfileTestBase.idle
import app.profile.ProfileTestBase.tap
import com.base.subscribe.UserManager
import com.evtalix.translator.R
import com.tools.pay.entity.User
import home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Codes that screens pass to the shared click dispatchers reach the branch meant for them. */
@RunWith(RobolectricTestRunner::class)
class DispatcherCodesTest {
    @Before
    fun setUp() = ProfileTestBase.reset()

    private fun simultaneousPage(): WeldeMexFragment {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<TextView>(R.id.tab_simultaneous)!!.performClick()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        // single() fails unless exactly one fragment is visible, and the cast fails if that
        // fragment is not a WeldeMexFragment.
        return home.supportFragmentManager.fragments.single { !it.isHidden } as WeldeMexFragment
    }

    @Test
    fun simultaneousSelectionBarCopiesAndLeavesTheSelection() {
        val page = simultaneousPage()
        // Two sentences as the recogniser commits them.
        page.addEntity("hello", "你好")
        page.addEntity("bye", "再见")
        val list = page.binding!!.recyclerView
        // The list is laid out so that view holders exist for the positions tapped below.
        ProfileTestBase.layOut(list)
        // A long press starts selecting; a tap selects the first sentence.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        assertEquals(3, page.mode)
        // It is laid out again after the long press so that position 0 has a current view holder
        // when it is tapped.
        ProfileTestBase.layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The second button copies the selected sentences (PayClickListener code 3).
        page.binding!!.bottomBar.secondButton.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // Only the tapped first sentence is copied, as its source line and then its translation
        // line, each ending in "\n".
        assertEquals("hello\n你好\n", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The third button leaves the selection (ProductClickListener code 3).
        page.binding!!.bottomBar.thirdButton.performClick()
        // Leaving the selection sets the mode back to 1, empties the selected entities and clears
        // every row's selection flag.
        assertEquals(1, page.mode)
        assertTrue(page.entities.isEmpty())
        assertFalse(page.adapter.items.any { it.isSelect })
    }

    @Test
    fun mineLoginEntryAsksBeforeLoggingOut() {
        ProfileTestBase.logIn(User("u1", "ann", nickName = "Ann"))
        // With a user logged in, the login entry shows a LogoutConfirmDialog instead of starting a
        // login.
        tap(Robolectric.buildActivity(MineActivity::class.java).setup().get().binding!!.loginEntry)
        val dialog = ShadowDialog.getLatestDialog() as LogoutConfirmDialog
        dialog.binding!!.confirmView.performClick()
        idle()
        assertFalse(dialog.isShowing)
        // Confirming closes the dialog and logs the user out.
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun permissionDialogOfTheSimultaneousPageReportsItsButtons() {
        val page = simultaneousPage()
        // The page is passed as the dialog's owner along with the permission name.
        page.showPermissionDialog(page, "RECORD_AUDIO")
        val dialog = ShadowDialog.getLatestDialog() as TextDialog
        assertTrue(dialog.isShowing)
        assertEquals(page.getString(2131820923), dialog.binding!!.messageView.text.toString())
        // Its cancel button closes it.
        dialog.binding!!.labelView.performClick()
        assertFalse(dialog.isShowing)
    }
}
