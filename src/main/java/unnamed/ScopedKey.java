/*
 * A key inside a scope (StationQueries kind 5 joins them as "scope:key").
 */
package unnamed;

public final class ScopedKey {
    public final String scope;
    public final String key;

    public ScopedKey(String scope, String key) {
        this.scope = scope;
        this.key = key;
    }
}
