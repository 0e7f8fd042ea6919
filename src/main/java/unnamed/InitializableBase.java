/*
 * Tracks one-time initialization against a shared SessionWrapper. The one-argument constructor
 * counts the object in openCount, and initialize sets the flag once and counts it in
 * initializedCount unless isDeferred returns true. checkInitialized reports an error until
 * initialize has succeeded.
 */
package unnamed;

public abstract class InitializableBase extends SessionBase {
    public boolean initialized;

    public InitializableBase(SessionWrapper sessionWrapper) {
        super(sessionWrapper);
        SessionWrapper owner = (SessionWrapper) this.session;
        owner.openCount++;
    }

    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        IllegalStateReporter.report("Not initialized");
    }

    public final void initialize() {
        if (this.initialized) {
            IllegalStateReporter.report("Can't initialize twice");
        } else if (isDeferred()) {
        } else {
            ((SessionWrapper) this.session).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public boolean isDeferred() {
        return false;
    }

    /**
     * Unlike the other constructor, this one leaves openCount unchanged.
     */
    public InitializableBase(SessionWrapper sessionWrapper, int flag) {
        super(sessionWrapper);
    }
}
