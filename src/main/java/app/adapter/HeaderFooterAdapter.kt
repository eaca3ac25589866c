/*
 * Wraps a BindingAdapter so fixed header views come before its rows and footer views come after
 * them, all in one position range. Headers take positions 0 to headerCount()-1, inner rows follow,
 * and footers come last. Each per-position call subtracts headerCount() before it delegates to the
 * inner adapter. Header and footer views are kept by view type, and onCreateViewHolder maps those
 * types back to the stored views. The first observer registered is wrapped in an
 * OffsetDataObserver, and syncObserverOffset keeps its offset equal to the header count.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import recycler.binding.BindingAdapter

class HeaderFooterAdapter(val innerAdapter: BindingAdapter<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keys are the view types given to RecyclerView, and values are the views shown as they are,
     * in key order.
     */
    val headers: SparseArrayCompat<View> = SparseArrayCompat()
    val footers: SparseArrayCompat<View> = SparseArrayCompat()
    /**
     * Types listed here skip the forced full-width span in the grid lookup.
     */
    val fullSpanViews = SparseArrayCompat<View>()
    val fullSpanEnabled = true
    var offsetObserver: OffsetDataObserver? = null

    /**
     * The count is read before clearing so the removal notice covers every old header position.
     * The observer offset drops to zero before RecyclerView hears of the removal.
     */
    fun clearHeaders() {
        val itemCount = headers.size()
        headers.clear()
        syncObserverOffset()
        notifyItemRangeRemoved(0, itemCount)
        fullSpanViews.clear()
    }

    /**
     * Does nothing until an observer is registered. It pushes the header count to the wrapper and
     * to its listener, which BindingAdapter uses to update dataOffset.
     */
    fun syncObserverOffset() {
        val observer = offsetObserver ?: return
        val headerCount = headerCount()
        observer.offset = headerCount
        observer.listener?.onOffsetChanged(headerCount)
    }

    override fun getItemCount(): Int {
        return (headerCount() + footers.size() + innerAdapter.itemCount)
    }

    /**
     * With 2 headers and 5 rows, position 1 gives headers.keyAt(1). Position 4 gives the inner
     * type of row 2, and position 8 gives footers.keyAt(1).
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < headerCount() -> headers.keyAt(position)
            position >= headerCount() + innerAdapter.itemCount -> footers.keyAt(position - headerCount() - innerAdapter.itemCount)

            else -> innerAdapter.getItemViewType(position - headerCount())
        }
    }

    /**
     * A view already present is ignored. Its type is 64 plus the current header count, so the
     * first header gets 64 and the second gets 65. No change is notified here; only the offset is
     * synced.
     */
    fun addHeader(view: View) {
        if (headers.containsValue(view)) return
        headers.put(BASE_ITEM_TYPE_HEADER + headers.size(), view)
        syncObserverOffset()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        innerAdapter.onAttachedToRecyclerView(recyclerView)
        if (!fullSpanEnabled) return
        val lm = recyclerView.layoutManager
        if (lm !is GridLayoutManager) return
        val spanLookup = lm.spanSizeLookup
        // Header and footer types not in fullSpanViews span all columns. Every other position asks
        // the previous lookup, with the header count subtracted. With spanCount 3 and 2 headers,
        // position 0 spans 3, and position 4 asks the old lookup about position 2.
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = getItemViewType(position)
                return if (fullSpanViews[viewType] == null && (headers[viewType] != null || footers[viewType] != null)) lm.spanCount else spanLookup.getSpanSize(
                    position - headerCount()
                )
            }
        }
    }

    /**
     * Header and footer views are never bound and are shown as stored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < headerCount() || position >= headerCount() + innerAdapter.itemCount) return
        innerAdapter.onBindViewHolder(holder, position - headerCount())
    }

    /**
     * Header types are checked first, then footer types, and anything else goes to the inner
     * adapter. So inner view types must not equal a header or footer key.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = headers[viewType]
        if (view != null) {
            return FixedViewHolder(view)
        }
        view = footers[viewType]
        if (view != null) {
            return FixedViewHolder(view)
        }
        return innerAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        innerAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.layoutPosition
        // Inner rows return early and keep their own params, so only header and footer rows reach
        // the check below.
        if (position >= headerCount() && position < headerCount() + innerAdapter.itemCount) {
            return
        }
        //确保添加的view占据整行
        val lp = holder.itemView.layoutParams
        // Staggered grids have no span lookup, so this flag is the only way these rows get the
        // full width.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        // Only one registered observer at a time is wrapped and receives the inner adapter's events.
        if (offsetObserver == null) {
            // The wrapper starts with the header count at this moment. It is registered on the
            // inner adapter, so the inner adapter's own notify calls reach it.
            offsetObserver = OffsetDataObserver(observer, headerCount())
            innerAdapter.registerAdapterDataObserver(offsetObserver!!)
        }
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        // Any unregistration removes the wrapper from the inner adapter, whichever observer is
        // passed. A later registration then builds a new one.
        if (offsetObserver != null) {
            innerAdapter.unregisterAdapterDataObserver(offsetObserver!!)
            offsetObserver = null
        }
    }

    fun headerCount(): Int {
        return headers.size()
    }

    class FixedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        const val BASE_ITEM_TYPE_HEADER: Int = 64
    }
}
