package app.picker.callback

import com.media.picker.bean.ImageMedia

/**
 * The picker's selection, shared by its screens: the chosen media in the order they were picked,
 * and the listener told of each change.
 */
object MediaSelector {
    @JvmField
    val selectedMedias = ArrayList<ImageMedia>()

    /** The same list as [selectedMedias]. */
    @JvmStatic
    val selectedMedia: ArrayList<ImageMedia>
        get() = selectedMedias

    @JvmField
    var listener: ImageMediaListener? = null

    /** How many media may be chosen at most. */
    @JvmField
    var maxCount = 20

    fun isMediaSelected(media: ImageMedia) = selectedMedias.contains(media)

    fun deselect(media: ImageMedia) {
        if (selectedMedias.remove(media)) listener?.onImageSelected(media, false)
    }

    /** Selects or deselects [media]; false when selecting is refused because [maxCount] is reached. */
    fun toggleMediaSelected(media: ImageMedia): Boolean {
        if (isMediaSelected(media)) {
            deselect(media)
            return true
        }
        if (selectedMedias.size >= maxCount) return false
        selectedMedias.add(media)
        listener?.onImageSelected(media, true)
        return true
    }
}
