/*
 * Starts the activity that the manifest declares as the launcher and checks the home screen's tab
 * bar. On launch it has its five labels in order, with home selected and a TranslationFragment
 * showing. Each other tab, when clicked, logs its analytics event, becomes the only selected tab,
 * and shows its page after a 200 ms delay. The page shown is taken to be the single fragment that
 * is not hidden.
 */
package home

import android.app.Activity
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.Fragment
import analytics.Analytics
import app.edit.TranslationFragment
import app.translate.CameraFragment
import auth.UploadFragment
import com.evtalix.translator.MyApp
import com.evtalix.translator.R
import content.TranslatorFragment
import data.AppSettings
import mainscreen.TranslationPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** Starts the activity that the manifest declares as the launcher, as Android would. */
    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The user agreed to the user agreement on an earlier start.
        AppSettings.setAgreed(true)
        // The launch intent comes from the package manager, as the system would build it.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get() as MainActivity
    }

    private fun visiblePage(activity: MainActivity): Fragment =
        activity.supportFragmentManager.fragments.single { !it.isHidden }

    @Test
    fun launcherShowsHomeWithFiveTabs() {
        val activity = launch()
        // MyApp.app is the application instance that Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), MyApp.app)
        val labels = activity.tabViews.map { (it as TextView).text.toString() }
        // The labels are compared in tabViews order.
        assertEquals(listOf("Text", "Photo", "Simultaneous", "Voice", "Document"), labels)
        assertTrue(activity.tabViews[TranslationPresenter.TAB_HOME].isSelected)
        assertTrue(visiblePage(activity) is TranslationFragment)
    }

    @Test
    fun tabClickLogsSelectsAndShowsItsPage() {
        val activity = launch()
        // The simultaneous tab has no page class to check; only its event, its selection and its
        // fragment's tag are tested.
        val cases = listOf(
            Triple(R.id.tab_photo, "photo_translation_tab_click", CameraFragment::class.java),
            Triple(R.id.tab_document, "document_translation_tab_click", UploadFragment::class.java),
            Triple(R.id.tab_voice, "voice_translation_tab_click", TranslatorFragment::class.java),
            Triple(R.id.tab_simultaneous, "simultaneous_translation_tab_click", null),
        )
        for ((id, event, page) in cases) {
            // Cleared for each case, so only this click's events are searched.
            ShadowLog.clear()
            val tab = activity.findViewById<TextView>(id)!!
            tab.performClick()
            // The event must be logged at INFO level, with a message equal to the event name.
            assertTrue(ShadowLog.getLogsForTag(Analytics.TAG).any { it.msg == event && it.type == Log.INFO })
            assertTrue(tab.isSelected)
            // Home is deselected at once, before the delayed page switch.
            assertFalse(activity.tabViews[TranslationPresenter.TAB_HOME].isSelected)
            // The page follows 200 ms after the click.
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            // After the switch, exactly one tab is selected.
            assertEquals(1, activity.tabViews.count { it.isSelected })
            val shown = visiblePage(activity)
            if (page != null) assertTrue(page.isInstance(shown))
            // The page shown must be registered in the fragment manager under its own tag.
            assertNotNull(activity.supportFragmentManager.findFragmentByTag(shown.tag))
        }
        activity.findViewById<TextView>(R.id.tab_home)!!.performClick()
        // No looper idling here: the home page is checked straight after its tab is clicked.
        assertTrue(visiblePage(activity) is TranslationFragment)
        assertTrue(activity.tabViews[TranslationPresenter.TAB_HOME].isSelected)
    }
}
