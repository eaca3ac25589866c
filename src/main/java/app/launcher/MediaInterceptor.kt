package app.launcher

/** May veto the selection of an image in the picker's grid: true stops it. */
fun interface MediaInterceptor {
    fun intercept(): Boolean
}
