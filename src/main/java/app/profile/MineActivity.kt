/*
 * Builds the "mine" settings page. initViews restores switch states from AppConfigPrefs and
 * TranslatorAudioSettingPrefs, sets up the wave seek bar for play speed, loads images with Glide,
 * gives each entry a click handler and starts coroutines in lifecycleScope for notification state,
 * user info, contact data and unread counts. updateNotificationSwitch keeps four things in step:
 * the notificationOpen field, the switch view, PayPush and the stored "key_is_notification_open"
 * flag. refreshUserInfo and updateVipState fill the header and VIP card from AppSettings and
 * UserManager. vipStatus captures VIP state when the activity is created, and onResume compares
 * against it to hide the VIP banner.
 */
package app.profile

import app.R
import app.databinding.ActivityMineBinding
import app.dialog3.LoadingDialog
import app.dialog3.MessageDialogFragment
import app.feedback.FeedbackEntryClick
import app.image.ImageLoader
import app.inbox.AgreementClick
import app.inbox.collectNotificationState
import app.inbox.collectUserInfo
import app.inbox.ContactUsLaunchBlock
import app.inbox.FinishPageClick
import app.inbox.HelpPageClick
import app.inbox.AboutPageClick
import app.inbox.HomePageClick
import app.inbox.LoginEntryClick
import app.inbox.NotificationSwitchClick
import app.inbox.SeekBarLaunchBlock
import app.inbox.SeekProgressListener
import app.inbox.UnreadCountLaunchBlock
import app.items.ItemClick
import app.listeners.SwitchClickListener
import app.prefs.AppConfigPrefs
import app.prefs.TranslatorAudioSettingPrefs
import app.product.ProductItem
import app.util.DimenUtils
import app.ui2.PayClickListener
import app.util.Clicks
import app.util.DateFormatter
import app.voice.ClickHandler
import data.AppSettings
import translator.ContactUsRepository
import ui.BaseBindingActivity
import work.CoroutineLauncher

import android.view.View

import androidx.camera.core.InsetsAndStorageCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import com.tools.pay.PayPush

/**
 * 我的页面Activity
 */
class MineActivity : BaseBindingActivity<ActivityMineBinding>(R.layout.activity_mine) {

    /**
     * Changed only through updateNotificationSwitch among the methods here, so it mirrors the last
     * value passed there.
     */
    var notificationOpen = false
    var personalizedRecommend = false
    var loginRequested = false

    // 记录页面创建时的会员状态
    var vipStatus: Boolean = AppSettings.isVip()

    val contactUsRepository = ContactUsRepository()
    var serviceHours: String? = null

    /**
     * Lazy, so the dialog is built only on first access and never if nothing uses it.
     */
    val loadingDialog by lazy {
        LoadingDialog(this, false)
    }

    var servicePhone: String? = null

    companion object {
        @JvmField
        val pageState: Int = 0
    }

    /**
     * 处理通知开关切换
     */
    fun onNotificationToggle(checked: Boolean) {
        val notificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // A dialog is shown only when the user turns the switch on while notifications are
        // disabled at system level; turning it off, or turning it on with notifications already
        // allowed, shows nothing.
        if (!notificationEnabled && checked) {
            MessageDialogFragment().apply {
                title = this@MineActivity.getString(R.string.main_061)
                cancelText = this@MineActivity.getString(R.string.cancel)
                confirmText = this@MineActivity.getString(R.string.confirm)
                confirmListener = PayClickListener(this@MineActivity, 10)
                cancelListener = ClickHandler(this@MineActivity, 10)
            }.showIn(this)
        }
        // This runs in every case, even after the dialog is shown. For example, with system
        // notifications off and checked true, the switch and stored flag still become true.
        updateNotificationSwitch(checked)

    }

    /**
     * 更新通知开关
     */
    fun updateNotificationSwitch(isOpen: Boolean) {
        // The same pref key is read by initViews with default false, so the value written here is
        // what the switch shows on the next launch.
        notificationOpen = isOpen
        binding?.notificationSwitch?.isSelected = isOpen
        PayPush.setNotificationSwitch(isOpen)
        AppConfigPrefs.getInstance().putBoolean(
            "key_is_notification_open",
            isOpen
        )
    }

