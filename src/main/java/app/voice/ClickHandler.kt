package app.voice

import android.app.Activity
import android.view.View
import app.dialog3.UserAgreementDialog
import app.login.support.LoginSupportDialog
import app.picker.callback.MediaSelector
import app.weldemex.WeldeMexEntity
import app.weldemex.WeldeMexFragment
import com.evtalix.translator.domain.model.Language
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.PreviewImageMediaActivity
import com.tools.pay.ui.SubInfoActivity
import content.TranslatorFragment
import login2.AliLoginDialog
import dialog.ListenerDialog
import log.AppLog
import app.profile.BrowserLauncher
import app.profile.MineActivity
import vip.WelcomeActivity

/**
 * Each kind expects a specific target type and casts to it, so a mismatched pair throws
 * ClassCastException. Any kind outside 0–11 treats target as WelcomeActivity.
 */
class ClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val c1 = target as TranslatorFragment
                val zero = TranslatorFragment.ZERO_VALUE
                val o2: Language? = c1.sourceLanguage
                // Swaps source and target languages only when a source is set. The former target
                // is force-unwrapped, so a null target language throws here.
                if (o2 != null) {
                    val language = c1.targetLanguage
                    c1.sourceLanguage = language
                    c1.targetLanguage = o2
                    c1.updateLanguageLabel(language!!, true)
                    c1.updateLanguageLabel(c1.targetLanguage, false)
                }
            }

            1 -> {
                val l = target as WeldeMexFragment
                val i2: Int = WeldeMexFragment.ZERO_VALUE
                val items: ArrayList<WeldeMexEntity> = l.adapter.items
                val size: Int = items.size
                // Walks from the last index down so removeAt never shifts an index still to be
                // visited. With rows 1 and 3 of 5 selected, row 3 goes first, then row 1.
                var i = size - 1
                if (size - 1 >= 0) {
                    while (true) {
                        val get: WeldeMexEntity = items.get(i)
                        if (get.isSelect) {
                            items.removeAt(i)
                            l.adapter.notifyItemRemoved(i)
                            // After each removal every remaining row is rebound so displayed
                            // positions stay current.
                            l.adapter.notifyItemRangeChanged(0, items.size)
                        }
                        if (i == 0) break else i--
                    }
                }
                // The entity list is cleared even when nothing was selected.
                l.entities.clear()
            }

            2 -> {
                val o2 = target as UserAgreementDialog
                val callback = o2.callback
                if (callback != null) {
                    callback.onAgree()
                }
                // Kind 2 runs the callback before dismissing; kind 3 dismisses first, then
                // notifies the listener.
                o2.dismiss()
            }

            3 -> {
                val o2 = target as ListenerDialog
                val o3 = ListenerDialog.ZERO_VALUE
                o2.dismiss()
                val listener: ListenerDialog.Listener? = o2.listener
                if (listener != null) {
                    listener.onDismissed()
                }
            }

            4 -> {
                // Agreeing goes on with the login that was waiting for it.
                (target as AliLoginDialog).apply { dismissCallback?.invoke() }.dismiss()
            }

            5 -> {
                ForeverVipBuySuccessDialog.onConfirmClick(target as ForeverVipBuySuccessDialog, view)
            }

            6 -> {
                PlPhoneInputFrag.a(target as PlPhoneInputFrag, view)
            }

            7 -> {
                target as PreviewImageMediaActivity
                val mediaList = PreviewImageMediaActivity.medias
                // Selecting is refused with a toast once the limit (limitCount) is reached: limit 9
                // with 9 selected shows the toast. Deselecting is always allowed.
                if (!target.viewBinding.checkbox.isSelected && MediaSelector.selectedMedias.size >= target.limitCount) {
                    AppLog.showToast(target, target.getString(R.string.string_limit_hint, target.limitCount.toString()) as CharSequence?)
                } else {
                    // Flips the state first, then reads the new state to decide whether to add or
                    // deselect the current media.
                    target.viewBinding.checkbox.isSelected = !target.viewBinding.checkbox.isSelected
                    val adapter = target.previewFragment
                    if (adapter != null) {
                        val selected = target.viewBinding.checkbox.isSelected
                        val medias = adapter.medias
                        if (selected) {
                            val selectedMedias = MediaSelector.selectedMedias
                            val next = medias.get(adapter.position) as ImageMedia
                            MediaSelector.selectedMedias.add(next)
                            val listener2 = MediaSelector.listener
                            if (listener2 != null) {
                                listener2.onImageSelected(next, true)
                            }
                        } else {
                            val selectedMedias2 = MediaSelector.selectedMedias
                            MediaSelector.deselect(medias.get(adapter.position) as ImageMedia)
                        }
                    }
                }
            }

            8 -> {
                SubInfoActivity.b(target as SubInfoActivity, view)
            }

            9 -> {
                (target as LoginSupportDialog).dismiss()
            }

            10 -> {
                val bd = target as MineActivity
                val i = MineActivity.pageState
                bd.updateNotificationSwitch(false)
            }

            11 -> {
                val activity: Activity = target as BrowserLauncher
                val i3: Int = BrowserLauncher.ZERO_VALUE
                activity.finish()
            }

            else -> {
                val activity2: Activity = target as WelcomeActivity
                val i4: Int = WelcomeActivity.ZERO_VALUE
                activity2.finish()
            }
        }
    }
}
