/*
 * Tests the push-message inbox, opened through LaunchRedirectActivity, which finishes at once and
 * starts the inbox. Messages are seeded into PayPush.messages. The inbox's view model loads them
 * off the main thread, so each check waits for the view model's state or page before looking at
 * the adapter. Loading more, refreshing and opening a message are driven through the refresh
 * layout and the list rows.
 */
package app.push

import android.view.View
import app.dialog3.MessageDialogFragment
import app.launch.LaunchRedirectActivity
import app.profile.ProfileTestBase
import app.profile.ProfileTestBase.idle
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The push-message inbox, reached as a notification tap reaches it (LaunchRedirectActivity). */
@RunWith(RobolectricTestRunner::class)
class PushInboxTest {
    @Before
    fun setUp() = ProfileTestBase.reset()

    /**
     * The redirect must finish itself. follow() then requires that the next started activity is
     * MainActivity in this package, the inbox.
     */
    private fun open(): MainActivity {
        val redirect = Robolectric.buildActivity(LaunchRedirectActivity::class.java).setup().get()
        assertTrue(redirect.isFinishing)
        val inbox = ProfileTestBase.follow(MainActivity::class.java).get()
        // The first load runs off the main thread. Its state is non-null once the load has
        // arrived, and idle() then lets the list bind it.
        ProfileTestBase.waitFor { inbox.viewModel.state.value != null }
        idle()
        return inbox
    }

    @Test
    fun showsMessagesPageByPageAndReadsThem() {
        // 25 messages, the newest (highest time) first; a page holds 20.
        repeat(25) { PayPush.messages.add(PushMessage(it.toLong(), "title $it", "text $it", 1000L * it)) }
        val inbox = open()
        val binding = inbox.binding!!
        // The first page holds 20 of the 25 and starts with message 24, whose time of 24000 is the
        // highest.
        assertEquals(20, inbox.messageAdapter.items.size)
        assertEquals("title 24", inbox.messageAdapter.items.first().title)
        assertEquals(View.GONE, binding.empty.visibility)
        // The header sits above the messages.
        assertEquals(21, binding.messageList.adapter!!.itemCount)

        binding.refresher.autoLoadMore()
        ProfileTestBase.waitFor { inbox.viewModel.page == 2 }
        idle()
        // Page 2 adds the remaining 5: 20 + 5 = 25.
        assertEquals(25, inbox.messageAdapter.items.size)

        // Pull to refresh starts again from page 1.
        binding.refresher.autoRefresh()
        // The refresh counts as done only once page 1 is loaded again and the list is back to its
        // first 20.
        ProfileTestBase.waitFor { inbox.viewModel.page == 1 && inbox.messageAdapter.items.size == 20 }
        assertFalse(binding.refresher.isRefreshing)

        // Tapping a message shows it and marks it read.
        ProfileTestBase.layOut(binding.messageList)
        // Position 1 is the first message, title 24, since the header holds position 0.
        val row = binding.messageList.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        idle()
        assertEquals("title 24", inbox.messageTitle)
        assertTrue(PayPush.messages.single { it.id == 24L }.isRead)
        assertTrue(inbox.supportFragmentManager.fragments.any { it is MessageDialogFragment })
    }

    @Test
    fun anEmptyInboxShowsAsEmpty() {
        // reset() emptied the message list, so the first page comes back empty.
        val inbox = open()
        assertEquals(0, inbox.messageAdapter.items.size)
        assertEquals(View.VISIBLE, inbox.binding!!.empty.visibility)
    }
}
