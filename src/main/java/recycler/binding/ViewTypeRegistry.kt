package recycler.binding

import android.util.ArrayMap
import android.util.SparseArray

/** Reads the item at a position. */
interface ItemAccessor<T> {
    fun getItem(position: Int): T
}

/** Gives the view type of the rows it stands for. */
interface ViewTypeProvider {
    fun viewType(): Int
}

/** The view type of a binder's rows: the binder's layout id. */
class ItemBinderWrapper(val binder: ItemBinder) : ViewTypeProvider {
    override fun viewType(): Int = binder.viewType()
}

/** The one item class of an adapter that shows a single kind of item, with its provider. */
class SingleTypeBinding(var type: Class<*>?, var provider: ViewTypeProvider?)

/**
 * A BindingAdapter's binders: by item class (or the single binding while there is one class only)
 * and by view type.
 */
class ViewTypeRegistry {
    var singleBinding: SingleTypeBinding? = null
    var typeCount = 0
    var providersByClass: ArrayMap<Class<*>, ViewTypeProvider>? = null
    val bindersById = SparseArray<ItemBinder>()
}

/** The same adapter under the name some pages give it. */
typealias RecyclerAdapter<T> = BindingAdapter<T>
