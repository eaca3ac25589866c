/*
 * Shows each media item at full size in a photo view, one page for each entry of the list it was
 * given.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.media.picker.bean.ImageMedia
import databinding.PreviewItemBinding

class PreviewAdapter(imageMedias: ArrayList<ImageMedia>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor's list is kept as is, not copied, and is exposed only as a read-only List.
     * Changes made through the caller's reference appear here once the adapter is notified.
     */
    val imageMedias: List<ImageMedia> = imageMedias

    inner class PreviewViewHolder(val binding: PreviewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PreviewViewHolder(
            PreviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter only ever creates PreviewViewHolder, so the cast holds.
        val previewViewHolder = holder as PreviewViewHolder
        val imageMedia = imageMedias[position]
        // Scale-only transformation before showing the image in the photo view
        Glide.with(previewViewHolder.itemView.context).load(imageMedia.uri)
            .fitCenter()
            .into(previewViewHolder.binding.photoView)
    }

    override fun getItemCount(): Int {
        return imageMedias.size
    }
}
