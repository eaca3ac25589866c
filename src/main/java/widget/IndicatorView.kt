package widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The letter index beside a language list: one letter per section, top to bottom. A tap on a
 * letter reports its index; the list's scrolling marks the letter of the section shown.
 */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnIndicatorIndexChangeListener {
        fun onIndicatorIndexChanged(index: Int)
    }

    private var listener: OnIndicatorIndexChangeListener? = null
    private val letters = ArrayList<String>()
    var selectedIndex = -1
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /** The letters, in the order of their positions (the array's keys). */
    fun setIndicators(indicators: SparseArray<String>) {
        removeAllViews()
        letters.clear()
        for (i in 0 until indicators.size()) {
            val letter = indicators.valueAt(i)
            letters.add(letter)
            addView(TextView(context).apply {
                text = letter
                textSize = 11f
                gravity = Gravity.CENTER
                setOnClickListener { select(i); listener?.onIndicatorIndexChanged(i) }
            })
        }
        select(if (letters.isEmpty()) -1 else 0)
    }

    fun setOnIndicatorIndexChangeListener(l: OnIndicatorIndexChangeListener) {
        listener = l
    }

    fun setOutChangeIndex(letter: String) = select(letters.indexOf(letter))

    fun setOutChangeIndex(index: Int) = select(index)

    private fun select(index: Int) {
        selectedIndex = index
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(if (i == index) Color.parseColor("#3D7BF7") else Color.parseColor("#9CA2A5"))
        }
    }
}
