/*
 * Draws alphabet-style group headers for the language list. getItemOffsets opens a headerHeight
 * gap above the first row and above each row whose firstPinYin differs from the row before it, and
 * onDraw paints a band and the letter into that gap. onDrawOver then paints a pinned header for
 * the first visible row, pushes it up as the next group's header arrives, and tells listener when
 * the pinned letter changes. Each position is looked up in letters after subtracting headerCount,
 * so setLetters needs the same items in the same order as the adapter.
 */
package app.language.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtalix.translator.domain.model.Language

/**
 * 按照首字母头部分割的中间层
 * 背景色: BACKGROUND_COLOR
 * 字体色: TEXT_COLOR
 */
class PinYinHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {
    interface OnLetterChangedListener {
        /**
         * 切换头部的触发回调
         * @param position 首个可见item的position
         * @param letter 触发变化的新头部字符
         */
        fun onLetterChanged(position: Int, letter: String)
    }

    var listener: OnLetterChangedListener? = null
    /**
     * Holds one entry per list row, in adapter order. A null entry never draws a header and never
     * starts a new group.
     */
    val letters = ArrayList<Language?>()
    val headerHeight: Int
    val textPadding: Int
    val textPaint: Paint
    val textBounds = Rect()
    /**
     * Fixed at 0, so list positions map directly onto letters indices.
     */
    val headerCount: Int = 0

    /**
     * Holds the letter last pinned by onDrawOver. It stays empty until the first pinned draw,
     * which sets it without notifying the listener.
     */
    var currentLetter: String = ""

    var enabled = true // 是否显示头部

    init {
        // The header is 32dp tall, the text is 12sp bold, and the letter starts 30dp in from the
        // row's left padding.
        val dp32 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            32f,
            context.resources.displayMetrics
        ).toInt() // 头部高度
        val sp12 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            context.resources.displayMetrics
        ).toInt()
        textPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            context.resources.displayMetrics
        ).toInt()
        headerHeight = dp32
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = sp12.toFloat()
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
            strokeWidth = 2f
            strokeJoin = Paint.Join.ROUND
        }
    }

    fun setLetters(items: ArrayList<Language?>) {
        // Copies the items into this decoration's own list, so later changes to the caller's list
        // are not seen until setLetters runs again.
        letters.clear()
        letters.addAll(items)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (!enabled) return

        // With letters A, A, B, positions 0 and 2 get a top offset of headerHeight and position 1
        // gets none, which leaves room for the two headers onDraw paints.
        val position = parent.getChildLayoutPosition(view)
        if (position < headerCount) return
        if (position == headerCount) {
            outRect[0, headerHeight, 0] = 0
        } else {
            val currentPos = position - headerCount
            if (currentPos >= letters.size) return
            val cur = letters[currentPos]
            val pre = letters[currentPos - 1]
            if (cur != null && pre != null && !cur.firstPinYin.equals(pre.firstPinYin)) {
                outRect[0, headerHeight, 0] = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (!enabled) return

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val view = parent.getChildAt(index)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val position = parent.getChildLayoutPosition(view)
            val currentPos = position - headerCount
            if (position < headerCount || currentPos >= letters.size) continue
            val cur = letters[currentPos] ?: continue
            if (position == headerCount) {
                drawHeader(
                    c, left, right,
                    view, params, cur.firstPinYin
                )
            } else {
                val pre = letters[currentPos - 1]
                if (pre != null && !cur.firstPinYin.equals(pre.firstPinYin)) {
                    drawHeader(
                        c, left, right,
                        view, params, cur.firstPinYin
                    )
                }
            }
        }
    }

    fun drawHeader(
        canvas: Canvas,
        left: Int,
        right: Int,
        view: View,
        params: RecyclerView.LayoutParams,
        text: String,
    ) {
        val paint = textPaint
        paint.color = BACKGROUND_COLOR
        // The band fills the headerHeight strip just above the item and its top margin, which is
        // the gap opened by getItemOffsets.
        val top = view.top - params.topMargin
        canvas.drawRect(
            left.toFloat(),
            (top - headerHeight).toFloat(),
            right.toFloat(),
            top.toFloat(),
            paint
        )
        paint.color = TEXT_COLOR
        paint.getTextBounds(text, 0, text.length, textBounds)
        // With headerHeight 96px and text bounds 30px tall, the baseline is top - 33, so the text
        // spans about top - 63 to top - 33 and is centred in the band from top - 96 to top.
        canvas.drawText(
            text,
            (view.paddingLeft + textPadding).toFloat(),
            (top - ((headerHeight / 2) - (textBounds.height() / 2))).toFloat(),
            paint
        )
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        if (!enabled) return

        if (letters.size == 1) return
        val layoutManager = parent.layoutManager as LinearLayoutManager? ?: return
        var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition < headerCount) return
        firstVisibleItemPosition -= headerCount
        if (firstVisibleItemPosition >= letters.size || letters[firstVisibleItemPosition] == null)
            return

        val letter = letters[firstVisibleItemPosition]!!.firstPinYin
        val firstChildView =
            parent.findViewHolderForAdapterPosition(firstVisibleItemPosition + headerCount)
        firstChildView ?: return
        val childView = firstChildView.itemView

        var translated = false
        val next = letters.getOrNull(firstVisibleItemPosition + 1)
        // When the next row starts a new group and the first row's bottom is above headerHeight,
        // the pinned header is shifted up by the difference. For example, headerHeight 96, top -70
        // and height 120 give a bottom of 50 and a translateY of -46.
        if (next != null && !letter.equals(next.firstPinYin)) {
            if ((childView.height + childView.top) < headerHeight) {
                // save() pairs with the restore() below, which runs only when translated is set.
                canvas.save()
                val translateY = (childView.height + childView.top) - headerHeight
                canvas.translate(0f, translateY.toFloat())
                translated = true
            }
        }

        // The listener hears only changes after the first pinned letter, and it receives the
        // adapter position of the first visible row.
        if (!TextUtils.equals(currentLetter, letter)) {
            if (!TextUtils.isEmpty(currentLetter)) {
                listener?.onLetterChanged(firstVisibleItemPosition + headerCount, letter)
            }
            currentLetter = letter
        }

        val paint = textPaint
        paint.color = BACKGROUND_COLOR
        // Covers the strip from parent.paddingTop down headerHeight pixels, over the rows that
        // scroll beneath it.
        canvas.drawRect(
            0f,
            parent.paddingTop.toFloat(),
            (parent.right - parent.paddingRight).toFloat(),
            (parent.paddingTop + headerHeight).toFloat(),
            paint
        )
        paint.color = TEXT_COLOR
        paint.getTextBounds(letter, 0, letter.length, textBounds)
        // Uses the same centring as drawHeader, measured from y = headerHeight instead of from a
        // row top.
        canvas.drawText(
            letter,
            (childView.paddingLeft + textPadding).toFloat(),
            (headerHeight - ((headerHeight / 2) - (textBounds.height() / 2))).toFloat(),
            paint
        )
        if (translated) canvas.restore()
    }

    companion object {
        val BACKGROUND_COLOR = Color.parseColor("#F7F8F9") // 头部背景色
        val TEXT_COLOR = Color.parseColor("#9CA2A5") // 头部文字色
    }
}
