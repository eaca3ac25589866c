/*
 * Shows a strip of the media selected so far, reading position and count straight from
 * MediaSelector.selectedMedia instead of holding a list of its own. Each cell shows a cropped
 * bitmap and a delete button. Clicks on that button go to a HistoryItemClickListener built with
 * this adapter, the media and its bound position.
 */
package app.ui.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.media.picker.bean.ImageMedia
import databinding.SelectGalleryItemBinding
import app.history.HistoryItemClickListener
import app.picker.callback.MediaSelector

class SelectGalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class SelectGalleryViewHolder(val binding: SelectGalleryItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectGalleryViewHolder(SelectGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        MediaSelector.selectedMedia[position].let { imageMedia ->
            val selectGalleryViewHolder = holder as SelectGalleryViewHolder
            selectGalleryViewHolder.binding.run {
                delete.isVisible = true
                val glideRequest =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Glide.with(selectGalleryViewHolder.itemView.context).asBitmap()
                            .load(imageMedia.uri)
                    } else {
                        Glide.with(selectGalleryViewHolder.itemView.context).asBitmap()
                            .load(imageMedia.path)
                    }
                // The target size is the image view's width and height at the moment of binding.
                glideRequest.override(image.width, image.height).centerCrop()
                    .into(image)

                delete.setOnClickListener(
                    HistoryItemClickListener(
                        this@SelectGalleryAdapter, imageMedia, position
                    )
                )
            }


        }
    }

    override fun getItemCount(): Int {
        // The count matches the shared list's size at the time RecyclerView asks for it.
        return MediaSelector.selectedMedia.size
    }

    var onItemClick: ((ImageMedia, Int) -> Unit)? = null
}
