// Stand-in for the Youdao OCR-translate SDK (vendor SDK, not served). lookup() decodes the Base64
// picture on its own thread, reads the text printed in it (camera.PictureText), one region per
// line, translates each line with the glossary of the server stand-in, and answers with the
// regions and the picture with the translations drawn on it. A picture that cannot be decoded or
// that holds no text gets an error.
package com.youdao.sdk.ydonlinetranslate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Base64
import camera.PictureText
import com.youdao.sdk.ydtranslate.TranslateErrorCode
import server.TranslatorServer
import java.io.ByteArrayOutputStream

class OcrTranslate private constructor(private val parameters: OcrTranslateParameters) {

    fun lookup(base64: String, requestId: String, listener: OcrTranslateListener) {
        Thread {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val text = picture?.let { PictureText.read(it) }
            when {
                picture == null -> listener.onError(TranslateErrorCode.INVALID_IMAGE, "$requestId: not an image")
                text.isNullOrBlank() -> listener.onError(TranslateErrorCode.NO_TEXT_FOUND, "$requestId: no text")
                else -> {
                    val regions = text.lines().filter { it.isNotBlank() }.map {
                        OCRTranslateResult.Region(it, TranslatorServer.translate(it, parameters.from.code, parameters.to.code))
                    }
                    listener.onResult(OCRTranslateResult(regions, if (parameters.serverRender) render(picture, regions) else ""), null, null)
                }
            }
        }.start()
    }

    /** The picture with each region's translation drawn in a band, as Base64 JPEG. */
    private fun render(picture: Bitmap, regions: List<OCRTranslateResult.Region>): String {
        val copy = picture.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(copy)
        val paint = Paint().apply { textSize = copy.height / 16f }
        regions.forEachIndexed { i, region ->
            val top = copy.height / 2f + i * paint.textSize * 1.5f
            paint.color = Color.WHITE
            canvas.drawRect(0f, top, copy.width.toFloat(), top + paint.textSize * 1.5f, paint)
            paint.color = Color.BLACK
            canvas.drawText(region.tranContent, 8f, top + paint.textSize * 1.2f, paint)
        }
        val out = ByteArrayOutputStream()
        copy.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    companion object {
        @JvmStatic
        fun getInstance(parameters: OcrTranslateParameters) = OcrTranslate(parameters)
    }
}
