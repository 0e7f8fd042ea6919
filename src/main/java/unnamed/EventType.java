/*
 * The sections of the channel-matching workspace a source channel falls in (MatchResolver's
 * resolveMatchState): waiting for the user, matched, no guide, skipped, and one with events (a
 * candidate with a guide). The first four are the workspace's tabs in their on-screen order
 * (ChannelGuideScreens.statusOrder); EVENTS is not a tab. CHANGED is no section: the event type a
 * bound view's host bus is told of (DatabaseRowMapper mode 11; the renamer's one name for both).
 */
package unnamed;

public enum EventType {
    NEEDS_YOU,
    MATCHED,
    NO_GUIDE,
    SKIPPED,
    EVENTS,
    CHANGED
}
