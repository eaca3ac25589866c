package app.adapter

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recycler.binding.BindingAdapter

/** The header wrapper of the language lists: the inner list's changes reach the list view. */
@RunWith(RobolectricTestRunner::class)
class HeaderFooterAdapterTest {
    @Test
    fun aListSetAgainStillHearsTheInnerRows() {
        val inner = BindingAdapter<String>()
        val wrapper = HeaderFooterAdapter(inner)
        val seen = ArrayList<Int>()
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { seen += positionStart }
        }
        // As a list view does when its adapter is taken away and set again.
        wrapper.registerAdapterDataObserver(observer)
        wrapper.unregisterAdapterDataObserver(observer)
        wrapper.registerAdapterDataObserver(observer)
        inner.notifyItemInserted(0)
        assertEquals(listOf(0), seen)
    }
}
