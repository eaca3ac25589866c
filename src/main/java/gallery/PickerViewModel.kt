package gallery

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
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

    /**
     * Reads the media store's images, newest first; the folder list starts with all of them under
     * [allName], then one folder per directory name. Shows the first folder. Runs off the main thread.
     */
    fun load(resolver: ContentResolver, allName: String) {
        val medias = ArrayList<ImageMedia>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                medias.add(ImageMedia(uri, cursor.getString(1), cursor.getString(2)))
            }
        }
        allMedias = medias
        folders = listOf(MediaFolder(allName, medias)) +
            medias.groupBy { it.folderName }.map { (name, list) -> MediaFolder(name ?: "", list) }
        currentFolder = folders.first()
        folderChanges.postValue(FolderChange.Selected(folders.first(), medias))
    }
}
