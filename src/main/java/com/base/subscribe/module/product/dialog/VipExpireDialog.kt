/*
 * Alerts a member whose VIP has lapsed, listing six benefits in a three-column grid with renew and
 * close buttons. showIfExpired fetches the user from the server and checks that the membership has
 * lapsed. It then compares the expiry with the one kept in SharedPreferences, recording the new
 * expiry before it shows the dialog.
 */
package com.base.subscribe.module.product.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.FeatureInfo
import com.base.subscribe.dialog.BaseSubDialog
import subscribe.ui.VipExpireCloseAction
import subscribe.ui.VipExpireFeatureAdapter
import vip.VipActivity

/**
 * 会员过期弹窗：展示会员权益（三列），可续费或关闭；同一次过期只提示一次
 */
class VipExpireDialog : BaseSubDialog() {
    var callback: SubDialogCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_vip_expire, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Six features in three columns fill two rows of the grid.
        val features = arrayListOf(
            FeatureInfo(R.drawable.sub_ic_vip, getString(R.string.sub_feature_text)),
            FeatureInfo(R.drawable.sub_ic_vip, getString(R.string.sub_feature_photo)),
            FeatureInfo(R.drawable.sub_ic_vip, getString(R.string.sub_feature_document)),
            FeatureInfo(R.drawable.sub_ic_vip, getString(R.string.sub_feature_voice)),
            FeatureInfo(R.drawable.sub_ic_vip, getString(R.string.sub_feature_simultaneous)),
            FeatureInfo(R.drawable.sub_ic_vip, getString(R.string.sub_feature_no_ads)),
        )
        view.findViewById<RecyclerView>(R.id.sub_expire_features)!!.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = VipExpireFeatureAdapter(features, Color.DKGRAY)
        }
        val close = VipExpireCloseAction(this)
        view.findViewById<View>(R.id.sub_expire_close)!!.setOnClickListener { close(it) }
        // Renew closes this dialog first, then opens the VIP page using the button's context.
        view.findViewById<View>(R.id.sub_expire_renew)!!.setOnClickListener {
            dismiss()
            VipActivity.start(it.context)
        }
    }

    companion object {
        /**
         * The expiry already announced is stored under KEY_SHOWN in this preferences file.
         */
        private const val PREFS = "sub_vip_expire"
        private const val KEY_SHOWN = "shown_expire_time"

        /**
         * Asks the server for the user; a member whose VIP has lapsed (not VIP, with an expiry in
         * the past) sees the dialog once for that expiry.
         */
        @JvmStatic
        fun showIfExpired(activity: FragmentActivity) {
            UserManager.fetchUserInfo { info ->
                val expire = info?.vipExpireTimeTimestamp ?: 0L
                // A null user maps to expiry 0 and returns. Example: with now at 2000, a non-VIP
                // user with expiry 1000 passes, while expiry 3000 is still in the future and
                // returns.
                if (info == null || info.isVip || expire <= 0L || expire > System.currentTimeMillis()) return@fetchUserInfo
                val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                // The dialog is skipped when this expiry was already announced, or when the
                // activity is finishing or has saved its state, since showing a fragment after
                // state is saved throws.
                if (prefs.getLong(KEY_SHOWN, 0L) == expire || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                    return@fetchUserInfo
                }
                // The expiry is written before showing. A later lapse with a different expiry
                // value no longer matches the stored one, so it is shown again.
                prefs.edit().putLong(KEY_SHOWN, expire).apply()
                VipExpireDialog().show(activity.supportFragmentManager, "vip_expire")
            }
        }
    }
}
