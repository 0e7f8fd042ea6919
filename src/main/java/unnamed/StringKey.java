/*
 * Keyed implementation that carries a single string key.
 */
package unnamed;

public final class StringKey implements Keyed {
    public final String key;

    public StringKey(String key) {
        this.key = key;
    }
}
