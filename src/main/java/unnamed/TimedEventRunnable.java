/*
 * When run, posts an event with code 1016 to the collector reached through the holder's listener,
 * wrapping the stored name, duration and timestamp in a TimedEventCallback.
 */
package unnamed;

public final class TimedEventRunnable implements Runnable {
    public final EventWrapper holder;
    public final String eventName;
    public final long timestamp;
    public final long durationMs;

    public TimedEventRunnable(EventWrapper eventWrapper, String eventName, long timestamp, long durationMs) {
        this.holder = eventWrapper;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        // The listener must be a ServiceHost, or this cast throws ClassCastException.
        ServiceHost host = (ServiceHost) this.holder.listener;
        String tag = LibraryConstants.tag;
        EventCollector collector = host.owner.collector;
        // One stamp is read and used both for sending and inside the callback, so the two always
        // carry the same value.
        EventStamp stamp = collector.currentStamp();
        collector.sendEvent(stamp, 1016, new TimedEventCallback(stamp, this.eventName, this.durationMs, this.timestamp));
    }
}
