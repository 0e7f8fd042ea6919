/*
 * Mutable holder of eleven public settings, each zero, false or null until assigned.
 */
package unnamed;

public final class Options2 {
    public int port;
    public int priority;
    public Session session;
    public boolean verbose;
    public int mode;
    public boolean compressed;
    public boolean secure;
    public int retries;
    public int timeoutMs;
    public int maxSize;
    public boolean enabled;
}
