/*
 * Lists the one-shot effects the view models put into the UI state for EventCollectionLauncher to
 * carry out. A state flow drops a value equal to the current one. To avoid that, each type that
 * could repeat with equal fields is made distinct per emission: some compare by identity, others
 * carry a creation time in their data-class equality.
 */
package app.ocr

import java.util.Objects

/** Represents side-effects emitted by [OcrTranslateViewModel] and [app.ocr.album.TranslatorViewModel]. */
sealed class UiEvent {
  /** Reflect new language selection on the activity labels */
  data class ShowLanguageEvent(
    val targetLanguageName: String,
    val sourceLanguageName: String
  ) : UiEvent()

  data class ShowOriginalPhotoEvent(
    val uri: String,
    val type: String,
  ) : UiEvent()

  data class ShowSourceLanguageSelectDialogEvent(
    val selectedLanguageCode: String,
  ) : UiEvent() {
    // Identity equality and a time-based hash keep repeated emissions distinct
    override fun equals(other: Any?): Boolean = super.equals(other)

    override fun hashCode(): Int =
      (System.currentTimeMillis() + selectedLanguageCode.hashCode()).toInt()
  }

  data class ShowTargetLanguageSelectDialogEvent(
    val selectedLanguageCode: String,
  ) : UiEvent() {
    /**
     * Same identity equality as the source dialog event, so each request is emitted even for the
     * same code.
     */
    override fun equals(other: Any?): Boolean = super.equals(other)

    override fun hashCode(): Int =
      (System.currentTimeMillis() + selectedLanguageCode.hashCode()).toInt()
  }

  data class StartEditedEvent(
    val imgContent: String,
    val tranContent: String,
    val ttsCode: String,
  ) : UiEvent() {
    override fun hashCode(): Int =
      (System.currentTimeMillis() + Objects.hash(imgContent, tranContent, ttsCode)).toInt()

    /**
     * Identity equality lets the same three texts be emitted again.
     */
    override fun equals(other: Any?): Boolean = super.equals(other)
  }

  /**
   * time takes part in data-class equality, so the same content a millisecond or more later
   * differs, while two within one millisecond still compare equal.
   */
  data class ShareResultEvent(
    val content: String,
    val time: Long = System.currentTimeMillis()
  ) : UiEvent() {
    override fun hashCode(): Int = time.toInt()
  }

  data class CopyResultEvent(
    val content: String,
    val time: Long = System.currentTimeMillis()
  ) : UiEvent() {
    override fun hashCode(): Int = time.toInt()
  }

  data class ShowToastEvent(
    val msg: String,
    val time: Long = System.currentTimeMillis()
  ) : UiEvent() {
    override fun hashCode(): Int = time.toInt()
  }

  data class ShowYouDaoOcrResultEvent(
    val ocrUrl: String,
    val type: String,
  ) : UiEvent()

  /**
   * It has no fields, so identity equality makes every instance a new error event.
   */
  class ErrorMessageEvent : UiEvent() {
    override fun equals(other: Any?): Boolean = super.equals(other)

    override fun hashCode(): Int = System.currentTimeMillis().toInt()
  }
}
