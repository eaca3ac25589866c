package app.history2

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.edit.TranslationFragment
import app.network.core.ShapeDrawerBase
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.TranslatorServer
import java.util.concurrent.TimeUnit

/** The text history, opened from the home page's history entry. */
@RunWith(RobolectricTestRunner::class)
class TextHistoryTest {
    private lateinit var server: TranslatorServer
    private val dao get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).textTransHistoryDao()

    @Before
    fun start() {
        server = TranslatorServer().start()
        ShapeDrawerBase.baseUrl = server.url()
        dao.getRecentHistory(dao.count()).forEach { dao.delete(it) }
    }

    @After
    fun stop() = server.stop()

    private fun idle() = repeat(20) {
        Thread.sleep(30)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Stores [count] translations ("text 1" oldest) and opens the history from the home page. */
    private fun openHistory(count: Int): TextHistoryFragment {
        for (i in 1..count) dao.insert(TextTransHistoryBean("en", "de", "text $i", "Text $i"))
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val page = home.supportFragmentManager.fragments.single { it is TranslationFragment } as TranslationFragment
        page.binding!!.hintView.performClick()
        val started = shadowOf(home).nextStartedActivity
        val history = Robolectric.buildActivity(TextHistoryFragment::class.java, started).setup().get()
        idle()
        return history
    }

    private fun list(history: TextHistoryFragment): RecyclerView =
        history.binding!!.recyclerView!!.apply { measure(0, 0); layout(0, 0, 1000, 5000) }

    private fun row(history: TextHistoryFragment, pos: Int): View =
        list(history).findViewHolderForAdapterPosition(pos)!!.itemView

    @Test
    fun listsNewestFirstTenAPageWithLoadMoreRefreshEmptyAndBack() {
        val history = openHistory(12)
        val b = history.binding!!
        assertEquals(10, history.adapter!!.itemCount)
        assertEquals("text 12", history.adapter!!.items.first().srcContent)
        b.refreshLayout!!.autoLoadMore()
        idle()
        assertEquals(12, history.adapter!!.itemCount)
        assertEquals("text 1", history.adapter!!.items.last().srcContent)
        // A refresh goes back to the first page.
        b.refreshLayout!!.autoRefresh()
        idle()
        assertEquals(10, history.adapter!!.itemCount)
        b.backButton.performClick()
        assertTrue(history.isFinishing)

        dao.getRecentHistory(12).forEach { dao.delete(it) }
        val empty = openHistory(0).binding!!
        assertEquals(View.VISIBLE, empty.emptyLayout.visibility)
        assertEquals(View.GONE, empty.listLayout.visibility)
    }

    @Test
    fun clearAllAsksThenEmptiesStoreAndList() {
        val history = openHistory(3)
        history.binding!!.clearButton.performClick()
        idle()
        val dialog = history.supportFragmentManager.fragments.single() as app.dialog3.MessageDialogFragment
        assertEquals(3, dao.count())
        dialog.confirmView!!.performClick()
        idle()
        assertEquals(0, dao.count())
        assertEquals(0, history.adapter!!.itemCount)
        assertEquals(View.VISIBLE, history.binding!!.emptyLayout.visibility)
    }
}
