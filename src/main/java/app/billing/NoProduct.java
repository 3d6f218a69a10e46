/*
 * Singleton ProductState published when a details response contains no product.
 */
package app.billing;

public final class NoProduct implements ProductState {
    public static final NoProduct instance = new NoProduct();
}
