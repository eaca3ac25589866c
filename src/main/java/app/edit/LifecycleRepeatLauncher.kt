/*
 * Turns the view model's UI state stream into changes on a TranslationFragment: each state value
 * is matched by type and dispatched either to a fragment helper or to direct edits of its view
 * binding, dialogs, text-to-speech playback, activity launches or analytics.
 * LifecycleRepeatLauncher holds only the fragment; everything it reads or writes (binding,
 * viewModel, infoDialog, loadingDialog, lastBackPressTime, inputTextWatcher) lives on that
 * fragment. run() must be called from a coroutine and suspends until the lifecycle is destroyed,
 * so the caller owns that coroutine. Collection stops while the fragment is below STARTED, so
 * states emitted then are not handled by this collector.
 */
package app.edit

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog3.BindingDialog
import app.dialog3.LottieLoadingDialogFragment
import app.language.dialog.LanguagePickerDialog
import app.util.JsonUtils
import constants.ErrorMessages
import com.evtalix.translator.R
import app.util.ValidationPatterns
import data.AppSettings
import data.LanguageStore
import data.NetworkStatus
import callback.TtsInputCallback
import callback.TtsResultCallback
import analytics.Analytics
import tts.TtsPlayer
import translator.TranslatorResultActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import java.lang.ref.WeakReference

/**
 * Manages the repeatOnLifecycle flow collection for UI events.
 */
class LifecycleRepeatLauncher(private val fragment: TranslationFragment) {

