/*
 * Fills the user section of a SubFeatureFragment from a UserInfo: avatar, display name, VIP expiry
 * text, VIP icon and VIP management button. Login and VIP state come from UserManager, not from
 * the UserInfo. A null UserInfo resets the name and expiry text to the visitor and not-VIP strings
 * and hides the button. The avatar and VIP icon are then left as they were.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.SubFeatureFragment
import com.bumptech.glide.Glide
import app.ui2.ProductClickListener

class UserInfoBinder(
    private val fragment: SubFeatureFragment
) : (UserInfo?) -> Unit {

    override fun invoke(param: UserInfo?) {

        if (null != param){
            // The avatar loads only while the fragment has a context. The default avatar shows
            // during loading and on failure.
            fragment.context?.let { context ->
                Glide.with(context).load(param.avatar)
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(fragment.binding.avatarView)
            }

            // Logged-in users see their nickname. Other users see the visitor label joined to at
            // most five characters of name, so "abcdefg" gives the visitor label plus "_abcde".
            if (UserManager.isLogin()){
                if (param.nickName.isNullOrBlank()){
                    fragment.binding.nickNameView.text = fragment.getString(R.string.string_no_nickname_str)
                } else {
                    fragment.binding.nickNameView.text = param.nickName
                }
            } else {
                if (param.name.isNullOrBlank()) {
                    fragment.binding.nickNameView.text = fragment.getString(R.string.string_visitor)
                } else {
                    val name = param.name
                    val shortName = if (name.length > 5) {
                        name.substring(0, 5)
                    } else {
                        name
                    }
                    fragment.binding.nickNameView.text = "${fragment.getString(R.string.string_visitor)}_${shortName}"
                }
            }

            if (UserManager.isVip()) {
                val vipExpireTimeTimestamp = param.vipExpireTimeTimestamp
                // -1 marks a VIP with no expiry. A timestamp of 0 or any other negative value
                // leaves the previous expiry text in place.
                if (vipExpireTimeTimestamp == -1L) {
                    fragment.binding.vipExpireText.text = fragment.getString(R.string.string_vip_forever)
                } else if (vipExpireTimeTimestamp > 0L) {
                    fragment.binding.vipExpireText.text = fragment.getString(
                        R.string.string_vip_expired, DateFormatUtils.formatDate(vipExpireTimeTimestamp, "yyyy-MM-dd")
                    )
                }
                fragment.binding.vipIconView.visibility = View.VISIBLE
            } else {
                fragment.binding.vipIconView.visibility = View.GONE
                fragment.binding.vipExpireText.text = fragment.getString(R.string.string_not_yet_vip)
            }
            // The button is shown only for VIPs whose membership expires. Its click listener is
            // set again on every call.
            fragment.binding.vipManagerView.visibility = if (UserManager.isVip() && !UserManager.isForeverVip()) View.VISIBLE else View.GONE
            fragment.binding.vipManagerView.setOnClickListener(ProductClickListener(fragment, 4))

        } else {
            fragment.binding.nickNameView.text = fragment.getString(R.string.string_visitor)
            fragment.binding.vipExpireText.text = fragment.getString(R.string.string_not_yet_vip)
            fragment.binding.vipManagerView.visibility = View.GONE
        }
    }
}
