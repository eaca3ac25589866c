/*
 * Holds a list of items and draws each one through an ItemBinder picked by the item's class.
 * registerBinder fills a ViewTypeRegistry. A single registration is kept as one binding used for
 * every item, and a second class moves both bindings into a map keyed by class. getItemViewType
 * returns the binder's view type. onCreateViewHolder inflates that type as a layout resource and
 * finds the binder again in bindersById. Binding and holder lifecycle callbacks go to the binder
 * held by each BindingViewHolder, and dataOffset follows the header count when HeaderFooterAdapter
 * wraps this adapter.
 */
package recycler.binding

import android.annotation.SuppressLint
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OffsetDataObserver
import app.util.PlatformUtils

open class BindingAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemAccessor<T> {
    /**
     * Positions index this list directly; any header offset is handled by the wrapping adapter.
     */
    val items = ArrayList<T>()
    val typeRegistry: ViewTypeRegistry = ViewTypeRegistry()
    // header offset reported by the wrapping adapter's observer
    var dataOffset = 0
    /**
     * When set, it is given to each newly created holder.
     */
    var attachListener: RowClickListener<T>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * ArrayList indexing throws for a position outside the list. The item is also passed to
     * PlatformUtils.requireNonNull with the position in the message.
     */
    override fun getItem(position: Int): T {
        val item = items[position]
        PlatformUtils.requireNonNull(item, "No data added that matches position = $position")
        return item
    }

    /**
     * Out-of-range positions are ignored. The notice uses the list position, the same numbering
     * this adapter reports to its observers.
     */
    fun removeItem(position: Int) {
        if (position < 0 || items.size <= position) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * A null list leaves the items as they are, while an empty one clears them. The list is copied
     * in and every row is refreshed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(datas: List<T>?) {
        if (datas == null) return
        items.clear()

        items.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * While exactly one binding is registered, it is used for every item whatever its class.
     * Otherwise the item's exact runtime class is looked up, so a subclass of a registered class
     * finds nothing and an IllegalArgumentException is thrown.
     */
    override fun getItemViewType(position: Int): Int {
        val item: T = getItem(position)
        var binder: ViewTypeProvider? = null
        typeRegistry.run {
            if (singleBinding != null && typeCount == 1) {
                binder = singleBinding!!.provider
            } else {
                binder = providersByClass?.get(item!!::class.java)
            }
        }

        if (binder == null) {
            throw IllegalArgumentException("No IBinder added that matches position = $position")
        }
        return binder!!.viewType()
    }

    /**
     * Registering String first sets the single binding, with typeCount 1. Registering Integer next
     * creates the map, moves String into it, adds Integer, and sets typeCount to 2. Registering
     * the single class again clears it, resets typeCount to 0, and makes the new binder the single
     * one.
     */
    fun registerBinder(clazz: Class<*>, binder: ItemBinder) {
        PlatformUtils.requireNonNull(binder, "IBinder can't be " + " null ")
        // drop any earlier binding of this class
        if (typeRegistry.singleBinding != null && typeRegistry.singleBinding!!.type == clazz) {
            typeRegistry.singleBinding!!.type = null
            typeRegistry.singleBinding!!.provider = null
            typeRegistry.typeCount = 0
            typeRegistry.singleBinding = null
        } else {
            // A class already in the map is removed so that the put below replaces its wrapper.
            typeRegistry.providersByClass?.remove(clazz)
        }
        // Binders are keyed by view type, so a binder with the same view type as another replaces
        // it for holder creation.
        typeRegistry.bindersById.put(binder.viewType(), binder)
        val wrapper = ItemBinderWrapper(binder)
        if (typeRegistry.singleBinding == null && typeRegistry.typeCount == 0) {
            // just this
            typeRegistry.singleBinding = SingleTypeBinding(clazz, wrapper)
        } else {
            if (typeRegistry.providersByClass == null) typeRegistry.providersByClass =
                ArrayMap() // lazy go
            else {
                if (typeRegistry.providersByClass!!.containsKey(clazz)) return
            }
            if (typeRegistry.singleBinding != null) {
                val singleType = typeRegistry.singleBinding!!.type!!
                if (singleType == clazz) return
                typeRegistry.providersByClass!!.put(
                    singleType,
                    typeRegistry.singleBinding!!.provider!!
                )
                typeRegistry.singleBinding = null
            }

            typeRegistry.providersByClass!!.put(clazz, wrapper)
        }
        ++typeRegistry.typeCount
    }

    // region Android SDK

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder must be a BindingViewHolder as built by onCreateViewHolder, or the cast
        // throws. A position outside the list binds nothing.
        val bindingViewHolder = holder as BindingViewHolder
        if (position < 0 || position >= itemCount) return
        val item = getItem(position)!!
        bindingViewHolder.binder().bind(bindingViewHolder, item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is used as a layout resource id and inflated without attaching to the
        // parent. beforeCreate runs before the holder exists, and afterCreate runs after the
        // listener is attached.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // A view type with no registered binder throws NullPointerException.
        val binder = typeRegistry.bindersById.get(viewType)
            ?: throw NullPointerException("IBinder can't be found by layoutId in type pools")
        binder.beforeCreate()
        val bindingViewHolder = BindingViewHolder(this, view, binder)
        attachListener?.run {
            bindingViewHolder.attachListener = this
            attachToHolder(bindingViewHolder)
        }
        binder.afterCreate()
        return bindingViewHolder
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val bindingViewHolder = holder as BindingViewHolder
        bindingViewHolder.binder().onFailedToRecycle()
        // Returning false tells RecyclerView not to reuse this view, after the binder has been
        // told.
        return false
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val bindingViewHolder = holder as BindingViewHolder
        super.onViewAttachedToWindow(holder)
        bindingViewHolder.binder().onAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val bindingViewHolder = holder as BindingViewHolder
        super.onViewDetachedFromWindow(holder)
        bindingViewHolder.binder().onDetached()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val bindingViewHolder = holder as BindingViewHolder
        super.onViewRecycled(holder)
        bindingViewHolder.binder().onRecycled()
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        // When HeaderFooterAdapter registers its wrapper, dataOffset starts at the wrapper's
        // offset and then follows each sync through the listener. With two headers it reads 2, and
        // after a third header is added it reads 3.
        if (observer is OffsetDataObserver) {
            dataOffset = observer.offset
            observer.listener = OffsetDataObserver.Listener { offset ->
                dataOffset = offset
            }
        }
    }

    /**
     * Payloads
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, the same as the two-argument overload. A
        // non-empty list only calls onPartialBind, without the item or the payloads.
        val bindingViewHolder = holder as BindingViewHolder
        if (payloads.isEmpty()) {
            if (position < 0 || position >= itemCount) return
            bindingViewHolder.binder().bind(bindingViewHolder, getItem(position), position)
        } else {
            bindingViewHolder.binder().onPartialBind()
        }
    }

    companion object {
        const val defaultTypeId = 0
    }
}
