package app.product

import android.app.Activity
import android.content.Intent
import android.view.View
import vip.VipActivity

/** The VIP entry: opens the VIP page. */
class ProductItem(private val host: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.startActivity(Intent(host, VipActivity::class.java))
    }
}
