/*
 * Callback that finishes the fragment's host activity; requireActivity throws if the fragment is
 * detached.
 */
package subscribe.ui

import product.SingleProductFragment

class FinishActivityAction(private val fragment : SingleProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
