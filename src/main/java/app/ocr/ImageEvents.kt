package app.ocr

import android.graphics.Bitmap
import com.evtalix.translator.domain.model.Language

/** What the photo preview asks of [OcrTranslateViewModel]. */
sealed class ImageEvents {
    /** Show the picture at [uri]; [mode] tells where it came from ("takePhoto"). */
    data class LoadImageEvent(val mode: String, val uri: String?) : ImageEvents()

    /** The picture is decoded and goes to recognition. */
    class BitmapLoaded(val bitmap: Bitmap?) : ImageEvents()

    object CopyResult : ImageEvents()

    object ShareResult : ImageEvents()

    object StartEdit : ImageEvents()

    /** Swaps the source and target languages. */
    object SwapLanguages : ImageEvents()

    object ShowSourceLanguage : ImageEvents()

    object ShowTargetLanguage : ImageEvents()

    /** A language picked in the picker; [promote] when it was picked from the recent list. */
    class SelectSourceLanguage(val language: Language, val promote: Boolean) : ImageEvents()

    class SelectTargetLanguage(val language: Language, val promote: Boolean) : ImageEvents()
}
