/*
 * Wraps another timeline and changes only how periods are reported: every returned period is
 * flagged as a placeholder. When the period's window is itself a placeholder, the id, uid, window
 * index, duration and window position held in the passed period are also written onto the result,
 * along with the default ad state.
 */
package unnamed;

public final class PlaceholderPeriodTimeline extends ForwardingTimeline {
    /**
     * Scratch window reused by every getPeriod call to test the placeholder flag; its contents
     * reflect only the latest lookup.
     */
    public final Window window = new Window();

    public PlaceholderPeriodTimeline(Timeline timeline) {
        super(timeline);
    }

    @Override // unnamed.ForwardingTimeline, unnamed.Timeline
    public final Period getPeriod(int i, Period period, boolean withIds) {
        Period result = this.timeline.getPeriod(i, period, withIds);
        if (this.timeline.getWindow(result.windowIndex, this.window, 0L).isPlaceholder()) {
            Object id = period.id;
            Object uid = period.uid;
            int windowIndex = period.windowIndex;
            long durationUs = period.durationUs;
            long positionInWindowUs = period.positionInWindowUs;
            Placeholder adState = Placeholder.DEFAULT;
            result.id = id;
            result.uid = uid;
            result.windowIndex = windowIndex;
            result.durationUs = durationUs;
            result.positionInWindowUs = positionInWindowUs;
            result.adPlaybackState = adState;
            result.isPlaceholder = true;
            return result;
        }
        result.isPlaceholder = true;
        return result;
    }
}
