/*
 * One event row of the sports reader as its sort keys and filters (StationQueries kinds 6 to 16)
 * read it: the id, the start, whether it is live (active), over (finished) or a replay (pinned),
 * the event's own subtitle, its group rank (priority), and the subscribe and lock flags. PageItem
 * is that row (ParcelUtils sorts PageItems with these keys), so it extends this class and fills the
 * fields from its own: a, g, i, j, v, f, z, and the two flags its builder leaves false (B, C).
 */
package unnamed;

public abstract class SportsEvent {
    public final String id;
    public final Long startTimestamp;
    public final boolean active;
    public final boolean finished;
    public final boolean pinned;
    public final String subtitle;
    public final Integer priority;
    public final boolean showSubscribeButton;
    private final boolean locked;

    protected SportsEvent(String id, long startTimestamp, boolean active, boolean finished, boolean pinned,
            String subtitle, int priority, boolean showSubscribeButton, boolean locked) {
        this.id = id;
        this.startTimestamp = startTimestamp;
        this.active = active;
        this.finished = finished;
        this.pinned = pinned;
        this.subtitle = subtitle;
        this.priority = priority;
        this.showSubscribeButton = showSubscribeButton;
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
