/*
 * Turns a click into one of twelve actions chosen by the integer kind, casting target to the host
 * type that action expects, such as swapping translation languages, deleting selected list items,
 * closing dialogs, toggling a media selection or finishing an activity. The caller must pair each
 * kind with a target of the matching class, or the cast throws ClassCastException on click. The
 * branches share no state with each other; the media-selection branch reads and changes the
 * MediaSelector selection, which outlives the click.
 */
package app.voice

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
import com.media.picker.ui.PreviewImageMediaActivity
import com.tools.pay.ui.SubInfoActivity
import content.TranslatorFragment
import login2.AliLoginDialog
import dialog.ListenerDialog
import log.ToastHelper
import app.profile.BrowserLauncher
import app.profile.MineActivity
import vip.WelcomeActivity

/**
 * Any kind outside 0 to 11 falls through to the last branch, so its target must be a
 * WelcomeActivity.
 */
class ClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Swaps source and target languages and redraws both labels, e.g. English to
                // French becomes French to English; with no source language set the click does
                // nothing.
                val fragment = target as TranslatorFragment
                val source: Language? = fragment.sourceLanguage
                if (source != null) {
                    val language = fragment.targetLanguage
                    fragment.sourceLanguage = language
                    fragment.targetLanguage = source
                    // The old target language, now the source, must be non-null at this point.
                    fragment.updateLanguageLabel(language!!, true)
                    fragment.updateLanguageLabel(fragment.targetLanguage, false)
                }
            }

            1 -> {
                val fragment = target as WeldeMexFragment
                val items: ArrayList<WeldeMexEntity> = fragment.adapter.items
                val size: Int = items.size
                // Walks from the last index down to 0 so that removing an item never shifts the
                // indices still to visit, e.g. with items [a, b*, c*] it removes c at 2, then b at
                // 1.
                var i = size - 1
                // An empty list skips the loop entirely, but entities is still cleared below.
                if (size - 1 >= 0) {
                    while (true) {
                        val item: WeldeMexEntity = items.get(i)
                        if (item.isSelect) {
                            items.removeAt(i)
                            fragment.adapter.notifyItemRemoved(i)
                            // Rebinds every remaining row, since positions after the removed one
                            // have moved down by one.
                            fragment.adapter.notifyItemRangeChanged(0, items.size)
                        }
                        if (i == 0) break else i--
                    }
                }
                fragment.entities.clear()
            }

            2 -> {
                val dialog = target as UserAgreementDialog
                // The callback hears about the agreement before the dialog is dismissed.
                val callback = dialog.callback
                if (callback != null) {
                    callback.onAgree()
                }
                dialog.dismiss()
            }

            3 -> {
                val dialog = target as ListenerDialog
                // Unlike the agreement branch, the dialog is dismissed first and the listener told
                // afterwards.
                dialog.dismiss()
                val listener: ListenerDialog.Listener? = dialog.listener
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
                // The bare cast smart-casts target, so the rest of this branch uses its members
                // directly.
                target as PreviewImageMediaActivity
                // Selecting is refused with a toast once the limit (limitCount) is reached: limit 9
                // with 9 selected shows the toast. Deselecting is always allowed.
                if (!target.viewBinding.checkbox.isSelected && MediaSelector.selectedMedias.size >= target.limitCount) {
                    ToastHelper.showToast(target, target.getString(R.string.string_limit_hint, target.limitCount.toString()))
                } else {
                    // The checkbox flips first, and the shared selection is then updated to match
                    // its new state.
                    target.viewBinding.checkbox.isSelected = !target.viewBinding.checkbox.isSelected
                    val adapter = target.previewFragment
                    if (adapter != null) {
                        val selected = target.viewBinding.checkbox.isSelected
                        val medias = adapter.medias
                        if (selected) {
                            // Adds the media on the page currently shown, then tells the global
                            // listener about it.
                            val media = medias.get(adapter.position)
                            MediaSelector.selectedMedias.add(media)
                            val listener = MediaSelector.listener
                            if (listener != null) {
                                listener.onImageSelected(media, true)
                            }
                        } else {
                            // Deselecting goes through MediaSelector rather than removing from the
                            // list here.
                            MediaSelector.deselect(medias.get(adapter.position))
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
                (target as MineActivity).updateNotificationSwitch(false)
            }

            11 -> {
                (target as BrowserLauncher).finish()
            }

            else -> {
                (target as WelcomeActivity).finish()
            }
        }
    }
}
