/*
 * Member-center header fragment. It builds its view holder by hand from the inflated layout, fills
 * it from the cached user as soon as the view exists, and asks the server again on every resume.
 * Both paths go through UserInfoBinder, so the cached user shows first and the server's user
 * replaces it when it arrives.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.base.subscribe.R
import com.base.subscribe.UserManager
import subscribe.ui.UserInfoBinder

/**
 * 会员中心头部：头像、昵称（或游客名）、会员到期时间；续费会员可进入续费管理（ProductClickListener code 4）
 */
class SubFeatureFragment : Fragment() {

    class SubFeatureBinding(
        val rootLayout: View,
        val avatarView: AppCompatImageView,
        val nickNameView: AppCompatTextView,
        val vipIconView: AppCompatImageView,
        val vipExpireText: AppCompatTextView,
        val vipManagerView: AppCompatTextView,
    ) : ViewBinding {
        /**
         * Lets the hand-built holder serve wherever a ViewBinding is expected.
         */
        override fun getRoot(): View = rootLayout
    }

    lateinit var binding: SubFeatureBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_sub_feature, container, false)
        binding = SubFeatureBinding(
            root,
            root.findViewById(R.id.sub_avatar)!!,
            root.findViewById(R.id.sub_nick_name)!!,
            root.findViewById(R.id.sub_vip_icon)!!,
            root.findViewById(R.id.sub_vip_expire)!!,
            root.findViewById(R.id.sub_vip_manager)!!,
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last known user at once, then the server's.
        UserInfoBinder(this)(UserManager.userInfo)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show and on each return to the page, so a change to the user made
        // elsewhere is picked up.
        refresh()
    }

    /** Shows the user as the server has it now; a failed query keeps what is shown. */
    fun refresh() {
        // The view check drops a result that arrives after the view is destroyed, when the binding
        // would point at dead views.
        UserManager.fetchUserInfo { info -> if (info != null && view != null) UserInfoBinder(this)(info) }
    }
}
