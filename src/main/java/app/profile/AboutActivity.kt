/*
 * Builds the about screen: it pads the root layout for system bars, shows the version name from
 * DeviceIdProvider, and starts AboutInfoLaunchBlock in the lifecycle scope. It then gives each
 * text row and the language button its own click handler, each built with this activity. Most go
 * through Clicks.onClick, while the version text gets a DialogClickListener set directly.
 * clickCount is set back to zero when the activity is destroyed.
 */
package app.profile

import app.R
import app.device.DeviceIdProvider
import app.databinding.ActivityAboutBinding
import app.inbox.AboutInfoLaunchBlock
import app.inbox.LanguageButtonClick
import app.inbox.PrivacyClick
import app.inbox.TermsClick
import app.insets.PaddingInsetListener
import app.ui2.DialogClickListener
import app.util.Clicks
import ui.BaseBindingActivity
import work.CoroutineLauncher

import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

/**
 * 关于我们界面
 */
class AboutActivity : BaseBindingActivity<ActivityAboutBinding>(R.layout.activity_about) {

    override fun initViews() {

        //处理系统栏边距
        binding?.rootLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, PaddingInsetListener(it, 2))
        }

        // 显示版本名称
        binding?.versionText?.text = DeviceIdProvider.getVersionName(this)

        // Because the block runs in lifecycleScope, it is cancelled when this activity is
        // destroyed, so it cannot outlive the screen.
        CoroutineLauncher.launch(lifecycleScope, block = AboutInfoLaunchBlock(this))

        // 设置评价按钮点击监听
        binding?.rateText?.let { Clicks.onClick(it, RateClick(this)) }

        // 设置反馈按钮点击监听
        binding?.feedbackText?.let { Clicks.onClick(it, FeedbackClick(this)) }

        // 设置隐私政策按钮点击监听
        binding?.privacyText?.let { Clicks.onClick(it, PrivacyClick(this)) }

        // 设置服务条款按钮点击监听
        binding?.termsText?.let { Clicks.onClick(it, TermsClick(this)) }

        // 设置语言按钮点击监听
        binding?.languageButton?.let { Clicks.onClick(it, LanguageButtonClick(this)) }

        // 设置版本文本点击监听
        binding?.versionText?.setOnClickListener(DialogClickListener(this, 10))

        // 设置分享按钮点击监听
        binding?.shareText?.let { Clicks.onClick(it, ShareClick(this)) }

        // 设置更新按钮点击监听
        binding?.updateText?.let { Clicks.onClick(it, UpdateClick(this)) }

        // 设置联系按钮点击监听
        binding?.contactText?.let { Clicks.onClick(it, ContactClick(this)) }
    }

    companion object {
        @JvmField
        val pageCounter = 0
    }

    var clickCount = 0

    override fun onDestroy() {
        // The counter is cleared before the base class teardown runs.
        clickCount = 0
        super.onDestroy()
    }
}
