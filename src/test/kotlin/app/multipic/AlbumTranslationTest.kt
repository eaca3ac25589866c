/*
 * Exercises the image picker, its preview and the album translation page from the launcher's
 * camera tab, with native graphics and a fixed screen size. Before each test four pictures are
 * written to the cache directory and listed by TestMediaStore under the media authority. Their
 * bytes reach the resolver through registered input stream suppliers. Selections live in static
 * state, MediaPickerLauncher.selectedMedia and MediaSelector.selectedMedias, which the picker and
 * preview both read; the first is cleared before each test. Each screen is built from the intent
 * the previous one recorded, and the test then waits on background loading before asserting.
 */
package app.multipic

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.launcher.MediaPickerCallback
import app.launcher.MediaPickerLauncher
import app.picker.callback.MediaSelector
import app.translate.CameraFragment
import app.ui.adapter.ImageMediaAdapter
import camera.PictureText
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.LoadState
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity
import com.media.picker.ui.PreviewImageMediaActivity
import data.CameraLanguageManager
import gallery.PickerFragment
import gallery.PreviewPagerFragment
import home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The image picker and the album page, from the camera page of the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AlbumTranslationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Recognised and translated text ends with the platform's line separator, so the expected
     * strings append it.
     */
    private val nl = System.lineSeparator()

    /** The device's media store: the pictures a test puts in it, by folder. */
    class TestMediaStore : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            // projection must not be null; each row holds only the requested columns, in that
            // order.
            val cursor = MatrixCursor(projection!!)
            // Only image queries on the external volume get rows; any other URI gets an empty
            // cursor with the same columns.
            if (uri.pathSegments.take(3) == listOf("external", "images", "media")) {
                pictures.forEachIndexed { i, (folder, file) ->
                    cursor.addRow(projection.map {
                        when (it) {
                            // Ids run from 1 in list order, matching the URIs given suppliers in
                            // fillTheMediaStore: the picture at index 2 has _ID 3.
                            MediaStore.Images.Media._ID -> i + 1L
                            MediaStore.Images.Media.DATA -> file.path
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> folder
                            else -> null
                        }
                    })
                }
            }
            return cursor
        }

        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Shared by every provider instance and the test, and cleared and refilled before each
             * test.
             */
            val pictures = ArrayList<Pair<String, File>>()
        }
    }

    @Before
    fun fillTheMediaStore() {
        // The language manager is a shared singleton, so each test starts from the same source and
        // target, with English as the source.
        CameraLanguageManager.getInstance().apply {
            sourceCode = "en"
            sourceName = "English"
            targetCode = "zh-CHS"
            targetName = app.getString(R.string.jztji)
        }
        MediaPickerLauncher.selectedMedia.clear()
        TestMediaStore.pictures.clear()
        // Index order fixes the grid: 0 and 1 are in Camera, 2 is a blank picture and 3 says
        // hello, both in Download.
        listOf("Camera" to "hello world", "Camera" to "good morning", "Download" to null, "Download" to "hello").forEachIndexed { i, (folder, text) ->
            val file = File(app.cacheDir, "picture$i.png")
            TestMediaStore.pictures.add(folder to if (text == null) blank(file) else PictureText.write(file, text))
        }
        // Registered under the media authority, so resolver queries for MediaStore URIs reach
        // TestMediaStore.
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        // The resolver reads the pictures' content the way Robolectric lets it: by supplier.
        TestMediaStore.pictures.forEachIndexed { i, (_, file) ->
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1L)
            // Each id gets a supplier that opens the file anew, so a picture can be read more than
            // once.
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        }
    }

    private fun blank(file: File): File {
        // A plain white 256 by 256 square, so this picture carries no text at all.
        val bitmap = android.graphics.Bitmap.createBitmap(256, 256, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.WHITE)
        // PNG is lossless and ignores the quality value; use closes the stream once the bitmap is
        // written.
        return file.apply { outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private fun click(view: View) {
        // Moves the clock three seconds before each click, so no two clicks in a test fall close
        // together in SystemClock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        view.performClick()
        // Runs what the click posted before the test reads the result.
        ShadowLooper.idleMainLooper()
    }

    /** Waits for the loader's, Glide's and the OCR stand-in's threads, letting frames pass. */
    private fun waitFor(condition: () -> Boolean) = testing.waitFor(20, condition)

    /** Opens the photo tab and taps its album button; the picker comes up with its grid. */
    private fun openPicker(): Pair<MainActivity, MediaPickerActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.requireViewById(R.id.tab_photo))
        // Gives the tab's fragment time to settle before it is looked up.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val camera = main.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()
        click(camera.binding!!.albumButton)
        // The picker is built from the intent the camera page recorded, and its controller is kept
        // so tests can recreate it.
        return main to startPicker(shadowOf(main).nextStartedActivity)
    }

    private var pickerController: ActivityController<MediaPickerActivity>? = null

    private fun startPicker(intent: android.content.Intent): MediaPickerActivity {
        pickerController = Robolectric.buildActivity(MediaPickerActivity::class.java, intent).setup()
        val picker = pickerController!!.get()
        // Position 3, the last one, has a holder only once all four pictures are loaded and laid
        // out in the grid.
        waitFor { holder(picker, TestMediaStore.pictures.size - 1) != null }
        return picker
    }

    private fun holder(picker: MediaPickerActivity, position: Int): ImageMediaAdapter.ImageMediaViewHolder? {
        val grid = picker.pickerFragment!!.view as RecyclerView
        // Null while that position is not laid out yet, which is what the waits poll on.
        return grid.findViewHolderForAdapterPosition(position) as ImageMediaAdapter.ImageMediaViewHolder?
    }

    private fun select(picker: MediaPickerActivity, vararg positions: Int) = positions.forEach { click(holder(picker, it)!!.binding.icSelect) }

    /** Picks the pictures at [positions] from the camera page and opens the album page on them. */
    private fun openAlbum(vararg positions: Int): MultiPicActivity {
        val (main, picker) = openPicker()
        select(picker, *positions)
        // Confirming hands the choice back, and the album intent is then found among the main
        // activity's starts, not the picker's.
        click(picker.viewBinding.confirm)
        val album = Robolectric.buildActivity(MultiPicActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        return album
    }

    private fun page(album: MultiPicActivity) = album.currentFragment()!!

    private fun waitForPage(album: MultiPicActivity, state: LoadState) =
        waitFor { album.currentFragment()?.currentBean?.mState == state && (state != LoadState.LOAD_SUC || page(album).currentBean!!.mTargetPath != null) }

    @Test
    fun picturesArePickedFromTheMediaStoreByFolderAndHandedBack() {
        val (_, first) = openPicker()
        // Picture 0 from Camera and picture 2 from Download, both shown in the All pictures grid.
        select(first, 0, 2)
        // Turned, the page keeps one grid and the choice.
        pickerController!!.recreate()
        val picker = pickerController!!.get()
        waitFor { holder(picker, TestMediaStore.pictures.size - 1) != null }
        assertEquals(1, picker.supportFragmentManager.fragments.filterIsInstance<PickerFragment>().size)
        val fragment = picker.pickerFragment as PickerFragment
        assertEquals(listOf("All pictures", "Camera", "Download"), fragment.viewModel.value.folders.map { it.name })
        assertEquals(2, picker.viewBinding.selectList.adapter!!.itemCount)
        assertTrue(holder(picker, 2)!!.binding.icSelect.isSelected)
        // The Download folder alone, then the choice handed back to the camera page's callback.
        picker.popup.value.onFolderSelected!!.invoke(fragment.viewModel.value.folders[2])
        ShadowLooper.idleMainLooper()
        // Download holds pictures 2 and 3.
        assertEquals(2, fragment.adapter!!.mediaList.size)
        assertEquals("Download", picker.viewBinding.title.text.toString())
        var picked: List<ImageMedia>? = null
        MediaPickerLauncher.callback = MediaPickerCallback { picked = it }
        click(picker.viewBinding.confirm)
        // The order of choosing is kept, and picture 0 is still handed back even though the
        // Download folder is shown.
        assertEquals(listOf("picture0.png", "picture2.png"), picked!!.map { File(it.path!!).name })
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aPictureOpensThePreviewWhereTheCheckBoxSelectsItAndTheIndexTellsItsPlace() {
        val (_, picker) = openPicker()
        // Tapping the picture itself, not its select mark, opens the preview.
        click(holder(picker, 1)!!.itemView)
        val controller = Robolectric.buildActivity(PreviewImageMediaActivity::class.java, shadowOf(picker).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Turned, the page holds one pager.
        controller.recreate()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val preview = controller.get()
        assertEquals(1, preview.supportFragmentManager.fragments.filterIsInstance<PreviewPagerFragment>().size)
        // Position 1 of 4 is shown one-based, as 2/4.
        assertEquals("2/4", preview.viewBinding.index.text.toString())
        click(preview.viewBinding.checkbox)
        assertTrue(preview.viewBinding.checkbox.isSelected)
        assertEquals("picture1.png", File(MediaSelector.selectedMedias.single().path!!).name)
        click(preview.viewBinding.checkbox)
        assertFalse(preview.viewBinding.checkbox.isSelected)
        assertTrue(MediaSelector.selectedMedias.isEmpty())
    }

    @Test
    fun thePickedPicturesAreTranslatedPageByPageAndSavedAsJpeg() {
        // Pictures 0 and 1 say hello world and good morning; the album starts at page 1 of 2.
        val album = openAlbum(0, 1)
        assertEquals("1/2", album.binding!!.indexText.text.toString())
        waitForPage(album, LoadState.LOAD_SUC)
        val first = page(album).currentBean!!
        assertEquals("hello world$nl", first.mImgContent)
        assertEquals("你好世界$nl", first.mTranContent)
        val saved = File(first.mTargetPath!!)
        assertEquals(File(app.getExternalFilesDir("multi_pic_trans"), saved.name), saved)
        assertTrue(saved.name.endsWith(".jpeg"))
        // FF D8 is the start-of-image marker that every JPEG file opens with, so the saved bytes
        // are JPEG and not just named so.
        assertEquals(0xFF.toByte() to 0xD8.toByte(), saved.readBytes().let { it[0] to it[1] })

        // The next page follows and is translated in its turn; the last page has no next.
        click(album.binding!!.nextButton)
        assertEquals("2/2", album.binding!!.indexText.text.toString())
        waitForPage(album, LoadState.LOAD_SUC)
        assertEquals("好早上$nl", page(album).currentBean!!.mTranContent)
        assertFalse(album.binding!!.nextButton.isEnabled)
        // Clicking the disabled button leaves the index at 1, the zero-based second page.
        click(album.binding!!.nextButton)
        assertEquals(1, album.currentIndex)
    }

    @Test
    fun swappingTheLanguagesTranslatesThePagesAgain() {
        val album = openAlbum(0)
        waitForPage(album, LoadState.LOAD_SUC)
        assertEquals("你好世界$nl", page(album).currentBean!!.mTranContent)
        // Swapping exchanges the two language labels and starts the page's translation over.
        click(album.binding!!.swapButton)
        assertEquals(app.getString(R.string.jztji), album.binding!!.sourceText.text.toString())
        assertEquals("English", album.binding!!.targetText.text.toString())
        waitForPage(album, LoadState.LOAD_SUC)
        assertEquals("hello world$nl", page(album).currentBean!!.mTranContent)
    }

    @Test
    fun selectingBeyondTheMaxCountShowsTheLimitInGridAndPreview() {
        val (_, picker) = openPicker()
        // The fourth pick goes past the maximum of three; this hint is formatted with the count as
        // a string.
        select(picker, 0, 1, 2, 3)
        assertEquals(app.getString(R.string.string_limit_hint, "3"), ShadowToast.getTextOfLatestToast())
        assertEquals(3, MediaSelector.selectedMedias.size)
        assertFalse(holder(picker, 3)!!.binding.icSelect.isSelected)

        // The refused picture opens in the preview, where its checkbox must be refused too.
        click(holder(picker, 3)!!.itemView)
        val preview = Robolectric.buildActivity(PreviewImageMediaActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Clears the grid's hint so the assertion below can only see the preview's.
        ShadowToast.reset()
        click(preview.viewBinding.checkbox)
        // The preview's message takes the count as an Int, unlike the grid's hint.
        assertEquals(app.getString(R.string.mp_tips_max_image_select, 3), ShadowToast.getTextOfLatestToast())
        assertFalse(preview.viewBinding.checkbox.isSelected)
    }

    @Test
    fun picturesPresetByTheCallerComeSelected() {
        // Id 2 and the path of pictures[1] match the store's row at index 1, which the grid shows
        // at position 1.
        val media = ImageMedia(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), TestMediaStore.pictures[1].second.path, "Camera")
        val caller = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val launcher = MediaPickerLauncher(MediaPickerLauncher.LaunchParams().apply {
            context = caller
            mediaList.add(media)
        })
        // The callback is empty because only the started intent is needed.
        launcher.launch { }
        val picker = startPicker(shadowOf(caller).nextStartedActivity)
        // The preset media come back as the selection, equal to the instance passed in, before
        // anything is tapped.
        assertEquals(listOf(media), MediaSelector.selectedMedias)
        assertTrue(holder(picker, 1)!!.binding.icSelect.isSelected)
        assertFalse(holder(picker, 0)!!.binding.icSelect.isSelected)
        assertEquals(1, picker.viewBinding.selectList.adapter!!.itemCount)
    }

    @Test
    fun aPageWithoutTextShowsItsRetryWhichSendsItAgain() {
        // Picture 2 is the blank one, so its page is expected to fail.
        val album = openAlbum(2)
        waitForPage(album, LoadState.LOAD_FAIL)
        val page = page(album)
        assertEquals(View.VISIBLE, page.viewHolder!!.messageView.visibility)
        assertEquals(View.GONE, page.viewHolder!!.loadingView.visibility)
        // The tag identifies the current request, and a retry must issue a new one.
        val tag = page.requestTag()
        click(page.viewHolder!!.messageView)
        assertNotEquals(tag, page.requestTag())
        assertEquals(View.GONE, page.viewHolder!!.messageView.visibility)
        // The retry fails the same way, so the message shows again.
        waitForPage(album, LoadState.LOAD_FAIL)
        assertEquals(View.VISIBLE, page.viewHolder!!.messageView.visibility)
    }
}
