/*
 * Drives the document tab and the document history screen under Robolectric, against a
 * TranslatorServer that each test starts. Tests write small PDF and DOCX files into the cache
 * directory and answer the system document picker with them. They then wait on toasts or on
 * UploadFragment's state while the upload and translation finish. Outcomes are read from the
 * page's binding and fields, from analytics lines logged under Analytics.TAG, from the history
 * table, from started intents and from EventBus events. VIP status, the kept languages and the
 * database are app-wide, so each is reset before every test.
 */
package document

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.core.RetrofitClient
import app.prefs.DocTranslateLanguagePrefs
import auth.AuthActivity
import auth.UploadFragment
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.DocumentTransHistoryBean
import com.evtalix.translator.domain.model.event.MsgAnyEvent
import app.profile.ProfileTestBase
import home.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.evtalix.translator.domain.model.Language
import app.language.dialog.LanguagePickerDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.TranslatorServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The document tab: upload, translation with its progress, the document history, the languages. */
@RunWith(RobolectricTestRunner::class)
class DocumentTranslationTest {
    private lateinit var server: TranslatorServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // A new server for each test; its URL becomes the base for the page's requests.
        server = TranslatorServer().start()
        RetrofitClient.baseUrl = server.url()
        // The stores are app-wide singletons: each test starts from a visitor who is not VIP, with no
        // kept languages and no document history.
        ProfileTestBase.reset()
        // commit, unlike apply, writes synchronously, so the cleared preferences are on disk
        // before the page reads them.
        languagePrefs.prefs.edit().clear().commit()
        // Empties the document history, so counts in the history tests start from zero.
        AppDatabase.getDatabase(app).clearAllTables()
    }

    /**
     * A getter over the lazily created DocTranslateLanguagePrefs; the first access creates it.
     */
    private val languagePrefs get() = DocTranslateLanguagePrefs.lazyInstance.value

    @After
    fun stopServer() = server.stop()

    /** The test's own call: a VIP member logs in. */
    private fun becomeVip() = ProfileTestBase.logInVip()

    /** Starts the launcher and opens the document tab, as the user does. */
    private fun openDocumentTab(): Pair<MainActivity, UploadFragment> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Built from the launch intent the manifest declares, then set up through resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.tab_document)!!.performClick()
        // 200 ms of main-looper time lets the tab's delayed page switch run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        // The page shown is the single fragment that is not hidden; the cast fails the test if
        // that page is not an UploadFragment.
        val page = activity.supportFragmentManager.fragments.single { !it.isHidden } as UploadFragment
        return activity to page
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is ten seconds of wall time from now, not looper time.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // On timeout, check throws an IllegalStateException whose message names [what].
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each round advances the main looper 100 ms and sleeps 5 ms, so background threads
            // get time to post their results.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    /** Taps "choose a document" and answers the system picker with [file]. */
    private fun pick(activity: Activity, file: File) {
        activity.findViewById<View>(R.id.pick_button)!!.performClick()
        // The picker is not really started. The test takes the recorded request, checks that it is
        // ACTION_OPEN_DOCUMENT, and returns RESULT_OK with a file Uri for [file], as if the user
        // had chosen it.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.action)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun upload(activity: Activity, file: File, expectedToast: Int) {
        // Cleared first, so the wait below sees only the toast of this upload.
        ShadowToast.reset()
        pick(activity, file)
        waitFor("the upload's message") { ShadowToast.getTextOfLatestToast() != null }
        // The toast must be the string of [expectedToast]: success, the page limit or a network
        // error.
        assertEquals(app.getString(expectedToast), ShadowToast.getTextOfLatestToast())
    }

    /**
     * writeBytes replaces any earlier file with the same name in the cache directory.
     */
    private fun file(name: String, bytes: ByteArray) = File(app.cacheDir, name).apply { writeBytes(bytes) }

    /** A PDF of [pages] pages whose first page shows [text]. */
    private fun pdf(name: String, pages: Int, text: String?) = file(name, buildString {
        // A minimal PDF body: object 1 is Pages with /Count [pages]. Each page then gets its own
        // object, numbered from 2; with pages = 2 that gives objects 2 and 3.
        append("%PDF-1.4\n1 0 obj << /Type /Pages /Count $pages >> endobj\n")
        repeat(pages) { append("${it + 2} 0 obj << /Type /Page /Parent 1 0 R >> endobj\n") }
        // A null [text] writes no text operator, which is the case translationWithoutTextFails
        // relies on.
        if (text != null) append("BT ($text) Tj ET\n")
        append("%%EOF\n")
    }.toByteArray())

    private fun docx(name: String, text: String) = file(name, ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("word/document.xml"))
            // A single word/document.xml entry with one paragraph holding [text]. Closing the zip
            // through use writes its central directory before the bytes are taken.
            zip.write("<w:document><w:body><w:p><w:r><w:t>$text</w:t></w:r></w:p></w:body></w:document>".toByteArray())
        }
    }.toByteArray())

    /**
     * Only the message text of each analytics line is kept, in log order.
     */
    private fun events() = ShadowLog.getLogsForTag(Analytics.TAG).map { it.msg }

    /**
     * The resource id that the type icon's drawable was created from.
     */
    private fun iconOf(page: UploadFragment) = shadowOf(page.binding!!.typeIcon.drawable).createdFromResId

    @Test
    fun pickedDocumentUploadsWithItsLanguagesAndShowsNameAndIcon() {
        // VIP first, because the server refuses uploads from a visitor.
        becomeVip()
        val (activity, page) = openDocumentTab()
        upload(activity, pdf("report.pdf", 2, "hello world"), R.string.doc_trans_upload_success)
        assertEquals("report.pdf", page.binding!!.nameView.text.toString())
        assertEquals(R.drawable.btn_scan_result_pdf, iconOf(page))
        // The page count comes from the uploaded two-page file.
        assertEquals(2, page.uploadInfo!!.pageCount)
        assertTrue(page.binding!!.translateButton.isShown)
        val logged = events()
        // The start event carries the PDF type and the default source, English; the success event
        // carries the default target, Chinese (Simplified).
        assertTrue(logged.any { it.startsWith("document_translation_upload_start") && "document_type=PDF" in it && "source_language=English" in it })
        assertTrue(logged.any { it.startsWith("document_translation_upload_success") && "target_language=Chinese (Simplified)" in it })
    }

    @Test
    fun homeDocumentEntryOpensTheDocumentPage() {
        becomeVip()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        home.findViewById<View>(R.id.home_document_entry)!!.performClick()
        // The home entry starts an activity. The test builds AuthActivity from that intent, and
        // its only fragment must be the UploadFragment.
        val activity = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as UploadFragment
        assertTrue(page.binding!!.sourceLanguage.isShown && page.binding!!.pickButton.isShown)
        upload(activity, pdf("entry.pdf", 1, "hello"), R.string.doc_trans_upload_success)
        assertEquals("entry.pdf", page.binding!!.nameView.text.toString())
    }

    @Test
    fun uploadOutcomes_pageLimitRefusalAndWordIcon() {
        // Not VIP: the server refuses, which the page shows as a network error and logs with its code.
        val (activity, page) = openDocumentTab()
        upload(activity, pdf("free.pdf", 1, "hello"), R.string.network_error)
        assertTrue(events().any { it.startsWith("document_translation_upload_fail") && "reason=403" in it })
        // After the refusal the page is back in the idle state.
        assertEquals(UploadFragment.STATE_IDLE, page.state)

        becomeVip()
        // With VIP, 31 pages gives the page-limit toast and no uploadInfo, while 30 pages is
        // accepted. So 30 is the largest page count allowed.
        upload(activity, pdf("long.pdf", 31, "hello"), R.string.doc_trans_page_limit)
        assertEquals(null, page.uploadInfo)
        assertEquals(UploadFragment.STATE_IDLE, page.state)

        upload(activity, pdf("limit.pdf", 30, "hello"), R.string.doc_trans_upload_success)
        // A DOCX upload replaces the PDF's name and switches the icon to the Word one.
        upload(activity, docx("letter.docx", "good morning"), R.string.doc_trans_upload_success)
        assertEquals(R.drawable.btn_doc_scan_word, iconOf(page))
        assertEquals("letter.docx", page.binding!!.nameView.text.toString())
    }

    @Test
    fun translationIsFollowedUntilDoneThenOpenedOrShared() {
        becomeVip()
        val (activity, page) = openDocumentTab()
        upload(activity, pdf("greeting.pdf", 1, "hello world"), R.string.doc_trans_upload_success)
        page.binding!!.translateButton.performClick()
        // The progress text shows translating as soon as the click returns, before any server
        // answer.
        assertEquals(app.getString(R.string.doc_trans_translating), page.binding!!.progressView.text.toString())
        waitFor("the translation") { page.state == UploadFragment.STATE_DONE }
        // The page polled the server's query path while waiting for the result.
        assertTrue(server.requests.contains("/file_trans/query"))
        assertEquals(app.getString(R.string.doc_trans_done), page.binding!!.progressView.text.toString())
        val url = page.resultUrl!!
        // The result file is fetched over HTTP, and its text operator holds the translation, 你好世界.
        assertTrue(String(URL(url).readBytes(), Charsets.UTF_8).contains("(你好世界) Tj"))
        // The first row of history page 1 is the document just translated, with its name and
        // result URL.
        val row = AppDatabase.getDatabase(app).documentTransHistoryDao().getHistoryByPage(1).first()
        assertEquals("greeting.pdf", row.fileName)
        assertEquals(url, row.fileUrl)

        activity.findViewById<View>(R.id.open_button)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // Open starts an ACTION_VIEW intent on the result URL.
        assertEquals(Intent.ACTION_VIEW to url, opened.action to opened.dataString)
        activity.findViewById<View>(R.id.result_share_button)!!.performClick()
        // Share starts a chooser, and the ACTION_SEND intent inside it is read from EXTRA_INTENT
        // with the URL as its text.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to url, shared.action to shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun translationWithoutTextFails() {
        becomeVip()
        val (activity, page) = openDocumentTab()
        // A file without text still uploads successfully; only the translation fails.
        upload(activity, pdf("scan.pdf", 1, null), R.string.doc_trans_upload_success)
        page.binding!!.translateButton.performClick()
        // Waits only until the state leaves translating, so the failure can be asserted below.
        waitFor("the translation's end") { page.state != UploadFragment.STATE_TRANSLATING }
        assertEquals(UploadFragment.STATE_FAILED, page.state)
        assertEquals(app.getString(R.string.doc_trans_failed), page.binding!!.progressView.text.toString())
        // The translate button is shown again, so the user can try once more.
        assertTrue(page.binding!!.translateButton.isShown)
    }

    class Received {
        val events = ArrayList<MsgAnyEvent>()

        @Subscribe
        fun on(event: MsgAnyEvent) {
            events.add(event)
        }
    }

    private fun openHistory(activity: MainActivity): DocumentHistoryFragment {
        activity.findViewById<View>(R.id.history_button)!!.performClick()
        // The history button starts an activity, and its intent is used to build
        // DocumentHistoryFragment with Robolectric.buildActivity.
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(DocumentHistoryFragment::class.java, intent).setup().get()
    }

    /**
     * File names in the adapter's order.
     */
    private fun rows(page: DocumentHistoryFragment) = page.adapter!!.items.map { it.fileName }

    @Test
    fun historyShowsTenAPageNewestFirstAndDeletes() {
        val dao = AppDatabase.getDatabase(app).documentTransHistoryDao()
        (1..12).forEach { n -> dao.insert(DocumentTransHistoryBean().apply { fileName = "doc$n.pdf"; srcLang = "English"; dstLang = "French"; createTime = n * 1000L }) }
        val (activity, _) = openDocumentTab()
        val history = openHistory(activity)
        // createTime runs from 1000 to 12000 with the file number. The list is newest first, ten
        // to a page, so the first page is doc12 down to doc3.
        assertEquals((12 downTo 3).map { "doc$it.pdf" }, rows(history))
        // Pulling up at the list's end: the page's load-more listener.
        dochistory.HistoryLoadMoreListener(history).onLoadMore(history.binding!!.refreshLayout)
        // The next page adds doc2 and doc1, for 12 rows in all.
        assertEquals(12, history.adapter!!.itemCount)
        assertEquals("doc1.pdf", rows(history).last())

        // Registered only around the delete and unregistered right after, so the event list holds
        // that delete's posts alone.
        val received = Received().also { EventBus.getDefault().register(it) }
        val recycler: RecyclerView = history.binding!!.recyclerView
        // Measured and laid out by hand so row holders exist before one is clicked.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // Deletes the first row, doc12.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_delete)!!.performClick()
        ShadowLooper.idleMainLooper()
        EventBus.getDefault().unregister(received)
        assertEquals(11, history.adapter!!.itemCount)
        assertEquals("doc11.pdf", rows(history).first())
        // Exactly one event, with code 3, carrying the deleted bean.
        assertEquals(listOf(3), received.events.map { it.code })
        assertEquals("doc12.pdf", (received.events.single().any as DocumentTransHistoryBean).fileName)
        // Across the first two stored pages 11 rows remain, so the delete also reached the table.
        assertEquals(11, dao.getHistoryByPage(1).size + dao.getHistoryByPage(2).size)
    }

    @Test
    fun historyEmptyViewAndRetry() {
        val db = AppDatabase.getDatabase(app)
        val (activity, _) = openDocumentTab()
        // The store cannot be read: the retry button shows.
        db.openHelper.writableDatabase.execSQL("ALTER TABLE document_trans_history RENAME TO moved")
        val history = openHistory(activity)
        assertEquals(View.VISIBLE, history.binding!!.retryButton.visibility)
        db.openHelper.writableDatabase.execSQL("ALTER TABLE moved RENAME TO document_trans_history")
        history.binding!!.retryButton.performClick()
        ShadowLooper.idleMainLooper()
        // The retry succeeds, so its button is hidden again.
        assertEquals(View.GONE, history.binding!!.retryButton.visibility)
        // Nothing stored: the empty view shows.
        assertEquals(View.VISIBLE, history.binding!!.emptyStateView.visibility)
    }

    @Test
    fun languagesAreKeptAcrossStarts() {
        becomeVip()
        val (activity, page) = openDocumentTab()
        // The target label opens the picker; the language picked there becomes the target.
        page.binding!!.targetLanguage.performClick()
        // The picker is shown only after the main looper runs.
        ShadowLooper.idleMainLooper()
        val picker = page.childFragmentManager.fragments.single() as LanguagePickerDialog
        assertEquals(1901, picker.mode)
        picker.callback!!.onLanguageSelected(Language("fr", "French"), false)
        assertEquals("French", page.binding!!.targetLanguage.text.toString())
        // Picking Chinese (Simplified) as the target and then swapping makes it the source, with
        // English as the target.
        picker.callback!!.onLanguageSelected(Language("zh-CHS", "Chinese (Simplified)"), false)
        activity.findViewById<View>(R.id.swap_language)!!.performClick()
        assertEquals("Chinese (Simplified)", page.binding!!.sourceLanguage.text.toString())
        // The languages are kept in the preferences file with this name, under the
        // doc_source_language key checked next.
        assertEquals("doc_trans_lang_sp", languagePrefs.getSpName())
        assertTrue(languagePrefs.getString("doc_source_language", "").contains("zh-CHS"))

        val (again, kept) = openDocumentTab()
        // A second page reads the kept pair back.
        assertEquals("Chinese (Simplified)" to "English", kept.binding!!.sourceLanguage.text.toString() to kept.binding!!.targetLanguage.text.toString())
        upload(again, pdf("kept.pdf", 1, "你好"), R.string.doc_trans_upload_success)
        // The next upload's analytics event carries the kept pair.
        assertTrue(events().any { it.startsWith("document_translation_upload_success") && "source_language=Chinese (Simplified)" in it && "target_language=English" in it })
    }
}
