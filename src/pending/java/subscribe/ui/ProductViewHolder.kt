package subscribe.ui

import androidx.recyclerview.widget.RecyclerView
import subscribe.ui.FeatureAdapter2

/**
 * 标准RecyclerViewHolder
 */
class ProductViewHolder(private val adapter: FeatureAdapter2, private val binding: FrameProvider) :
        RecyclerView.ViewHolder(binding.root)
