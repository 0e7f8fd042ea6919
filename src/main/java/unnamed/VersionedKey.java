/*
 * Pairs a KeySource with an int index; DEFAULT_KEY is a shared KeyProvider built with byte 23.
 */
package unnamed;

public final class VersionedKey {
    public static final KeyProvider DEFAULT_KEY = new KeyProvider((byte) 23);
    public final KeySource source;
    public final int index;

    public VersionedKey(KeySource keySource, int i) {
        this.source = keySource;
        this.index = i;
    }
}
