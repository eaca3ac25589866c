/*
 * Callback whose role depends on kind, and whose argument is cast without a check to match. Kind 0
 * handles a failed product load. Any other kind fills a LambdaHolder with the load step, the
 * success action and a kind-0 instance of itself.
 */
package subscribe.ui

import productpage.SingleProductLoadStep
import product.SingleProductFragment
import app.dialog.NetErrorDialog

class InitErrorHandler(
    private val fragment: SingleProductFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val e = p1 as Throwable
                fragment.hideLoading()
                AppLogger.eF("SingleProductFragment", "initData() 异常 = ${e.message.orEmpty()}")
                fragment.hideLoading()
                // A detached fragment has no context, so no dialog is shown, but loading is still
                // hidden.
                fragment.context?.let { context ->
                    NetErrorDialog(context,
                        DialogShowAction(fragment)
                    ).show()
                }
            }

            else -> {
                val holder = p1 as LambdaHolder
                holder.continuation = SingleProductLoadStep(fragment, null)
                holder.onResult = ProductLoadedAction(fragment)
                holder.onError = InitErrorHandler(fragment, 0)
            }
        }
    }
}
