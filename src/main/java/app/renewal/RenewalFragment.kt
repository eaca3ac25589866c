package app.renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.R
import app.databinding.FragmentRenewalTabsBinding
import app.listeners.RenewalCheckListener

/** The renewal page with an hour tab and a week tab; RenewalCheckListener switches between them. */
class RenewalFragment : Fragment() {
    lateinit var mBinding: FragmentRenewalTabsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentRenewalTabsBinding(inflater.inflate(R.layout.fragment_renewal_tabs, container, false))
        mBinding.tabGroup.setOnCheckedChangeListener(RenewalCheckListener(this))
        return mBinding.root
    }
}
