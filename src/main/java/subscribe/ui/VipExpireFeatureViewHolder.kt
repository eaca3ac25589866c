package subscribe.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * 标准RecyclerViewHolder
 */
class VipExpireFeatureViewHolder(val adapter: VipExpireFeatureAdapter, val binding: VipExpireFeatureItemBinding) :
        RecyclerView.ViewHolder(binding.root)
