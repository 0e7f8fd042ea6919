/*
 * Record of one cached item: key, URL, fetch time, encryption flag, and start and end times.
 */
package unnamed;

public final class CacheEntry3 {
    public final String key;
    public final String url;
    public final long fetchedAt;
    /**
     * The only mutable field; volatile so a cancel set on one thread is seen on others. Starts
     * false.
     */
    public volatile boolean cancelled;
    public final boolean encrypted;
    public final long startMillis;
    public final long endMillis;

    public CacheEntry3(String key, String url, long fetchedAt, boolean encrypted,
                       long startMillis, long endMillis) {
        this.key = key;
        this.url = url;
        this.fetchedAt = fetchedAt;
        cancelled = false;
        this.encrypted = encrypted;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
