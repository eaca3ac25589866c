package subscribe.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.BannerItemBinding

/** Banner 的 ViewHolder：item 根布局为 ConstraintLayout。 */
internal class BindingViewHolder(val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)
