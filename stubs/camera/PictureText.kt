// Part of the stand-ins for the camera and the OCR SDK (devices and vendor SDK, not available):
// how a test's picture carries its printed text. The text's UTF-8 bytes, after the mark "OCR" and
// a length byte, fill a 32 x 32 grid of grey cells, one half-byte per cell; the grid spans the
// whole picture, so it survives scaling and JPEG. write() makes such a picture, read() finds the
// text again (null when the picture has no mark).
package camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.File

object PictureText {
    private const val GRID = 32
    private val MARK = "OCR".toByteArray()

    fun write(file: File, text: String, size: Int = 512): File {
        val bytes = MARK + byteArrayOf(text.toByteArray().size.toByte()) + text.toByteArray()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val cell = size.toFloat() / GRID
        bytes.flatMap { listOf((it.toInt() shr 4) and 15, it.toInt() and 15) }.forEachIndexed { i, nibble ->
            val grey = nibble * 16 + 8
            paint.color = Color.rgb(grey, grey, grey)
            val x = (i % GRID) * cell
            val y = (i / GRID) * cell
            canvas.drawRect(x, y, x + cell, y + cell, paint)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun read(bitmap: Bitmap): String? {
        fun nibble(i: Int): Int {
            val x = ((i % GRID) + 0.5f) * bitmap.width / GRID
            val y = ((i / GRID) + 0.5f) * bitmap.height / GRID
            return Color.green(bitmap.getPixel(x.toInt(), y.toInt())) / 16
        }
        fun byte(at: Int) = (nibble(2 * at) shl 4) or nibble(2 * at + 1)
        if (MARK.indices.any { byte(it) != MARK[it].toInt() }) return null
        val length = byte(MARK.size)
        return String(ByteArray(length) { byte(MARK.size + 1 + it).toByte() })
    }
}
