/*
 * Radio group listener for RenewalFragment's hour and week buttons. Each choice shows one top
 * corner image, hides the other, and moves the view pager to page 0 or page 1 with no animation.
 * Any other checked id changes nothing.
 */
package app.listeners

import android.view.View
import android.widget.RadioGroup
import app.R
import app.renewal.RenewalFragment

class RenewalCheckListener(private val renewal: RenewalFragment) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_hour -> {
                renewal.mBinding.ivRenewalTopLeft.visibility = View.VISIBLE
                renewal.mBinding.ivRenewalTopRight.visibility = View.GONE
                renewal.mBinding.viewPager.setCurrentItem(0, false)
            }
            R.id.rb_week -> {
                renewal.mBinding.ivRenewalTopLeft.visibility = View.GONE
                renewal.mBinding.ivRenewalTopRight.visibility = View.VISIBLE
                renewal.mBinding.viewPager.setCurrentItem(1, false)
            }
        }
    }
}
