/*
 * RecyclerView holder that keeps an OpenRecordBinding and uses its root as the item view.
 */
package subscribe.ui

import androidx.recyclerview.widget.RecyclerView

class OpenRecordViewHolder(val binding: OpenRecordBinding) :
        RecyclerView.ViewHolder(binding.root)
