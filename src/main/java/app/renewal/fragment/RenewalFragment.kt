/*
 * Shows auto-renewal details in a scrolling layout whose views are bound by hand in onCreateView.
 * All loading goes through loadRenewalInfo, which launches ConnectionHandle with a
 * SubscribeInfoBinder for this fragment. It does so only when the fragment is resumed and
 * needsLoad is set, and it clears needsLoad first. onResume calls it, cancelSubscribeAction calls
 * it after setting needsLoad again, and onDestroyView resets both flags so a new view loads again.
 * lastIndex starts at -1 and is the index that cancelSubscribeAction passes to
 * PaySdk.cancelSubscribe.
 */
package app.renewal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.dialog3.ActionClickListener

import com.base.subscribe.R

import subscribe.ui.ScrollTextBinding
import subscribe.ui.SubscribeInfoBinder

import work.CoroutineLauncher

class RenewalFragment : Fragment() {
    var resumed = false
    var needsLoad = true
    var lastIndex = -1
    var binding: ScrollTextBinding? = null
    /**
     * resumed keeps a load from starting before onResume. needsLoad being cleared before the
     * launch means later resumes do not fetch again unless something sets it back to true.
     */
    fun loadRenewalInfo() {
        if (this.resumed && this.needsLoad) {
            this.needsLoad = false
            val binder = SubscribeInfoBinder(this)
            CoroutineLauncher.launch(
                lifecycleScope,
                block = ConnectionHandle(binder)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val data = inflater.inflate(R.layout.fragment_auto_renewal_layout, container, false)
        // id is updated before each lookup, so the exception names the first missing view. For
        // example, if tv_renewal_price is absent, the message uses R.id.tv_renewal_price.
        var id = R.id.llRenewalRoot
        val llRenewalRoot: LinearLayout? =
            ViewBindings.findChildViewById<LinearLayout>(data, id)
        if (llRenewalRoot != null) {
            id = R.id.tv_renewal_manager
            val tvRenewalManager: AppCompatTextView? =
                ViewBindings.findChildViewById<AppCompatTextView>(data, id)
            if (tvRenewalManager != null) {
                id = R.id.tv_renewal_pay_way
                val tvRenewalPayWay: AppCompatTextView? =
                    ViewBindings.findChildViewById<AppCompatTextView>(data, id)
                if (tvRenewalPayWay != null) {
                    id = R.id.tv_renewal_price
                    val tvRenewalPrice: AppCompatTextView? =
                        ViewBindings.findChildViewById<AppCompatTextView>(data, id)
                    if (tvRenewalPrice != null) {
                        id = R.id.tv_renewal_time
                        val tvRenewalTime: AppCompatTextView? =
                            ViewBindings.findChildViewById<AppCompatTextView>(data, id)
                        if (tvRenewalTime != null) {
                            // The root is cast to NestedScrollView. The constructor takes price
                            // and time before pay way, which is not the lookup order.
                            binding = ScrollTextBinding(
                                data as NestedScrollView,
                                llRenewalRoot,
                                tvRenewalManager,
                                tvRenewalPrice,
                                tvRenewalTime,
                                tvRenewalPayWay
                            )
                            return data
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " +
                    data.resources.getResourceName(
                        id
                    )
        )
    }

    /**
     * Resetting the flags lets the next view created load renewal info again on its first resume.
     */
    override fun onDestroyView() {
        binding = null
        this.needsLoad = true
        this.resumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        this.resumed = true
        this.loadRenewalInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener carries this fragment and code 3. It is attached only if binding was
        // set in onCreateView.
        binding?.renewalButton?.setOnClickListener(
            ActionClickListener(
                this@RenewalFragment,
                3
            )
        )
    }
}
