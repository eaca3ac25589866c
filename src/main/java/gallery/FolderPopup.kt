/*
 * Shows the folders as a drop-down list of names under the anchor. The folder list is captured
 * when shown, so a tapped position maps back to the same list the adapter was built from, even if
 * folders changes later.
 */
package gallery

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.view.ViewGroup
import com.media.picker.bean.MediaFolder

/** The picker's folder list below its title; a tap on a folder selects it and closes the list. */
class FolderPopup(private val activity: Activity) : PopupWindow(activity) {
    var folders: List<MediaFolder>? = null
    var onFolderSelected: ((MediaFolder) -> Unit)? = null
    private val list = ListView(activity)

    init {
        contentView = list
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets a tap outside or the back key close the popup instead of reaching
        // the page.
        isFocusable = true
    }

    fun show(anchor: View) {
        val shown = folders.orEmpty()
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, shown.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            onFolderSelected?.invoke(shown[position])
            dismiss()
        }
        showAsDropDown(anchor)
    }
}
