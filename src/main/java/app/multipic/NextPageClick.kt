/*
 * Moves the MultiPicActivity pager one page forward unless on the last image: currentIndex grows,
 * viewPager follows, updatePage refreshes; without a binding nothing changes.
 */
package app.multipic

import android.view.View

class NextPageClick(private val owner: MultiPicActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (owner.currentIndex < MultiPicActivity.images.size - 1) {
            owner.binding?.let { binding ->
                owner.currentIndex++
                binding.viewPager.setCurrentItem(owner.currentIndex)
                owner.updatePage(binding)
            }
        }
    }
}
