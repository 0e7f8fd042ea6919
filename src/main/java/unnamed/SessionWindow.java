/* A span of time in epoch milliseconds, both ends included (the merger's session and response windows). */
package unnamed;

public final class SessionWindow {
    public final long start;
    public final long end;

    public SessionWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
