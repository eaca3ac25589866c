/*
 * Builds a four-column grid whose adapter list is refilled each time the view model posts a folder
 * selection. It reads the media store on the IO dispatcher only when the view model has no folders
 * yet, so a recreated view reuses them. The selection lives in the shared MediaSelector: the
 * fragment sets its limit, seeds it with presets and registers a listener that redraws the grid
 * and the activity's selected strip on every change. The preview reads the shared
 * PreviewImageMediaActivity.medias list, which is filled just before it starts.
 */
package gallery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.MediaPickerLauncher
import app.picker.callback.ImageMediaListener
import app.picker.callback.MediaSelector
import app.ui.adapter.ImageMediaAdapter
import com.media.picker.PickerConfig
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity
import com.media.picker.ui.PreviewImageMediaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The picker's image grid: the media store's images of the chosen folder. The images the caller
 * preset come selected; a tap on an image opens the preview, its icon selects it. [applySelected]
 * hands the choice back.
 */
class PickerFragment : Fragment() {
    val viewModel: Lazy<PickerViewModel> = viewModels()
    var connection: PickerConnection? = null
    var adapter: ImageMediaAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val config = arguments?.getParcelable("config") ?: PickerConfig()
        // The limit is set before any preset is added, and presets beyond it are cut: with
        // maxCount 3 and five presets, only the first three go in.
        MediaSelector.maxCount = config.maxCount
        // The activity emptied the shared selection; the caller's presets come back into it.
        if (savedInstanceState == null) {
            // Skipped on recreation so the presets are not added a second time.
            MediaSelector.selectedMedias.addAll(MediaPickerLauncher.selectedMedia.take(config.maxCount))
        }
        val grid = ImageMediaAdapter(config, arrayListOf()).apply {
            onImageClick = { _, position -> openPreview(position) }
        }
        adapter = grid
        // Assigning replaces any earlier listener, so only this grid is redrawn on selection
        // changes.
        MediaSelector.listener = object : ImageMediaListener {
            override fun onImageSelected(image: ImageMedia, isSelected: Boolean) = refresh()
            override fun onSelectionCleared() = refresh()
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, 4)
            adapter = grid
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel.value
        model.folderChanges.observe(viewLifecycleOwner) { change ->
            if (change is PickerViewModel.FolderChange.Selected) {
                adapter?.mediaList?.apply {
                    clear()
                    addAll(change.medias)
                }
                (activity as? MediaPickerActivity)?.viewBinding?.title?.text = change.folder.name
                refresh()
            }
        }
        // The resolver and the folder name are taken on the main thread; load posts its result, so
        // the observer above runs on the main thread.
        if (model.folders.isEmpty()) {
            val allName = getString(R.string.mp_string_all_picture)
            val resolver = requireContext().contentResolver
            viewLifecycleOwner.lifecycleScope.launch { withContext(Dispatchers.IO) { model.load(resolver, allName) } }
        }
    }

    override fun onResume() {
        super.onResume()
        // The preview may have changed the selection.
        refresh()
    }

    private fun refresh() {
        adapter?.notifyDataSetChanged()
        (activity as? MediaPickerActivity)?.viewBinding?.selectList?.adapter?.notifyDataSetChanged()
    }

    private fun openPreview(position: Int) {
        val medias = adapter?.mediaList ?: return
        // The preview opens at position within this list, so the list must be copied in before
        // startActivity.
        PreviewImageMediaActivity.medias.apply {
            clear()
            addAll(medias)
        }
        startActivity(
            Intent(requireContext(), PreviewImageMediaActivity::class.java)
                .putExtra("position", position)
                .putExtra("limit_count", MediaSelector.maxCount)
        )
    }

    /** Ends the picker with the chosen images. */
    fun applySelected() {
        // The selection is copied, so later changes to MediaSelector do not alter the list handed
        // over.
        connection?.deliver(ArrayList(MediaSelector.selectedMedias))
    }
}
