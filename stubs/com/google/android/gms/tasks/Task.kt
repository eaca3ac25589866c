// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks, served only
// from Google's repository): the finished result of the ML Kit language identification stand-in.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

/** A finished task: a result, or the exception it failed with. Listeners run at once. */
class Task<T> private constructor(private val result: T?, private val exception: Exception?) {
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> = apply {
        @Suppress("UNCHECKED_CAST")
        if (exception == null) listener.onSuccess(result as T)
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply {
        if (exception != null) listener.onFailure(exception)
    }

    companion object {
        fun <T> forResult(result: T): Task<T> = Task(result, null)
        fun <T> forException(e: Exception): Task<T> = Task(null, e)
    }
}
