/*
 * Each test starts a local TranslatorServer, points RetrofitClient at it and empties the Room
 * database. It then inserts history rows through the DAO, starts MainActivity with the launcher
 * intent and taps the home page's history entry. The activity that tap started is built from the
 * same intent, which is why TextHistoryFragment is built as an activity. Rows are reached by
 * measuring and laying out the RecyclerView and then asking for a position's view holder. The
 * tests cover paging, clear all, each row's actions, the detail page and the favourite page.
 */
package app.history2

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.edit.TranslationFragment
import app.network.core.RetrofitClient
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
    /**
     * A getter, so the database is fetched again on each use of dao instead of being held across
     * tests.
     */
    private val dao get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).textTransHistoryDao()

    @Before
    fun start() {
        server = TranslatorServer().start()
        // Only the base URL is redirected; the history pages are checked against the local
        // database.
        RetrofitClient.baseUrl = server.url()
        // History and favourites start empty (Room clears off the main thread).
        Thread { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }.apply { start(); join() }
    }

    @After
    fun stop() = server.stop()

    /**
     * Each of the 20 rounds sleeps 30 ms of real time, so background work can post back, and then
     * runs 100 ms of main-looper time. That comes to about 0.6 s of wall time and 2 s of app time.
     */
    private fun idle() = repeat(20) {
        Thread.sleep(30)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Stores [count] translations ("text 1" oldest) and opens the history from the home page. */
    private fun openHistory(count: Int): TextHistoryFragment {
        // Rows go in from 1 to count, so "text $count" is the newest. For count 12 the list starts
        // with "text 12" and ends with "text 1".
        for (i in 1..count) dao.insert(TextTransHistoryBean("en", "de", "text $i", "Text $i"))
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val page = home.supportFragmentManager.fragments.single { it is TranslationFragment } as TranslationFragment
        // The tap only queues an intent; nextStartedActivity takes it so the history activity can
        // be built from it.
        page.binding!!.hintView.performClick()
        val started = shadowOf(home).nextStartedActivity
        val history = Robolectric.buildActivity(TextHistoryFragment::class.java, started).setup().get()
        idle()
        return history
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec, and layout gives a 1000 by 5000 area, so the rows
     * are bound. Without a layout, findViewHolderForAdapterPosition returns null.
     */
    private fun list(history: TextHistoryFragment): RecyclerView =
        history.binding!!.recyclerView!!.apply { measure(0, 0); layout(0, 0, 1000, 5000) }

    /**
     * The !! fails if the row at pos was not laid out.
     */
    private fun row(history: TextHistoryFragment, pos: Int): View =
        list(history).findViewHolderForAdapterPosition(pos)!!.itemView

    @Test
    fun listsNewestFirstTenAPageWithLoadMoreRefreshEmptyAndBack() {
        val history = openHistory(12)
        val b = history.binding!!
        // 12 rows are stored and the first page holds 10.
        assertEquals(10, history.adapter!!.itemCount)
        assertEquals("text 12", history.adapter!!.items.first().srcContent)
        // Loading more brings in the remaining 2 rows, for 12, and the oldest row ends the list.
        b.refreshLayout!!.autoLoadMore()
        idle()
        assertEquals(12, history.adapter!!.itemCount)
        assertEquals("text 1", history.adapter!!.items.last().srcContent)
        // A refresh goes back to the first page.
        b.refreshLayout!!.autoRefresh()
        idle()
        // After the refresh only the first 10 rows are left.
        assertEquals(10, history.adapter!!.itemCount)
        // A full first page lets the next push load the rest again.
        b.refreshLayout!!.autoLoadMore()
        idle()
        assertEquals(12, history.adapter!!.itemCount)
        b.backButton.performClick()
        assertTrue(history.isFinishing)

        // getRecentHistory(12) returns all 12 rows, so deleting them empties the table before
        // openHistory(0) inserts nothing.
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
        // single() requires the confirm dialog to be the only fragment in the history's manager;
        // the count still being 3 shows that nothing is cleared until confirm.
        val dialog = history.supportFragmentManager.fragments.single() as app.dialog3.MessageDialogFragment
        assertEquals(3, dao.count())
        dialog.confirmView!!.performClick()
        idle()
        // Confirming empties the table, the adapter, and shows the empty layout.
        assertEquals(0, dao.count())
        assertEquals(0, history.adapter!!.itemCount)
        assertEquals(View.VISIBLE, history.binding!!.emptyLayout.visibility)
    }

    @Test
    fun rowsOpenTheirDetailCopyDeleteAndPlay() {
        val history = openHistory(3)
        // Row 0 is the newest, "text 3"; the tap hands that row over through
        // data.CoroutineHelper.lastHistory.
        row(history, 0).performClick()
        val detail = shadowOf(history).nextStartedActivity
        assertEquals("detail.HistoryDetailActivity", detail.component!!.className)
        assertEquals("text 3", data.CoroutineHelper.lastHistory!!.srcContent)

        // Long press: the popup copies the row's translation, or deletes the row.
        row(history, 1).performLongClick()
        // Row 1 is "text 2", and copy puts its translation, "Text 2", on the clipboard.
        history.historyPopup!!.contentView.requireViewById<View>(com.evtalix.translator.R.id.popup_copy).performClick()
        val clipboard = history.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("Text 2", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Row 1 is still "text 2", so delete removes it and leaves "text 3" and "text 1".
        row(history, 1).performLongClick()
        history.historyPopup!!.contentView.requireViewById<View>(com.evtalix.translator.R.id.popup_delete).performClick()
        idle()
        assertEquals(listOf("text 3", "text 1"), history.adapter!!.items.map { it.srcContent })
        assertEquals(2, dao.count())

        // Play reads the row aloud and shows it playing.
        row(history, 1).requireViewById<View>(com.evtalix.translator.R.id.history_item_play_button).performClick()
        // The engine is not ready until onInit reports SUCCESS. Row 1 is now "text 1", whose
        // translation "Text 1" is what gets spoken.
        val engine = shadowOf(org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        assertEquals("Text 1", engine.lastSpokenText)
        // While speaking, the row's item is marked playing and its progress view is fully shown
        // (alpha 1).
        assertTrue(history.adapter!!.items[1].isPlaying)
        assertEquals(1f, row(history, 1).requireViewById<View>(com.evtalix.translator.R.id.progress).alpha)
        // Once read, the row shows its play button again.
        idle()
        assertEquals(0f, row(history, 1).requireViewById<View>(com.evtalix.translator.R.id.progress).alpha)
    }

    @Test
    fun detailPageShowsTheRowAndCopiesReadsKeepsAndShares() {
        val history = openHistory(1)
        row(history, 0).performClick()
        // The detail activity is built from the intent the row tap started.
        val page = Robolectric.buildActivity(detail.HistoryDetailActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        val b = page.binding!!
        assertEquals("text 1", b.sourceText.text.toString())
        assertEquals("Text 1", b.targetText.text.toString())
        b.copyButton.performClick()
        assertEquals("Text 1", page.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        b.speakButton.performClick()
        val engine = shadowOf(org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        assertEquals("Text 1", engine.lastSpokenText)
        // Marking it as a favourite inserts it into the collect table; getLatest() returns that
        // row, and the button turns selected.
        b.favoriteButton.performClick()
        val collect = AppDatabase.getDatabase(page).textTransCollectDao().getLatest()
        assertEquals("text 1" to "Text 1", collect.srcContent to collect.dstContent)
        assertTrue(b.favoriteButton.isSelected)
        b.shareButton.performClick()
        // The started intent carries the share intent under EXTRA_INTENT, as a chooser does; the
        // text is read from that inner intent.
        val share = shadowOf(page).nextStartedActivity.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals("Text 1", share.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun favouritePageFromHomeShowsHandedOrLoadedReadsAloudAndPauses() {
        // From the app's start: the home page's recent-history row hands its row to the favourite page.
        dao.insert(TextTransHistoryBean("en", "de", "text 1", "Text 1"))
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()
        idle()
        val page = home.supportFragmentManager.fragments.single { it is TranslationFragment } as TranslationFragment
        // Clearing returns the page to its idle state, where the recent-history list shows the
        // stored row.
        page.binding!!.clearView.performClick()
        idle()
        val recent = page.binding!!.historyList.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        recent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(home).nextStartedActivity
        // The recent row starts TextCollectFragment, which is an activity here.
        assertEquals(texttrans.TextCollectFragment::class.java.name, started.component!!.className)
        // With no favourite kept, the handed one stays shown.
        val handed = Robolectric.buildActivity(texttrans.TextCollectFragment::class.java, started).setup()
        idle()
        val b = handed.get().binding!!
        // Title and subtitle show the handed row's source and translation.
        assertEquals("text 1" to "Text 1", b.titleView.text.toString() to b.subtitleView.text.toString())
        b.secondAnimation.performClick()
        val engine = shadowOf(org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        assertEquals("Text 1", engine.lastSpokenText)
        // Read in the translation's language; kept with both languages.
        assertEquals(java.util.Locale.forLanguageTag("de"), engine.currentLanguage)
        b.forwardIcon.performClick()
        val kept = AppDatabase.getDatabase(app).textTransCollectDao().getLatest()
        // The kept favourite stores both of the row's languages, "en" to "de".
        assertEquals("en" to "de", kept.srcLang to kept.dstLang)
        // The first page is torn down before a second one is built.
        handed.pause().stop().destroy()

        // A kept favourite is loaded and shown.
        AppDatabase.getDatabase(app).textTransCollectDao().insert(
            com.evtalix.translator.data.source.local.database.bean.TextTransCollectBean().apply { srcContent = "kept"; dstContent = "behalten" })
        // The second page is built with no intent, so the history row is set here directly.
        data.CoroutineHelper.lastHistory = dao.getRecentHistory(1).first()
        val loaded = Robolectric.buildActivity(texttrans.TextCollectFragment::class.java).setup()
        idle()
        // The stored favourite wins over the handed row: the page shows "behalten", not "Text 1".
        assertEquals("behalten", loaded.get().binding!!.subtitleView.text.toString())
        // A selected forwardIcon marks the shown entry as already kept.
        assertTrue(loaded.get().binding!!.forwardIcon.isSelected)
        loaded.pause()
    }
}
