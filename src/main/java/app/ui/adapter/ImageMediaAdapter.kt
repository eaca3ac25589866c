/*
 * Shows a grid of media thumbnails, each with a select toggle whose state is read from
 * MediaSelector.selectedMedia. Each bind adds the holder to boundHolders and recycling removes it,
 * so the set tracks the cells on screen. Selection changes refresh those holders directly through
 * notifyDataDiffChanged and refreshSelection, without rebinding. Clicks go through
 * ItemClickListener and SelectClickListener to the onImageClick and onSelectChange callbacks.
 */
package app.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.media.picker.PickerConfig
import com.media.picker.bean.ImageMedia
import app.launcher.MediaInterceptor
import app.picker.callback.MediaSelector
import databinding.ImageMediaItemBinding

class ImageMediaAdapter(
    val config: PickerConfig, interceptors: ArrayList<MediaInterceptor?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val interceptors: List<MediaInterceptor?> = interceptors

    /**
     * Holds the holders that are currently bound; it is filled in onBindViewHolder and emptied in
     * onViewRecycled.
     */
    val boundHolders = HashSet<ImageMediaViewHolder>()

    val mediaList = arrayListOf<ImageMedia>()

    inner class ImageMediaViewHolder(
        val binding: ImageMediaItemBinding) : RecyclerView.ViewHolder(binding.root) {

        // The toggle is hidden in single-select mode. Its selected state is true only when this
        // media is found in the shared selection list.
        fun updateSelected(imageMedia: ImageMedia) {
            binding.icSelect.visibility =
                if (!this@ImageMediaAdapter.config.singleSelect) View.VISIBLE else View.GONE
            binding.icSelect.isSelected = MediaSelector.selectedMedia.contains(imageMedia)
        }
         
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageMediaViewHolder = holder as ImageMediaViewHolder
        boundHolders.add(imageMediaViewHolder)
        val imageMedia = mediaList[position]
        imageMediaViewHolder.updateSelected(imageMedia)
        Glide.with(imageMediaViewHolder.itemView.context).load(imageMedia.uri)
            .centerCrop().into(imageMediaViewHolder.binding.image)
        // Both listeners are replaced on every bind and keep the position that was current at bind
        // time.
        imageMediaViewHolder.itemView.setOnClickListener(
            ItemClickListener(
                this@ImageMediaAdapter,
                imageMedia, position
            )
        )
        imageMediaViewHolder.binding.icSelect.setOnClickListener(
            SelectClickListener(
                imageMedia,
                this@ImageMediaAdapter, position, imageMediaViewHolder
            )
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageMediaViewHolder(
            ImageMediaItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder.run { this as ImageMediaViewHolder }.also {
            boundHolders.remove(it)
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    fun notifyDataDiffChanged(position: Int, bundle: Bundle?) {
        for (holder in boundHolders) {
            // Only a holder whose current adapter position equals the given one is refreshed. A
            // holder reporting NO_POSITION never matches a valid index.
            if (holder.bindingAdapterPosition == position) {
                refreshSelection(
                    holder,
                    holder.bindingAdapterPosition, bundle
                )
            }
        }
    }

    fun notifyDataDiffChanged(bundle: Bundle?) {
        for (holder in boundHolders) {
            // Holders detached from the adapter report NO_POSITION and are skipped, since
            // mediaList cannot be indexed with that value.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
                continue
            }
            refreshSelection(
                holder,
                holder.bindingAdapterPosition, bundle
            )
        }
    }

    fun refreshSelection(
        holder: ImageMediaViewHolder, position: Int, bundle: Bundle?) {
        // A null bundle, or one without notify_select_status set to true, leaves the holder
        // unchanged.
        if (bundle != null && bundle.getBoolean("notify_select_status", false)) {
            holder.updateSelected(mediaList[position])
        }
    }

    var onImageClick: ((ImageMedia, Int) -> Unit)? = null
        set(value) {
            field = value
        }

    var onSelectChange: ((ImageMedia, Boolean, Int) -> Unit)? = null
        set(value) {
            field = value
        }
}
