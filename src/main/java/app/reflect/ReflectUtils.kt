/*
 * Provides reflection lookups that search the whole superclass chain of an object, plus a
 * coroutine helper. The helper runs a suspend block without dispatch while a context's
 * thread-local state is installed. Found members are made accessible before they are returned, so
 * callers can use private members directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import frames.FrameContinuation
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

object ReflectUtils {

    /**
     * 并行检查
     */
    @JvmStatic
    fun checkParallelism(parallelism: Int) {
        // Zero or a negative value throws IllegalArgumentException.
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    @JvmStatic
    fun findMethod(target: Any, name: String,vararg parameterTypes: Class<*>): Method? {
        // also consider inherited ones
        var clazz: Class<out Any>? = target.javaClass

        // getDeclaredMethod sees only members declared on one class, so the loop climbs
        // superclasses until it finds a match; after Object, superclass is null and the method
        // returns null.
        while (clazz != null) {
            try {
                val method = clazz.getDeclaredMethod(name,*parameterTypes)
                // Making the method accessible lets private or protected methods be invoked
                // without IllegalAccessException.
                if(!method.isAccessible)method.isAccessible = true
                return method
            } catch (e: NoSuchMethodException) {
                clazz = clazz.superclass
            }

        }


        return null
    }

    /**
     * 在 context 的线程上下文状态下以不分派方式运行 block
     */
    @JvmStatic
    suspend fun <T, V> withContextScope(
        context: CoroutineContext,
        value: V,
        countOrElement: Any?,
        block: suspend (V) -> T
    ): T = suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
        val oldValue = updateThreadContext(context, countOrElement)
        // The finally block restores the previous thread context even if the block throws or
        // returns early with a suspension.
        try {
            // Runs the block on the current thread without dispatch, returning either its value or
            // COROUTINE_SUSPENDED to the caller.
            block.startCoroutineUninterceptedOrReturn(value, FrameContinuation(uCont, context))
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }

    @JvmStatic
    inline fun findField(receiver: Any,name:String): Field?{
        var clazz: Class<out Any>? = receiver.javaClass

        // Uses the same superclass walk as findMethod, but for fields, and returns null when no
        // class in the chain declares the name.
        while ((clazz != null)){
            try {
                val field=clazz.getDeclaredField(name)

                if(!field.isAccessible) field.isAccessible = true

                return field
            }catch (e: NoSuchFieldException){
                clazz =clazz.superclass
            }
        }
        return null
    }

}
