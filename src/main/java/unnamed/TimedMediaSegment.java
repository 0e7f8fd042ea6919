package unnamed;

/**
 * Mutable holder of an active flag, a resource handle and a timestamp.
 */
public final class TimedMediaSegment extends FlowAsReadOnly {
    public boolean active;
    public ResourceHandle handle;
    public long timestamp;
}
