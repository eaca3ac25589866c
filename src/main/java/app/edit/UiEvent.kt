/*
 * Declares the closed set of events a producer can hand to the UI, each carrying only the values
 * needed to redraw or act. A `when` over UiEvent must cover every subtype or use an else branch.
 * The subtypes fall into three equality groups that decide whether two events count as the same.
 * Objects and data classes without overrides compare by value. Data classes whose equals and
 * hashCode call super compare by identity despite their fields. Several plain classes make every
 * instance equal to every other of the same class.
 */
package app.edit

import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean

sealed class UiEvent {
    /**
     * As an object it has a single instance, so every emission of this event is equal to every
     * earlier one.
     */
    object CameraPermissionDeniedEvent : UiEvent()
    /**
     * A plain class with no overrides, so each PageShownEvent equals only itself, unlike the
     * CameraPermissionDeniedEvent and DismissEvent singletons.
     */
    class PageShownEvent : UiEvent()
    /**
     * Calling super reaches Any's identity equality, so two ShowToastEvent with the same msg are
     * unequal. Copy, componentN and toString are still generated from msg.
     */
    data class ShowToastEvent(val msg: String) : UiEvent() {
        override fun hashCode(): Int {
            return super.hashCode()
        }
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }
    }
    /**
     * With no override, equals and hashCode come from isShow, so two events with the same flag are
     * equal.
     */
    data class ShowTopSettingEvent(val isShow: Boolean) : UiEvent()
    data class ShowInputPurgeContentEvent(val content: String) : UiEvent()
    data class SetInputContentEvent(val content: String) : UiEvent()

    class UnusedEvent : UiEvent() {
        override fun hashCode(): Int {
            return super.hashCode()
        }
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }
    }

    /**
     * isFocus defaults to false, so ChangeInputFocusEvent() equals ChangeInputFocusEvent(false).
     */
    data class ChangeInputFocusEvent(val isFocus: Boolean = false) : UiEvent()
    /**
     * It has the same identity-based equality as ShowToastEvent, so repeated resets with the same
     * isNeedFocus stay unequal instances.
     */
    data class ResetInputUiEvent(val isNeedFocus: Boolean) : UiEvent() {
        override fun hashCode(): Int {
            return super.hashCode()
        }
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }
    }
    data class UpdateInputAreaStatusUIEvent(
        val isSuccess: Boolean, val sourceLanguage: String,
        val isNeedShowInputClose: Boolean
    ) : UiEvent()
    /**
     * Each instance is equal only to itself, even when two carry the same languageCode.
     */
    data class StartResultFullScreenEvent(val languageCode: String) : UiEvent() {
        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }
    }
    data class ShowTranslatorResultEvent(
        val isShow: Boolean, val sourceLanguage: String, val sourceContent: String,
        val targetLanguage: String, val targetContent: String
    ) : UiEvent()
    data class ShowButtonTranslatorEvent(
        val isShow: Boolean, val isSelected: Boolean,
        val isShowHtmlBt: Boolean
    ) : UiEvent()
    data class ShowLastSuccessTranslatorUiEvent(
        val sourceLanguageName: String, val lastSuccessSourceContent: String,
        val targetLanguageName: String, val lastSuccessTargetContent: String
    ) : UiEvent()

    data class ShowFloatWindowTranslateEvent(val isShow: Boolean) : UiEvent()
    data class ShowVipEntryEvent(val isBannerShow: Boolean, val isCrownShow: Boolean) : UiEvent()
    /**
     * Every ShowVipTimingAreaEvent equals every other and hashes to 0, so its instances are
     * interchangeable. Its toString returns fixed text, since the class has no fields to describe.
     */
    class ShowVipTimingAreaEvent : UiEvent() {
        override fun toString(): String {
            return "ShowVipTimingAreaEvent(isShow=false)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ShowVipTimingAreaEvent
        }

        override fun hashCode(): Int {
            return 0
        }
    }
    class ShowVipTimeEndAreaEvent : UiEvent() {
        override fun toString(): String {
            return "ShowVipTimeEndAreaEvent(isShow=false)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ShowVipTimeEndAreaEvent
        }

        override fun hashCode(): Int {
            return 0
        }
    }
    /**
     * It uses the same class-wide equality and hash of 0 as ShowVipTimingAreaEvent, with a fixed
     * toString.
     */
    class WebpageTransEvent : UiEvent() {
        override fun toString(): String {
            return "WebpageTransEvent(content=null)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is WebpageTransEvent
        }

        override fun hashCode(): Int {
            return 0
        }
    }

    /**
     * Unlike the three classes above, equality stays identity-based here, and only toString is
     * fixed.
     */
    class UpdateVipCountDownTimeEvent : UiEvent() {
        override fun toString(): String {
            return "UpdateVipCountDownTimeEvent(timeList=null)"
        }

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

    data class UpdateLanguageEvent(val sourceLanguageName: String, val targetLanguageName: String) : UiEvent()
    class BackToExitEvent : UiEvent() {
        override fun hashCode(): Int {
            return super.hashCode()
        }
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }
    }

    /**
     * Structural equality covers list, so two events are equal only when isShow matches and the
     * lists are equal element by element. That element check rests on TextTransHistoryBean's own
     * equals.
     */
    data class ShowHistoryListEvent(val isShow: Boolean, val list: List<TextTransHistoryBean>): UiEvent() {

    }

    data class ShowLanguageEvent(val targetLanguage: String, val sourceLanguage: String): UiEvent()
    /**
     * Equality is identity-based, so building ShowLoadingEvent(true) twice gives two unequal
     * events.
     */
    data class ShowLoadingEvent(val isShow:Boolean): UiEvent() {
        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }
    }

    /**
     * Both TTS events use identity equality, so replaying the same languageCode and content
     * produces a new, unequal event each time.
     */
    data class InputAreaTtsPlay(val languageCode: String, val content: String) : UiEvent() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }
    data class ResultAreaTtsPlay(val languageCode: String, val content: String) : UiEvent() {

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

    /**
     * This event and ShowTargetLanguageSelectDialogEvent compare by identity, so two dialog
     * requests with identical codes are still distinct.
     */
    data class ShowSourceLanguageSelectDialogEvent(val httpLanguageCode: String, val selectedLanguageCode: String): UiEvent() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

    data class ShowTargetLanguageSelectDialogEvent(val httpLanguageCode: String, val selectedLanguageCode: String): UiEvent() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

    /**
     * As an object it is a single shared instance with value-free equality, like
     * CameraPermissionDeniedEvent.
     */
    object DismissEvent: UiEvent()

    /** Translation refused: the privacy policy is not accepted and the language list is not ready. */
    class TranslateBlockedEvent : UiEvent()
    /**
     * Equality covers all three fields. For example, InputStateEvent("hi", true, false) equals
     * another with the same three values, but not one whose isVoice is true.
     */
    data class InputStateEvent(val content: String, val isSuccess: Boolean, val isVoice: Boolean) : UiEvent()
    class ShowPlaceholder : UiEvent()
    /**
     * It is a singleton like DismissEvent and carries no details of what failed.
     */
    object ErrorEvent : UiEvent()
}
