/*
 * Shows a list of products, each with its name and a price filled in by PaySdkManager, and marks
 * at most one position as selected through the item view's selected state. setData replaces the
 * list and the selection together. A click moves the selection by rebinding only the old and new
 * rows. Callers hear of clicks through two callbacks: onItemClick fires on every click, and
 * onItemSelected fires only when the click changes the selection.
 */
package com.base.subscribe.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity

/**
 * 多商品列表：每个商品一项（名称、价格），点击即选中
 */
class ProductAdapter : RecyclerView.Adapter<ProductAdapter.BaseProductViewHolder>() {

    /**
     * Finds the name and price views once per holder, so binding only has to set text.
     */
    open class BaseProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(R.id.sub_item_product_name)!!
        val priceView: TextView = itemView.findViewById<TextView>(R.id.sub_item_product_price)!!
    }

    var products: List<ProductEntity> = emptyList()
        private set
    /**
     * -1 matches no position, so no row shows as selected until setData or a click sets a real
     * index.
     */
    var selectedPosition = -1
        private set

    /** Told of every click on an item. */
    var onItemClick: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null

    /** Told when a click selects an item. */
    var onItemSelected: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null

    /** Run when the list is laid out anew (ResetAdapterRunnable). */
    var resetAdapterCallback: (() -> Unit)? = null

    /**
     * A selected value outside 0 until list.size leaves every row unselected, because no bound
     * position equals it.
     */
    fun setData(list: List<ProductEntity>, selected: Int) {
        products = list
        selectedPosition = selected
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sub_product, parent, false))

    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        val product = products[position]
        holder.nameView.text = product.sku.name
        PaySdkManager.getShowPrice(product.sku) { holder.priceView.text = it }
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind time, because rows
            // can move after binding. NO_POSITION means the row is pending a change, so the click
            // is ignored.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClick?.invoke(products[at], at, holder)
            // Clicking the row that is already selected only fires onItemClick. Example: with
            // selectedPosition 2, a click on row 4 sets old to 2, rebinds rows 2 and 4 so that 2
            // loses and 4 gains the selected state, then passes index 4 to onItemSelected.
            if (at != selectedPosition) {
                val old = selectedPosition
                selectedPosition = at
                notifyItemChanged(old)
                notifyItemChanged(at)
                onItemSelected?.invoke(products[at], at, holder)
            }
        }
    }
}
