/*
 * Pairs the given IO dispatcher with a TrackingObserver constructed with 5 for each new session
 * context.
 */
package unnamed;

public final class SessionContext {

    public static final SessionContextCompanion Companion = new SessionContextCompanion();

    public final IoDispatcher config;
    public final TrackingObserver cache;

    public SessionContext(IoDispatcher value) {
        config = value;
        cache = new TrackingObserver((byte)5);
    }

}
