package subscribe.ui

import androidx.recyclerview.widget.RecyclerView
import subscribe.ui.FeatureAdapter2

/**
 * 标准RecyclerViewHolder
 */
class ProductViewHolder(val adapter: FeatureAdapter2, val binding: FrameProvider) :
        RecyclerView.ViewHolder(binding.root)
