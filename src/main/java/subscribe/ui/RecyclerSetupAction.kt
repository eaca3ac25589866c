/*
 * Callback that sets a layout manager built from items on the fragment's recycler view, then
 * detaches and reattaches the same adapter.
 */
package subscribe.ui

import app.product.MultProductFragment

class RecyclerSetupAction(
    private val fragment: MultProductFragment,
    private val items: List<Any>
) : () -> Unit {

    override fun invoke() {
        fragment.binding.recyclerView.layoutManager = fragment.createLayoutManager(items)
        fragment.binding.recyclerView.adapter = null
        fragment.binding.recyclerView.adapter = fragment.adapter
    }
}
