/*
 * Callback that finishes the fragment's host activity; requireActivity throws if the fragment is
 * detached.
 */
package subscribe.ui

import product.SingleProductFragment

class AutoRenewalSuccessFinishAction(
    private val fragment: SingleProductFragment
) : () -> Unit {

    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
