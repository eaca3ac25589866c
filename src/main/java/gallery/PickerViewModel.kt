package gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder

/** The picker's images: every image, its folders, the folder shown and each change of it. */
class PickerViewModel : ViewModel() {
    sealed class FolderChange {
        class Selected(val folder: MediaFolder, val medias: List<ImageMedia>) : FolderChange()
    }

    var allMedias: List<ImageMedia> = emptyList()
    var folders: List<MediaFolder> = emptyList()
    var currentFolder: MediaFolder? = null
    val folderChanges = MutableLiveData<FolderChange>()
}
