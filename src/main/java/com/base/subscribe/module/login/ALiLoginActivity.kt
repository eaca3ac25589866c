/*
 * Login page. It reads the privacy and agreement urls from its theme, shows the login layout, and
 * sends the login button's taps to ProductClickListener with code 6, passing the page itself.
 */
package com.base.subscribe.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R

/**
 * 支付宝登录页（登录流程由登录部分完成）：协议地址取自页面主题的 SubscribeTheme
 */
class ALiLoginActivity : AppCompatActivity() {
    var privacyUrl: String = ""
    var userProtocolUrl: String = ""

    /** The page's views: the agreement box that login needs ticked (ProductClickListener code 6). */
    class Binding(val cbAgreement: CheckBox)

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing attribute leaves its url empty. The attribute array is recycled once both urls
        // are read.
        val attr = theme.obtainStyledAttributes(R.styleable.SubscribeTheme)
        privacyUrl = attr.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
        userProtocolUrl = attr.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
        attr.recycle()
        setContentView(R.layout.activity_ali_login)
        // requireViewById throws if the layout lacks the view, so a missing box fails here rather
        // than at login.
        binding = Binding(requireViewById(R.id.cb_agreement))
        requireViewById<android.view.View>(R.id.ali_login_button).setOnClickListener(app.ui2.ProductClickListener(this, 6))
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, ALiLoginActivity::class.java)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, because there is no task to join.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