    /**
     * Suspends for the fragment's whole lifetime; it only returns once repeatOnLifecycle ends or
     * its coroutine is cancelled, so it should be launched rather than awaited on a path that
     * needs to continue.
     */
    suspend fun run() {
        // The block is started each time the lifecycle reaches CREATED and cancelled when it drops
        // below it; a restart also re-reads viewModel.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // If the view model is not yet set, nothing is collected until the block runs again on
            // a later restart.
            val viewModel = fragment.viewModel ?: return@repeatOnLifecycle
            // flowWithLifecycle uses its default STARTED state here, so collection pauses while
            // the fragment is stopped; distinctUntilChanged drops a state equal to the previous
            // one, so two identical events in a row, such as the same toast message twice, are
            // handled only once.
            viewModel.uiState.flowWithLifecycle(fragment.lifecycle).distinctUntilChanged().onEach { state ->
                when (state) {
                    // 显示Toast事件
                    is UiEvent.ShowToastEvent -> {
                        JsonUtils.showShortText(state.msg)
                    }
                    is UiEvent.ShowLanguageEvent -> {
                        // Arguments go target first, then source, matching setLanguageLabels's
                        // parameter order; UpdateLanguageEvent below uses the same order.
                        fragment.setLanguageLabels(state.targetLanguage, state.sourceLanguage)
                    }

                    // 显示或隐藏顶部的标准项
                    is UiEvent.ShowTopSettingEvent -> {
                        fragment.setTopSettingShow(state.isShow)
                    }

                    // Show translation buttons.
                    // 展示 按钮区域
                    is UiEvent.ShowButtonTranslatorEvent -> {
                        fragment.setTranslatorButtons(
                            state.isShow,
                            state.isSelected,
                            state.isShowHtmlBt
                        )
                    }

                    // Show input and translation result areas.
                    // 展示翻译结果
                    is UiEvent.ShowTranslatorResultEvent -> {
                        fragment.showTranslatorResult(
                            state.isShow,
                            state.sourceLanguage,
                            state.sourceContent,
                            state.targetLanguage,
                            state.targetContent
                        )
                    }

                    // Change input focus state.
                    // 切换输入框焦点
                    is UiEvent.ChangeInputFocusEvent -> {
                        fragment.setInputFocus(state.isFocus)
                    }

                    // Update available status area.
                    // 切换输入框右侧 功能按钮
                    is UiEvent.UpdateInputAreaStatusUIEvent -> {
                        fragment.updateInputAreaStatus(
                            state.sourceLanguage,
                            state.isSuccess,
                            state.isNeedShowInputClose
                        )
                    }

                    // Set input text.
                    // 更新翻译源文本内容
                    is UiEvent.SetInputContentEvent -> {
                        fragment.setInputContent(state.content)
                    }

                    // Set result text.
                    // 更新播放源文本
                    is UiEvent.ShowInputPurgeContentEvent -> {
                        // Writes the text straight into the binding; if the binding is null the
                        // event is silently dropped.
                        fragment.binding?.contentText?.text = state.content
                    }

                    // 更新语言名称
                    is UiEvent.UpdateLanguageEvent -> {
                        fragment.setLanguageLabels(state.targetLanguageName, state.sourceLanguageName)
                    }

                    // 选择源语言
                    is UiEvent.ShowSourceLanguageSelectDialogEvent -> {
                        // A new picker is built per event; the callback listener receives the
                        // fragment so the chosen language can be applied back to it.
                        val picker = LanguagePickerDialog()
                        picker.callback = SourceLanguageSelectedListener(fragment)

                        val fm = fragment.childFragmentManager
                        val languageStore = LanguageStore.getInstance()
                        val items = languageStore.recentSourceLanguages
                        // The items passed to the picker are the list read before this load is
                        // requested.
                        if (items.isEmpty()) {
                            languageStore.loadRecentSourceLanguages()
                        }
                        // The source picker is given mode 1900 both as a property and in
                        // showLanguages; the target picker below uses 1901 the same way, keeping
                        // the two flows apart.
                        picker.mode = 1900
                        picker.showLanguages(fm, 1900, state.selectedLanguageCode, items)
                    }

                    // 选择目标语言
                    is UiEvent.ShowTargetLanguageSelectDialogEvent -> {
                        val picker = LanguagePickerDialog()
                        picker.callback = TargetLanguageSelectedListener(fragment)

                        val fm = fragment.childFragmentManager
                        val languageStore = LanguageStore.getInstance()
                        val items = languageStore.recentTargetLanguages
                        if (items.isEmpty()) {
                            languageStore.loadRecentTargetLanguages()
                        }
                        picker.mode = 1901
                        picker.showLanguages(fm, 1901, state.selectedLanguageCode, items)
                    }

                    // 播放源文本内容
                    is UiEvent.InputAreaTtsPlay -> {
                        val languageCode = state.languageCode
                        // return@onEach ends handling of this one event only; collection continues
                        // with the next state.
                        val context = fragment.context ?: return@onEach
                        // Playback only starts once the agreement is accepted; otherwise the
                        // agreement is shown and this play request is dropped, not queued.
                        if (!AppSettings.isAgreed()) {
                            AppSettings.showAgreement(fragment.requireActivity())
                            return@onEach
                        }
                        // Input playback reports through TtsInputCallback, while ResultAreaTtsPlay
                        // below uses TtsResultCallback, so each area gets its own playback state
                        // updates.
                        TtsPlayer.play(context, languageCode, state.content, TtsInputCallback(fragment))
                    }

                    // 播放结果文本内容
                    is UiEvent.ResultAreaTtsPlay -> {
                        val languageCode = state.languageCode
                        val context = fragment.context ?: return@onEach
                        if (!AppSettings.isAgreed()) {
                            AppSettings.showAgreement(fragment.requireActivity())
                            return@onEach
                        }
                        TtsPlayer.play(context, languageCode, state.content, TtsResultCallback(fragment))
                    }

                    // 查看目标文本的全局的结果
                    is UiEvent.StartResultFullScreenEvent -> {
                        val languageCode = state.languageCode
                        // The full-screen page is given the text currently shown in resultView,
                        // not text carried by the event; with no binding nothing is launched.
                        val resultView = fragment.binding?.resultView ?: return@onEach
                        TranslatorResultActivity.startActivity(resultView.context, languageCode, resultView.text.toString())
                    }

                    // 水印翻译开关
                    is UiEvent.ShowFloatWindowTranslateEvent -> {
                        fragment.setFloatWindowTranslate(state.isShow)
                    }

                    // Reset input area.
                    is UiEvent.ResetInputUiEvent -> {
                        val isNeedFocus = state.isNeedFocus
                        // Resets the fragment's input state first, then rebuilds visibility,
                        // content and buttons from the text still in the edit field.
                        fragment.resetInputState()
                        fragment.binding?.inputLayout?.visibility = View.VISIBLE
                        fragment.binding?.emptyHint?.visibility = View.GONE
                        // The watcher is detached while the content is set programmatically and
                        // re-attached at the end, so the text written here does not trigger the
                        // watcher's input handling.
                        fragment.binding?.editText?.removeTextChangedListener(fragment.inputTextWatcher)
                        fragment.setTopSettingShow(true)
                        // The trimmed text drives the rest: for example "  hi " becomes "hi",
                        // which enables the translate button because it is non-empty.
                        val content = fragment.binding?.editText?.text?.toString()?.trim()
                        fragment.setInputContent(content ?: "")
                        fragment.setInputFocus(isNeedFocus)
                        // find() matches a URL anywhere in the text, so "see example.com now" can
                        // show the web-page button if the pattern accepts it, not only a text that
                        // is a bare URL.
                        fragment.setTranslatorButtons(true, !TextUtils.isEmpty(content), ValidationPatterns.WEB_PAGE_URL.matcher(content).find())
                        fragment.binding?.voiceButton?.visibility = View.GONE
                        // The content text and translate label are shown only when focus is
                        // requested; without focus both are hidden.
                        fragment.binding?.contentText?.visibility = if (isNeedFocus) View.VISIBLE else View.GONE
                        fragment.binding?.translateLabel?.visibility = if (isNeedFocus) View.VISIBLE else View.GONE
                        fragment.binding?.editText?.addTextChangedListener(fragment.inputTextWatcher)
                        NetworkStatus.isStartActiveNetwork()
                        // Availability follows the current network check, and the button state is
                        // refreshed afterwards so it reflects that availability.
                        fragment.setAvailable(NetworkStatus.isStartActiveNetwork())
                        fragment.refreshTranslatorBtStatus()
                        fragment.setFloatWindowTranslate(true)
                    }

                    // 关闭当前页
                    is UiEvent.BackToExitEvent -> {
                        // Double-press to exit: with lastBackPressTime 0, a press at 10000 ms
                        // differs by more than 2000, so a hint is shown and 10000 is stored; a
                        // press at 11500 differs by 1500 and exits. A gap of exactly 2000 also
                        // exits, because the test is strictly greater.
                        if (System.currentTimeMillis() - fragment.lastBackPressTime > 2000) {
                            JsonUtils.showLongRes(R.string.translator_exit)
                            fragment.lastBackPressTime = System.currentTimeMillis()
                        } else if (!isHarmonyOs()) {
                            fragment.activity?.finish()
                        } else {
                            // On the branch where isHarmonyOs() is true the activity is finished
                            // and its task removed; on all others only the activity is finished.
                            fragment.activity?.finishAndRemoveTask()
                        }
                    }

                    // 展示最后一次的翻译结果
                    is UiEvent.ShowLastSuccessTranslatorUiEvent -> {
                        val sourceLanguageName = state.sourceLanguageName
                        val lastSuccessSourceContent = state.lastSuccessSourceContent
                        val targetLanguageName = state.targetLanguageName
                        val lastSuccessTargetContent = state.lastSuccessTargetContent
                        fragment.setTopSettingShow(true)
                        // Restoring the last result hides the translate buttons, clears focus and
                        // shows both result texts, so the page shows a finished translation rather
                        // than an editing state.
                        fragment.setTranslatorButtons(
                            isShowTranslator = false,
                            isTranslateEnabled = false,
                            isShowWebPage = false
                        )
                        fragment.setInputFocus(false)
                        fragment.updateInputAreaStatus(
                            sourceLanguageName,
                            isShowOfflinePackageUI = true,
                            isShowPlayButton = true
                        )
                        fragment.showTranslatorResult(
                            isShow = true,
                            sourceLanguage = sourceLanguageName,
                            sourceContent = lastSuccessSourceContent,
                            targetLanguage = targetLanguageName,
                            targetContent = lastSuccessTargetContent
                        )
                        fragment.setAvailable(NetworkStatus.isStartActiveNetwork())
                        fragment.setFloatWindowTranslate(false)
                        // An empty list with isShow false hides the history while the restored
                        // result is shown.
                        fragment.showHistory(ArrayList(), false)
                    }

                    // Show top bar VIP entry UI.
                    is UiEvent.ShowVipEntryEvent -> {
                        // Banner and crown visibility are set independently, so either, both or
                        // neither may be visible.
                        fragment.binding?.bannerLayout?.visibility = if (state.isBannerShow) View.VISIBLE else View.GONE
                        fragment.binding?.crownButton?.visibility = if (state.isCrownShow) View.VISIBLE else View.GONE
                    }

                    // Hide VIP time remaining area.
                    is UiEvent.ShowVipTimingAreaEvent -> {
                        // The event's contents are not read; the timing area is always hidden, and
                        // ShowVipTimeEndAreaEvent below does the same for the expired area.
                        fragment.binding?.vipTimingInclude?.root?.visibility = View.GONE
                    }

                    // The event carries no message of its own.
                    is UiEvent.ErrorEvent -> {
                        JsonUtils.showShortText(ErrorMessages.UNKNOWN)
                    }

                    // Hide VIP expired area.
                    is UiEvent.ShowVipTimeEndAreaEvent -> {
                        fragment.binding?.vipExpiredInclude?.root?.visibility = View.GONE
                    }

                    // 跳转到文本翻译页面
                    is UiEvent.UnusedEvent -> {
                        // Navigation uses the fixed module key "text_translator".
                        fragment.navigateToModule("text_translator")
                    }

                    // 不做任何处理
                    UiEvent.DismissEvent -> {
                    }

                    // 点击 关闭相机权限弹窗
                    is UiEvent.CameraPermissionDeniedEvent -> {
                        val currentDialog = fragment.infoDialog
                        // At most one info dialog is shown: a new one is built only when none
                        // exists or the previous one is no longer showing, and it is stored on the
                        // fragment for that check.
                        if (currentDialog == null || !currentDialog.isShowing) {
                            fragment.context?.let { ctx ->
                                val dialog = BindingDialog(ctx)
                                fragment.infoDialog = dialog
                                // Texts are filled in after show(); if the dialog binding is null
                                // the dialog appears without them.
                                dialog.show()
                                val dialogBinding = dialog.binding
                                val message = fragment.getString(R.string.about_camera_permanent_denied)
                                val buttonText = fragment.getString(R.string.translator_guide_dialog_i_know)
                                dialogBinding?.let {
                                    it.infoText.text = message
                                    it.confirmButton.text = buttonText
                                }
                            }
                        }
                    }

                    // 点击 跳转到 网页翻译
                    is UiEvent.WebpageTransEvent -> {
                        fragment.startWebpageTranslation(null)
                    }

                    // Show loading dialog.
                    is UiEvent.ShowLoadingEvent -> {
                        val isShow = state.isShow
                        // The loading dialog is created lazily, once, as cancelable, and is held
                        // through a WeakReference on the fragment.
                        if (fragment.loadingDialog == null) {
                            val args = Bundle()
                            args.putBoolean("isCancelable", true)
                            val dialog = LottieLoadingDialogFragment()
                            dialog.arguments = args
                            fragment.loadingDialog = WeakReference(dialog)
                            fragment.loadingDialog?.get()?.backListener = DialogBackListener(fragment)
                        }
                        // show() uses the tag "Loading" in the child fragment manager.
                        if (isShow) {
                            fragment.loadingDialog?.get()?.show(fragment.childFragmentManager, "Loading")
                        } else {
                            // Hiding dismisses the dialog and drops the reference, so the next
                            // show request builds a fresh dialog with a new back listener.
                            fragment.loadingDialog?.get()?.dismiss()
                            fragment.loadingDialog?.clear()
                            fragment.loadingDialog = null
                        }
                    }

                    // 上报文本翻译页展示
                    is UiEvent.PageShownEvent -> {
                        // Sent with no extra parameters each time this state is handled.
                        Analytics.logEvent("text_translation_show", null)
                    }

                    is UiEvent.ShowHistoryListEvent -> {
                        fragment.showHistory(state.list, state.isShow)
                    }

                    else -> {

                    }
                }
            }.collect()
        }
    }

    // Detects HarmonyOS through reflection on the Huawei build class.
    private fun isHarmonyOs(): Boolean = try {
        // The class and method are resolved by name at run time, so the check compiles and runs on
        // devices that lack them.
        val buildExClass = Class.forName("com.huawei.system.BuildEx")
        "Harmony".equals(buildExClass.getMethod("getOsBrand").invoke(buildExClass).toString(), ignoreCase = true)
    } catch (e: Throwable) {
        // Any failure, such as a missing class or method or a null brand, counts as not that OS,
        // so the plain finish() path is taken.
        false
    }
}
