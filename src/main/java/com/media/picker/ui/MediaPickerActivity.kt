/*
 * Hosts the media picker screen. It attaches a PickerFragment, reusing one restored by the
 * fragment manager or else creating one from the intent extras, and wires both to a
 * PickerConnection. It sets up a horizontal strip of selected media, a back button, a confirm
 * button that asks the fragment to apply the selection, and an arrow that opens a lazily built
 * folder popup. Folder choices from the popup go to MediaFolderSelector, which reads this
 * activity's pickerFragment.
 */
package com.media.picker.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.SelectGalleryAdapter
import com.media.picker.R
import databinding.ActivityMediaPickerBinding
import decoration.DividerItemDecoration
import gallery.SelectedMediaClick
import gallery.PickerConnection
import gallery.FolderPopup
import gallery.PickerFragment
import gallery.PopupDismissListener
import app.picker.callback.MediaSelector
import util.UiUtils

class MediaPickerActivity : AppCompatActivity() {
    lateinit var viewBinding: ActivityMediaPickerBinding

    companion object {
        const val resultCode = 0
    }

    /**
     * Set during onCreate; the popup and MediaFolderSelector read it later and return early while
     * it is null.
     */
    var pickerFragment: PickerFragment? = null
    /**
     * Built on the first arrow tap, and the folders reference is read from the view model only at
     * that moment.
     */
    val popup = lazy {
        FolderPopup(this).apply {
            setOnDismissListener(PopupDismissListener(this@MediaPickerActivity))
            folders = pickerFragment?.viewModel?.value?.folders
            onFolderSelected = MediaFolderSelector(this@MediaPickerActivity)
        }
    }

    private var mediaAdapter: SelectGalleryAdapter? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Lets the layout extend under a transparent status bar and asks for dark status bar
        // icons.
        window.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            it.statusBarColor = Color.TRANSPARENT
        }

        viewBinding = ActivityMediaPickerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // A picker restored with the activity keeps the current selection.
        pickerFragment = (supportFragmentManager.findFragmentById(R.id.fragment_container) as PickerFragment?)?.apply { connection = PickerConnection(this@MediaPickerActivity, this) }
        // A new picker starts with the static MediaSelector selection emptied, and the listener is
        // told about it, so no picks from an earlier session carry over.
        if (pickerFragment == null) {
            pickerFragment = PickerFragment().apply {
                val extras = intent.extras
                MediaSelector.selectedMedias.clear()
                MediaSelector.listener?.onSelectionCleared()

                // The intent extras become the fragment arguments unchanged; with no extras the
                // fragment keeps its default arguments.
                if (extras != null)
                    arguments = extras
                connection = PickerConnection(this@MediaPickerActivity, this)
            }
        }
        // Runs for both the restored and the new fragment, so the container always ends up holding
        // pickerFragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, pickerFragment!!)
            .commit()
        // Adapter for the horizontal strip of selected media; item taps use the shared default
        // click handler.
        mediaAdapter = SelectGalleryAdapter().apply {
            onItemClick = SelectedMediaClick.defaultClickListener
        }

        val linearLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        val builder = DividerItemDecoration.Builder(this).apply {
            color = Color.TRANSPARENT
            drawable = ColorDrawable(Color.TRANSPARENT)
            // Adds 2dp of transparent spacing between items in the selected-media strip.
            size = UiUtils.dp2px(this@MediaPickerActivity, 2.0f)
        }
        viewBinding.selectList.layoutManager = linearLayoutManager
        viewBinding.selectList.addItemDecoration(DividerItemDecoration(builder))
        viewBinding.selectList.adapter = mediaAdapter
        viewBinding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.ivArrow.setOnClickListener {
            popup.value.show(viewBinding.title)
        }
        // The confirm button does nothing of its own and hands the work to the fragment.
        viewBinding.confirm.setOnClickListener {
            pickerFragment?.applySelected()
        }
        viewBinding.title.setOnClickListener {
        }
    }
}
