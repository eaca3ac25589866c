/*
 * Supplies a new ProductCountDownSp on each call; INSTANCE is exposed to Java as a static field.
 */
package subscribe.ui

class ProductCountDownSpFactory : () -> ProductCountDownSp{
    override fun invoke(): ProductCountDownSp {
        return ProductCountDownSp()
    }

    companion object {
        @JvmField
        val INSTANCE = ProductCountDownSpFactory()
    }
}
