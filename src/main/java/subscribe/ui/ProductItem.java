/*
 * Product action that wraps one ProductEntity in a final field set at construction.
 */
package subscribe.ui;

import com.base.subscribe.bean.ProductEntity;

public final class ProductItem extends ProductAction {

    public final ProductEntity product;

    public ProductItem(ProductEntity productEntity) {
        this.product = productEntity;
    }

}
