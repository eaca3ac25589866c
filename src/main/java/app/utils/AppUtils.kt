/*
 * Collects app-wide helpers. isStored and saveItem share one comma-joined list of event keys in
 * StatsStore, and they need appContext to be assigned first. The other helpers format prices, draw
 * drawables and blend ARGB colours in linear light. The coroutine helpers check job activity and
 * run a block without dispatch, finishing it through the coroutine's completion state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.event.Tag
import app.stats.db.CoreUtil
import app.stats.db.DetailedEvent
import app.stats.db.StatsStore
import app.ui2.MessageFormatter
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.internal.ScopeCoroutine
import work.COMPLETING_WAITING_CHILDREN
import work.CoroutineJob
import work.ExceptionalResult
import work.unboxState

object AppUtils : Tag {

    /**
     * Storage key for the comma-joined list of saved event keys that isStored reads and saveItem
     * appends to.
     */
    private const val KEY_SAVED_EVENTS = "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC7PN}"

    @JvmStatic
    fun isStored(detailedEvent: DetailedEvent): Boolean {
        StatsStore.of(appContext)
        val storedString = StatsStore.getString(KEY_SAVED_EVENTS)
        if (null != storedString) {
            // Each stored key is compared whole after splitting on commas, so a key that is only a
            // prefix of another does not match.
            val split = storedString.split(",")
            val itemKey = CoreUtil.toStoreKey(detailedEvent.key)
            for (s in split) {
                if (s == itemKey) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 交替拼接两个字符串的字符
     */
    @JvmStatic
    fun interleave(src: String, dec: String): String {
        // src must be the same length as dec or one character longer, e.g. interleave("abc", "xy")
        // gives "axbyc".
        if (src.length - dec.length < 0 || src.length - dec.length > 1)
            throw IllegalArgumentException("Invalid input received")
        val buffer = StringBuilder(src.length + dec.length)
        for(i in src.indices){
            buffer.append(src[i])
            if(dec.length > i)
                buffer.append(dec[i])
        }
        return buffer.toString()
    }

    /**
     *将item缓存
     */
    @JvmStatic
    fun saveItem(detailedEvent: DetailedEvent) {
        StatsStore.of(appContext)
        val itemKey = CoreUtil.toStoreKey(detailedEvent.key)
        val storedString = StatsStore.getString(KEY_SAVED_EVENTS)
        // The first key is stored alone and later keys are appended after a comma; nothing checks
        // for duplicates, so saving the same event twice stores its key twice.
        if (null == storedString) {
            StatsStore.putString(KEY_SAVED_EVENTS, itemKey)
        } else {
            StatsStore.putString(KEY_SAVED_EVENTS, "$storedString,$itemKey")
        }
    }

   @JvmStatic
   fun formatPrice(price:String?):String{
        // Null or empty input returns an empty string rather than throwing.
        if(TextUtils.isEmpty(price)){
            return ""
        }
       // The price is parsed as a whole number of hundredths, e.g. "1999" becomes 19.99 and "150"
       // becomes 1.5; non-integer text makes parseLong throw NumberFormatException.
       val hundredths = BigDecimal.valueOf(java.lang.Long.parseLong(price))
       return hundredths.divide(BigDecimal(100)).toPlainString()
    }

    /**
     * android自定义View时当你需要在代码中动态的调用f.draw(canvas)来进行自绘的时候
     * 官方文档提醒
     * Users of this class should call setBounds(int, int, int, int) to specify the
     * position and size of the drawable prior to calling draw(Canvas).
     * 大意为：你需要指定这个Drawable应该显示的范围
     */
    @JvmStatic
    fun drawBounded(drawable: Drawable, canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        drawable.setBounds(left, top, right, bottom)
        drawable.draw(canvas)
    }

    /**
     * 检查activation
     */
    @JvmStatic
    fun CoroutineContext.checkActive() {
        // With no job in the context this returns normally; an inactive job makes it throw that
        // job's cancellation exception.
        val job = this[CoroutineJob]
        if(job != null && !job.isActive)
            throw job.getCancellationException()
    }

    /**
     * 以不分派方式执行 block，返回其结果或挂起标记
     */
    @JvmStatic
    fun runSuspendBlock(
        coroutine: ScopeCoroutine<*>,
        receiver: ScopeCoroutine<*>,
        block: Function2<Any?, Any?, Any?>?
    ): Any? {
        // The block gets receiver then coroutine. A throw is wrapped so it goes through
        // makeCompletingOnce like a normal result and is rethrown below.
        val result: Any? = try {
            block!!.invoke(receiver, coroutine)
        }catch (error: Throwable){
            ExceptionalResult(false, error)
        }

        return when{
            // A suspended block is passed straight back, so the coroutine is not completed here.
            result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
            else->{
                val state = coroutine.makeCompletingOnce(result)
                when{
                    // Children that are still running keep the coroutine from completing, so the
                    // caller sees a suspension.
                    state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                    // An ExceptionalResult state, including one built from a thrown error above,
                    // is rethrown to the caller.
                    state is ExceptionalResult -> throw state.cause
                    else -> unboxState(state)
                }
            }
        }
    }

    /**
     * 两个颜色按比例在线性空间中插值
     */
    @JvmStatic
    fun interpolateColor(color: Int, fraction: Float, endColor: Int): Int {
        // Equal colours return early, which skips the float round trip and its rounding.
        if (color == endColor) return color
        // Each ARGB channel is extracted and scaled to the range 0..1.
        val startA = (color shr 24 and 0xff) / 255.0f
        var startR = (color shr 16 and 0xff) / 255.0f
        var startG = (color shr 8 and 0xff) / 255.0f
        var startB = (color and 0xff) / 255.0f
        val endA = (endColor shr 24 and 0xff) / 255.0f
        var endR = (endColor shr 16 and 0xff) / 255.0f
        var endG = (endColor shr 8 and 0xff) / 255.0f
        var endB = (endColor and 0xff) / 255.0f
        // RGB is blended in linear light, so midpoints look less dark than blending the raw sRGB
        // values.
        startR = toLinear(startR)
        startG = toLinear(startG)
        startB = toLinear(startB)
        endR = toLinear(endR)
        endG = toLinear(endG)
        endB = toLinear(endB)
        // Alpha is blended directly, without conversion to linear values.
        var a = MessageFormatter.lerp(endA, startA, fraction, startA)
        var r = MessageFormatter.lerp(endR, startR, fraction, startR)
        var g = MessageFormatter.lerp(endG, startG, fraction, startG)
        var b = MessageFormatter.lerp(endB, startB, fraction, startB)
        r = toSrgb(r) * 255.0f
        g = toSrgb(g) * 255.0f
        b = toSrgb(b) * 255.0f
        // Each channel is rounded back to 0..255 and packed into ARGB order.
        return Math.round(a * 255.0f) shl 24 or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(b)
    }
    
    @JvmStatic
    fun toLinear(value: Float): Float {
        // Uses the sRGB decode curve: values up to 0.04045 lie on the linear segment, and higher
        // ones use the 2.4 power curve, e.g. 0.5 becomes about 0.214.
        return if (value <= 0.04045f) value / 12.92f else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble())
            .toFloat()
    }

    @JvmStatic
    fun toSrgb(value: Float): Float {
        // Inverse of toLinear, e.g. 0.214 comes back to about 0.5.
        return if (value <= 0.0031308f) value * 12.92f else (1.055f * Math.pow(
            value.toDouble(),
            (1 / 2.4f).toDouble()
        ) - 0.055f).toFloat()
    }

   /**
    * Both lateinit fields must be assigned before any helper uses them, or access throws
    * UninitializedPropertyAccessException.
    */
   lateinit var packageManager: PackageManager
    lateinit var appContext: Context



}
