package subscribe.ui

/** 忽略传入字符串的 `(String) -> Unit` 单实例。 */
internal object IgnoreStringLambda : (String) -> Unit {
    /**
     * Shared no-op for callbacks whose string result is not needed, such as getShowPrice.
     */
    override fun invoke(p1: String) {}
}
