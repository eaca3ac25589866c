/*
 * Runs photo translation end to end under Robolectric with native graphics and a fixed 360x640dp
 * xhdpi screen. Each test resets the shared CameraLanguageManager, opens MainActivity's photo tab,
 * answers the camera permission and presses the shutter. The picture put into
 * ImageCapture.sensorPicture is either text written by PictureText or a blank white PNG. The
 * preview activity is built from the intent MainActivity started, and the tests wait on its view
 * model's recognised and translated text before checking copying, sharing, editing, zooming,
 * swapping, the error path and the denied-permission path.
 */
package app.translate

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageCapture
import app.ocr.ImagePreviewActivity
import app.translate2.TranslateDetailActivity
import camera.PictureText
import com.evtalix.translator.R
import data.CameraLanguageManager
import home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Photo translation from the launcher: the camera page, its picture and the OCR preview. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotoTranslationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by openPhotoTab, so any step that cycles it through pause and resume must come
     * after that call.
     */
    private lateinit var home: ActivityController<MainActivity>
    /**
     * Set only by takePicture; it is kept so a test can send the preview page through stop and
     * restart.
     */
    private lateinit var previewPage: ActivityController<ImagePreviewActivity>

    @Before
    fun freshLanguages() {
        // The manager is a process-wide singleton: each test starts from the first run's pair.
        CameraLanguageManager.getInstance().apply {
            sourceCode = "-1"
            sourceName = "auto"
            targetCode = "zh-CHS"
            sourceHistory.clear()
            targetHistory
            // The first test expects a cache hit on a repeated picture, so clearing here keeps an
            // earlier test's result from answering a later one.
            ocrResultCache.clear()
        }
    }

    /**
     * Every click moves the shadow clock three seconds ahead, so clicks in one test are never
     * close together in time; the main looper then runs its due tasks so the click's posted work
     * is finished before the next assertion.
     */
    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * setup() takes MainActivity through create, start and resume; the extra 200 ms idle lets
     * delayed tab work run, and single() fails the test unless exactly one CameraFragment is
     * attached.
     */
    private fun openPhotoTab(): Pair<MainActivity, CameraFragment> {
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = home.get()
        click(activity.requireViewById<View>(R.id.tab_photo))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()
    }

    /**
     * Checks that the last request asked for the camera permission alone, then hands the chosen
     * result straight to onRequestPermissionsResult with the same request code.
     */
    private fun answerPermission(activity: MainActivity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.CAMERA"), request.requestedPermissions.toList())
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        ShadowLooper.idleMainLooper()
    }

    /** Waits for the picture loader's and the OCR stand-in's threads. */
    private fun waitFor(condition: () -> Boolean) = testing.waitFor(condition = condition)

    /**
     * Robolectric records started activities instead of launching them, so the preview page is
     * built here from the intent the shutter produced, and its controller is kept in previewPage.
     */
    private fun takePicture(text: String?): ImagePreviewActivity {
        val picture = File(app.cacheDir, "lens.png")
        ImageCapture.sensorPicture = if (text == null) blankPicture() else PictureText.write(picture, text)
        val (activity, fragment) = openPhotoTab()
        answerPermission(activity, granted = true)
        click(fragment.binding!!.shutterButton)
        val intent: Intent = shadowOf(activity).nextStartedActivity
        previewPage = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup()
        return previewPage.get()
    }

    /**
     * A 256x256 all-white bitmap saved as a PNG gives the recogniser a picture with no text, which
     * leads to the error path.
     */
    private fun blankPicture(): File {
        val bitmap = android.graphics.Bitmap.createBitmap(256, 256, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.WHITE)
        return File(app.cacheDir, "blank.png").apply { outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun aPictureIsRecognisedTranslatedAndShownThenCopiedFromTheCache() {
        val preview = takePicture("hello world\ngood morning")
        val viewModel = preview.viewModel!!
        val page = preview.binding!!.pageBinding
        // Both the result text and the loaded picture are awaited, because either can finish
        // first.
        waitFor { viewModel.translatedText.isNotEmpty() && page.photoView.drawable != null }
        // Platform line separators are turned into "\n" so the expected text holds on any host;
        // each recognised line ends with a break.
        assertEquals("hello world\ngood morning\n", viewModel.recognisedText.replace(System.lineSeparator(), "\n"))
        assertEquals("你好世界\n好早上\n", viewModel.translatedText.replace(System.lineSeparator(), "\n"))
        // Full alpha and a hidden loading view show that the page has left its loading state.
        assertEquals(1f, page.photoView.alpha)
        assertEquals(View.GONE, page.loadingView.visibility)

        // The same picture and pair again: answered from the cache, no new recognition.
        val job = viewModel.translateJob
        preview.retry()
        waitFor { page.photoView.alpha == 1f }
        // A new recognition would have replaced translateJob with another Job, so the same
        // reference proves the answer came from the cache.
        assertSame(job, viewModel.translateJob)

        click(preview.binding!!.copyButton)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(viewModel.translatedText, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theResultIsSharedEditedZoomedAndTranslatedAgainAfterASwap() {
        val preview = takePicture("hello world")
        val viewModel = preview.viewModel!!
        val page = preview.binding!!.pageBinding
        waitFor { viewModel.translatedText.isNotEmpty() && page.photoView.drawable != null }

        // The close icon shares the result through a chooser whose wrapped EXTRA_INTENT carries
        // the translation followed by a line separator.
        click(page.closeIcon)
        val share = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("你好世界" + System.lineSeparator(), share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // The edit button opens TranslateDetailActivity with a TranslateShowBean under
        // "extra_name" whose source is the recognised text.
        click(preview.binding!!.editButton)
        val edit = shadowOf(preview).nextStartedActivity
        assertEquals(TranslateDetailActivity::class.java.name, edit.component!!.className)
        assertEquals("hello world" + System.lineSeparator(), edit.getParcelableExtra<com.evtalix.translator.domain.model.TranslateShowBean>("extra_name")!!.source)
        // Back from the detail page: the preview shows, opening nothing again.
        shadowOf(preview).clearNextStartedActivities()
        previewPage.pause().stop().restart().start().resume()
        ShadowLooper.idleMainLooper()
        // No intent is recorded after the resume cycle, so returning did not start the share or
        // edit page a second time.
        assertEquals(null, shadowOf(preview).nextStartedActivity)

        // A double tap zooms the result to the medium scale.
        val time = android.os.SystemClock.uptimeMillis()
        // Two taps at the same point, 100 ms apart and each held for 20 ms, make the double tap.
        for (t in listOf(0L, 100L)) {
            page.photoView.dispatchTouchEvent(android.view.MotionEvent.obtain(time + t, time + t, android.view.MotionEvent.ACTION_DOWN, 50f, 50f, 0))
            page.photoView.dispatchTouchEvent(android.view.MotionEvent.obtain(time + t, time + t + 20, android.view.MotionEvent.ACTION_UP, 50f, 50f, 0))
        }
        assertEquals(1.5f, page.photoView.scale)
        // A tap compares: the original shows at the result's zoom and position.
        click(page.photoView)
        // The photo view's current display matrix is read so the original image can be checked
        // against the zoomed result's placement.
        val shown = android.graphics.Matrix().also { page.photoView.getDisplayMatrix(it) }
        assertEquals(android.widget.ImageView.ScaleType.MATRIX, page.imageView.scaleType)
        assertEquals(shown, page.imageView.imageMatrix)
        click(page.photoView)

        // Swapping the languages translates the picture again under the new pair.
        click(preview.binding!!.swapButton)
        // The page waits until the translated text starts with the English sentence, which shows
        // that a new translation ran under the swapped pair.
        waitFor { viewModel.translatedText.startsWith("hello world") }
        assertEquals(CameraLanguageManager.getInstance().sourceName, preview.binding!!.sourceText.text.toString())
    }

    @Test
    fun aPictureWithoutTextShowsTheErrorAndTheRetry() {
        // A null text selects the blank picture.
        val preview = takePicture(null)
        val page = preview.binding!!.pageBinding
        waitFor { page.messageView.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.string_translate_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, page.loadingView.visibility)
        // The retry sends the picture again, which fails again with the same message.
        org.robolectric.shadows.ShadowToast.reset()
        click(page.messageView)
        waitFor { org.robolectric.shadows.ShadowToast.shownToastCount() > 0 }
        assertEquals(app.getString(R.string.string_translate_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCameraPageShowsTheSavedPairAndDeniedCameraLeadsToTheSettingsThenWorksOnReturn() {
        val (activity, fragment) = openPhotoTab()
        val manager = CameraLanguageManager.getInstance()
        // The bar labels are read from the manager's names, so they show the pair that was reset
        // in freshLanguages.
        assertEquals(manager.sourceName, fragment.binding!!.sourceLanguageText.text.toString())
        assertEquals(manager.targetName, fragment.binding!!.targetLanguageText.text.toString())
        // A denied answer shows a dialog whose confirm button opens the app's details screen in
        // system settings and closes the dialog.
        answerPermission(activity, granted = false)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        val confirm = dialog.requireViewById<TextView>(R.id.text_dialog_confirm)
        assertEquals(app.getString(R.string.open_camera_tips2), dialog.requireViewById<TextView>(R.id.text_dialog_message).text.toString())
        confirm.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertTrue(!dialog.isShowing)

        // Allowed there, then back: the shutter takes the picture.
        ImageCapture.sensorPicture = PictureText.write(File(app.cacheDir, "lens.png"), "hello")
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // The pause, stop, restart, start and resume cycle brings the page back as if returning
        // from settings.
        home.pause().stop().restart().start().resume()
        ShadowLooper.idleMainLooper()
        click(fragment.binding!!.shutterButton)
        assertEquals(ImagePreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
