/*
 * Stateless singleton whose only member is its shared instance.
 */
package app.ads.overlay;

public final class EmptyHolder {
    public static final EmptyHolder instance = new EmptyHolder();
}
