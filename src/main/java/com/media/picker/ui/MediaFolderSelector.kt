/*
 * Applies a folder chosen in the folder popup to the picker's view model by storing it as the
 * current folder and publishing a Selected folder change with the media to show. The all-pictures
 * folder, matched by its localized name, gets the full media list. Any other folder gets only
 * media whose folderName equals its name.
 */
package com.media.picker.ui

import android.text.TextUtils
import com.media.picker.R
import com.media.picker.bean.MediaFolder
import gallery.PickerViewModel

class MediaFolderSelector(
    private val activity: MediaPickerActivity
) : (MediaFolder) -> Unit {

    override fun invoke(folder: MediaFolder) {
        // Quits silently if the picker fragment is missing or detached, because the context is
        // needed to read the all-pictures label.
        val fragment = activity.pickerFragment ?: return
        val ctx = fragment.context ?: return
        val viewModel = fragment.viewModel.value
        // 如果選擇的路徑與當前相同,則不切换目錄
        if (viewModel.currentFolder == folder){
            return
        }
        viewModel.currentFolder = folder
        val currentFolder = viewModel.currentFolder
        if (currentFolder != null) {
            // 如果不是全部圖片，則只顯示該目錄的資料
            viewModel.folderChanges.value = if (
                TextUtils.equals(currentFolder.name, ctx.resources.getString(R.string.mp_string_all_picture))
            ) {
                PickerViewModel.FolderChange.Selected(currentFolder, viewModel.allMedias)
            } else {
                PickerViewModel.FolderChange.Selected(
                    currentFolder,
                    viewModel.allMedias.filter { media -> currentFolder.name == media.folderName }.toMutableList()
                )
            }
        }
    }
}
