package subscribe.ui

import androidx.recyclerview.widget.RecyclerView
import subscribe.binding.SubBannerItemBinding

/** Banner 的 ViewHolder：item 根布局为 ConstraintLayout。 */
internal class BindingViewHolder(val binding: SubBannerItemBinding) : RecyclerView.ViewHolder(binding.rootView)
