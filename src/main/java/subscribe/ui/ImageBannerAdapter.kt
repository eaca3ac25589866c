/*
 * Creates banner item holders from layout_sub_banner_item, one per BannerInfo image.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.subscribe.R
import com.base.subscribe.bean.BannerInfo
import subscribe.binding.SubBannerItemBinding

/** 图片 Banner 适配器：每项一张 [BannerInfo] 图片，循环与绑定见 [BannerAdapter]。 */
internal class ImageBannerAdapter(@JvmField val items: List<BannerInfo>) : BannerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_banner_item, parent, false)
        // The inflated root is cast to ConstraintLayout, which throws ClassCastException if the
        // layout's root is another type.
        return BindingViewHolder(SubBannerItemBinding(view as ConstraintLayout, view.findViewById(R.id.image)))
    }
}
