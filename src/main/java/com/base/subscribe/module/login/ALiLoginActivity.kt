package com.base.subscribe.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R

/**
 * 支付宝登录页（登录流程由登录部分完成）：协议地址取自页面主题的 SubscribeTheme
 */
class ALiLoginActivity : AppCompatActivity() {
    var privacyUrl: String = ""
    var userProtocolUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attr = theme.obtainStyledAttributes(R.styleable.SubscribeTheme)
        privacyUrl = attr.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
        userProtocolUrl = attr.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
        attr.recycle()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context ?: return
            val intent = Intent(context, ALiLoginActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
