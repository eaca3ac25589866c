/*
 * Keeps the item binding, whose root becomes itemView, and the owning adapter whose settings the
 * bind step reads.
 */
package subscribe.ui

import androidx.recyclerview.widget.RecyclerView

class FeatureViewHolder(
    val adapter: FeatureAdapter,
    itemViewBind: LinearHolderBinding,
) : RecyclerView.ViewHolder(itemViewBind.root) {

    val binding: LinearHolderBinding = itemViewBind
}
