/*
 * Singleton initial ProductState; refresh keeps querying while entitlement still holds it.
 */
package app.billing;

public final class Loading implements ProductState {
    public static final Loading instance = new Loading();
}
