/*
 * Reads items through a cast to ImageBannerAdapter. It inflates the item count so the banner can
 * loop, maps each bound position back onto a real item, and loads that item's imgRes into the
 * image view with Glide.
 */
package subscribe.ui

import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.BannerInfo
import com.bumptech.glide.Glide

/** 背景 Banner 适配器基类：[spanCount] 控制实际项数的倍数，绑定时按 item imgRes 用 Glide 载入。 */
internal abstract class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var spanCount: Int = 2

    /**
     * A single item always yields 1. Otherwise the factor is spanCount, raised to at least 2. For
     * example, 3 items with spanCount 5 give 15, and an empty list gives 0.
     */
    override fun getItemCount(): Int {
        val base = (this as ImageBannerAdapter).items.size
        val factor = if (isSingleItem()) {
            if (spanCount <= 2) 3 else spanCount
        } else {
            if (spanCount < 2) 2 else spanCount
        }
        val multiplied = base * factor
        return if (isSingleItem()) 1 else when {
            multiplied <= 0 -> 0
            multiplied < 3 -> 3
            else -> multiplied
        }
    }

    fun isSingleItem(): Boolean = (this as ImageBannerAdapter).items.size == 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = (this as ImageBannerAdapter).items
        // Wraps the inflated position onto the real list: position 7 with 3 items binds item 1.
        val realPosition = position % items.size
        val vh = holder as BindingViewHolder
        val item = items[realPosition]
        val res = (item as BannerInfo).imgRes
        Glide.with(vh.itemView.context).load(res).into(vh.binding.imageView)
    }
}