    override fun initViews() {

        binding?.rootLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                InsetsAndStorageCallback(this, it)
            )
        }

        // If no speed was ever stored, 1.0 is used; the value becomes the seek bar's default
        // inside the 0.5 to 2.0 range set below.
        val playSpeed = TranslatorAudioSettingPrefs.getInstance().prefs.getFloat(
            "key_play_speed", 1.0f
        )

        binding?.waveSeekBar?.configBuilder?.apply {

            //设置进度条的最小值和最大值
            minValue = 0.5f
            // All properties are assigned before build(), so the configuration it builds includes
            // every value set in this block.
            maxValue = 2.0f
            //设置默认值
            defaultValue = playSpeed
            //设置是否允许触摸滑动
            touchEnabled = true
            //设置左边开始距离
            startPadding = DimenUtils.dp(4)
            //设置右边结束距离
            endPadding = DimenUtils.dp(12)
            //设置顶部距离
            topPadding = DimenUtils.dp(12)
            //是否显示刻度
            showTicks = true
            //滑动进度轨迹颜色
            trackColor = ContextCompat.getColor(this@MineActivity, R.color.mv_color_50)
            // Copies the track color assigned just above, so thumb and track share mv_color_50.
            thumbColor = trackColor
            //滑动进度激活颜色
            val playbackProgressColor = ContextCompat.getColor(this@MineActivity, R.color.mainColor)
            activeColor = playbackProgressColor
            // This value is overwritten a few lines below, so the inactive color ends up as
            // mv_color_30, not mainColor.
            inactiveColor = playbackProgressColor
            bufferColor = playbackProgressColor
            iconColor = playbackProgressColor
            //滑动进度非激活颜色
            inactiveColor = ContextCompat.getColor(this@MineActivity, R.color.mv_color_30)
            //滑动进度刻度数量
            tickCount = 6
            //是否允许范围选择
            rangeEnabled = true
            //是否平滑滚动
            smoothScroll = true
            //构建配置
            build()

            // This launch sits inside the apply block, so it only starts when both waveSeekBar and
            // its configBuilder are non-null.
            CoroutineLauncher.launch(lifecycleScope, block = SeekBarLaunchBlock(this@MineActivity))
        }

        // 读取自动播放开关状态
        binding?.autoPlaySwitch?.isSelected = TranslatorAudioSettingPrefs.getInstance().getBoolean(
            "key_is_auto_play", false
        )

        // Defaults to true, the same key and default read into personalizedRecommend below, so the
        // switch and the field start out in agreement.
        binding?.recommendSwitch?.isSelected = AppConfigPrefs.getInstance().getBoolean(
            "key_personalized_recommend", true
        )

        //加载图片
        binding?.bgImage?.let {
            Glide.with(it)
                .load(R.drawable.mv_img_bg)
                .into(it)
        }
        // 加载图标
        binding?.logoImage?.let { logoImage ->
            Glide.with(logoImage)
                .load(R.drawable.mv_ic_icon_logo)
                .into(logoImage)
        }

        // 读取推荐开关状态
        personalizedRecommend = AppConfigPrefs.getInstance().getBoolean(
            "key_personalized_recommend", true
        )

        // 读取通知开关状态
        binding?.notificationSwitch?.isSelected = AppConfigPrefs.getInstance().getBoolean(
            "key_is_notification_open", false
        )

        // 自动播放开关
        binding?.autoPlaySwitch?.setOnClickListener(ItemClick(this, 10))

        // 通知开关
        binding?.notificationSwitch?.let { switchView ->
            switchView.setOnClickListener(NotificationSwitchClick(switchView, this))
        }

        // 推荐开关
        binding?.recommendSwitch?.setOnClickListener(ItemClick(this, 8))

        // 返回
        binding?.closeButton?.let { closeButton ->
            Clicks.onClick(closeButton, FinishPageClick(this))
        }

        // 产品入口
        binding?.productEntry?.setOnClickListener(ProductItem(this, 4))

        // 反馈
        binding?.feedbackEntry?.setOnClickListener(FeedbackEntryClick(this, 7))

        // 个人信息
        binding?.loginEntry?.let { loginEntry ->
            Clicks.onClick(loginEntry, LoginEntryClick(this))
        }

        // 关于我们
        binding?.secondPageEntry?.let { secondPageEntry ->
            Clicks.onClick(secondPageEntry, AboutPageClick(this))
        }

        // 播放倍数选项
        binding?.waveSeekBar?.setOnProgressChangedListener(SeekProgressListener())

        // 首页
        binding?.thirdPageEntry?.let { thirdPageEntry ->
            Clicks.onClick(thirdPageEntry, HomePageClick(this))
        }

        binding?.scrollView?.setOnScrollChangeListener(ScrollChangeListener(this))

        // 服务协议
        binding?.agreementEntry?.let { agreementEntry ->
            Clicks.onClick(agreementEntry, AgreementClick(this))
        }

        // 帮助与反馈
        binding?.launchEntry?.let { launchEntry ->
            Clicks.onClick(launchEntry, HelpPageClick(this))
        }

        // Both collectors repeat on each resume in lifecycleScope, so their work is tied to this
        // activity's lifecycle.
        lifecycleScope.launch { collectNotificationState(this@MineActivity) }
        lifecycleScope.launch { collectUserInfo(this@MineActivity) }
        // Both blocks run in lifecycleScope and are cancelled with the activity.
        CoroutineLauncher.launch(lifecycleScope, block = ContactUsLaunchBlock(this))
        CoroutineLauncher.launch(lifecycleScope, block = UnreadCountLaunchBlock(this))

    }

    /**
     * Falls back to the kglhz drawable for the avatar when there is no user info or no avatar URL.
     */
    fun refreshUserInfo() {
        val userInfo = AppSettings.getUserInfo()
        val avatarUrl = userInfo?.avatar
        // 加载头像
        binding?.avatarImage?.let { image ->
            ImageLoader.loadImage(image, avatarUrl ?: R.drawable.kglhz, R.drawable.kglhz)
        }

        userInfo?.apply {

            // A blank or null nickname is replaced by translate_265 when logged in, or the login
            // label otherwise.
            binding?.nicknameText?.text = if (!nickName.isNullOrBlank()) {
                nickName
            } else {
                getText(if (AppSettings.isLoggedIn()) R.string.translate_265 else R.string.login)
            }

            // For VIP users the hint is always shown, but its text is replaced by the formatted
            // expiry date only when the timestamp is above zero; with 0 the previous text stays.
            if (userInfo.isVip) {
                //显示提示文本
                binding?.personInfoText?.visibility = View.VISIBLE
                //获取时间
                this@apply.vipExpireTimeTimestamp.takeIf { it > 0 }?.let { vipExpireTimeTimestamp ->
                    //格式化时间
                    DateFormatter.formatDate(
                        vipExpireTimeTimestamp,
                        "yyyy-MM-dd"
                    ).let { time->
                        // 格式化字符串替换占位符
                        //显示提示文本
                        binding?.personInfoText?.text = getString(R.string.home_023, time)
                    }
                }
            } else {

                // Non-VIP: the hint is visible only when logged out, yet its text is set to
                // main_057 in both cases.
                if (!AppSettings.isLoggedIn()) {
                    //显示提示文本
                    binding?.personInfoText?.visibility = View.VISIBLE
                } else {
                    //隐藏提示文本
                    binding?.personInfoText?.visibility = View.GONE
                }

                binding?.personInfoText?.text = getString(R.string.main_057)
            }

        } ?: run {
            // apply returns the non-null receiver, so this branch runs only when getUserInfo()
            // returns null.
            binding?.personInfoText?.text = getString(R.string.main_057)
            //显示提示文本
            binding?.personInfoText?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        // Only a change from non-VIP to VIP updates vipStatus and hides the banner. If the user
        // stops being VIP, vipStatus stays true and the banner is not shown again here.
        if (vipStatus != AppSettings.isVip())
            if (AppSettings.isVip()) {
                vipStatus = AppSettings.isVip()
                binding?.vipBanner?.visibility = View.GONE
            }
        super.onResume()
    }

    /**
     * 更新VIP状态
     */
    fun updateVipState(isVip: Boolean) {

        // The tag follows the isVip argument, while the texts and card below read
        // AppSettings.isVip() on their own.
        binding?.vipTag?.visibility = if (isVip) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The product entry is made visible whatever the VIP state.
        binding?.productEntry?.visibility = View.VISIBLE

        if (AppSettings.isVip()) {
            val vipExpireTimeTimestamp = UserManager.vipExpireTimeTimestamp()
            //会员到期时间
            if (vipExpireTimeTimestamp == -1L) {
                binding?.vipExpireText?.text = getString(R.string.king_006)
            } else if (vipExpireTimeTimestamp > 0L) {
                binding?.vipExpireText?.text = getString(R.string.happy_018)
            }
            binding?.vipCard?.visibility = View.GONE
            binding?.vipButtonText?.text = getString(R.string.aislecat_011)
        } else {
            // For non-VIP users the card is shown and both texts are reset, so a previous VIP
            // label does not remain.
            binding?.vipButtonText?.text = getString(R.string.star_098)
            binding?.vipExpireText?.text = getString(R.string.register_015)
            binding?.vipCard?.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
