/*
 * Combines two SentinelHolder resets into one call.
 */
package unnamed;

/**
 * Resets [first] and then [second], the latter even when the former throws.
 */
public final class ChainedAction extends SentinelHolder {
    public final SentinelHolder first;
    public final SentinelHolder second;

    public ChainedAction(SentinelHolder first, SentinelHolder second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public void reset() {
        SentinelHolder second = this.second;
        try {
            this.first.reset();
        } finally {
            // If both resets throw, the exception from second replaces the one from first, as Java
            // finally rules dictate.
            second.reset();
        }
    }
}
