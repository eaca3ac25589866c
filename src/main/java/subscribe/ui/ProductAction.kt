/*
 * Base for actions whose equality comes from their class and creation time; subclasses cannot
 * override it.
 */
package subscribe.ui

abstract class ProductAction {

    private val createdAt: Long = System.currentTimeMillis()

    /**
     * 判断是否相等（重写equals和hashCode方法）
     *
     * @param [other] 动作
     *
     * @return [Boolean]
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as ProductAction

        // Two actions of the same class created in the same currentTimeMillis value compare equal,
        // so a HashSet keeps only one of them.
        return createdAt == other.createdAt
    }

    /**
     * 获取HashCode
     *
     * @return [Int]
     */
    final override fun hashCode(): Int {
        return createdAt.hashCode()
    }
}
