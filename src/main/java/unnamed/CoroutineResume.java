/*
 * Holds the resumption state for a suspended ContentRepository.syncRecord call and re-enters that
 * method with itself when resumed.
 */
package unnamed;

public final class CoroutineResume extends Continuation2 {
    public int labelBits;
    public ChannelType channelType;
    public String name;
    public String tag;
    public Object result;
    public final ContentRepository owner;

    public CoroutineResume(ContentRepository contentRepository, Continuation2 continuation2) {
        super(continuation2);
        this.owner = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        // Only result and the sign bit of labelBits change here; channelType, name and tag keep
        // their existing values, and syncRecord receives null for its other three arguments.
        return this.owner.syncRecord(this, null, null, null);
    }
}
