package app.translate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.language.dialog.CameraLanguageSelectedDialog
import com.evtalix.translator.R
import data.CameraLanguageManager
import app.network.core.RetrofitClient
import home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import server.TranslatorServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The camera page's language bar: the picker sheet, its search and recents, and the swap. */
@RunWith(RobolectricTestRunner::class)
class CameraLanguageTest {
    private val server = TranslatorServer().start()

    @After
    fun stopServer() = server.stop()

    @Before
    fun freshLanguages() {
        // The flags come from the local server, which has none: the rows show their letters.
        RetrofitClient.imageHost = server.url()
        // The manager is a process-wide singleton: each test starts from the first run's pair.
        CameraLanguageManager.getInstance().apply {
            sourceCode = "-1"
            sourceName = "auto"
            targetCode = "zh-CHS"
            sourceHistory.clear()
            targetHistory
            ocrResultCache.clear()
        }
    }

    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        view.performClick()
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    @Test
    fun aCancelledSheetStaysClosedWhenThePageComesBack() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        click(home.get().requireViewById<View>(R.id.tab_photo))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val fragment = home.get().supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()
        click(fragment.binding!!.targetLanguageText)
        fragment.childFragmentManager.fragments.filterIsInstance<CameraLanguageSelectedDialog>().single().dismiss()
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // Leaving the app and coming back opens no sheet; the next tap opens one.
        home.pause().stop().restart().start().resume()
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        assertEquals(0, fragment.childFragmentManager.fragments.filterIsInstance<CameraLanguageSelectedDialog>().size)
        click(fragment.binding!!.targetLanguageText)
        assertEquals(1, fragment.childFragmentManager.fragments.filterIsInstance<CameraLanguageSelectedDialog>().size)
    }

    @Test
    fun aSourcePickedBySearchShowsOnTheBarAndIsSavedAmongTheRecents() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(activity.requireViewById<View>(R.id.tab_photo))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()
        click(fragment.binding!!.sourceLanguageText)
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<CameraLanguageSelectedDialog>().single()
        val binding = dialog.binding!!
        // The index letters of the list (A, D, E, F, ...) after the recent header's "#".
        assertEquals(View.VISIBLE, binding.indicatorView.visibility)
        assertEquals("#", (binding.indicatorView.getChildAt(0) as TextView).text.toString())

        binding.searchInput.setText("riyu")
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        val list = dialog.languageAdapter!!
        assertEquals(listOf("ja"), list.items.map { it.language })
        val recycler: RecyclerView = binding.recyclerView
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        click(recycler.findViewHolderForAdapterPosition(1)!!.itemView)

        val manager = CameraLanguageManager.getInstance()
        assertEquals("ja", manager.sourceCode)
        assertEquals(manager.sourceName, fragment.binding!!.sourceLanguageText.text.toString())
        // A source other than Chinese takes Simplified Chinese as its target.
        assertEquals("zh-CHS", manager.targetCode)
        assertEquals("ja", manager.sourceHistory.first().language)

        click(fragment.binding!!.swapButton)
        assertEquals("zh-CHS", manager.sourceCode)
        assertEquals(manager.targetName, fragment.binding!!.targetLanguageText.text.toString())

        // The next start reads the pair and the recents back.
        val restarted = CameraLanguageManager()
        assertEquals("zh-CHS", restarted.sourceCode)
        assertEquals("ja", restarted.targetCode)
        assertEquals(listOf("zh-CHS", "ja"), restarted.sourceHistory.map { it.language })
    }
}
