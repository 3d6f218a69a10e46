/*
 * ProductState carrying the product model whose raw details are cached for purchasing.
 */
package app.billing;

public final class Loaded implements ProductState {
    public final ProductDetailsModel product;

    public Loaded(ProductDetailsModel product) {
        this.product = product;
    }
}
