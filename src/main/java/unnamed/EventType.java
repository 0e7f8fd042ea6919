/*
 * The sections of the channel-matching workspace a source channel falls in (MatchResolver's
 * resolveMatchState): waiting for the user, matched, no guide, skipped, and one with events (a
 * candidate with a guide). The first four are the workspace's tabs in their on-screen order
 * (ChannelGuideScreens.statusOrder); EVENTS is not a tab.
 */
package unnamed;

public enum EventType {
    NEEDS_YOU,
    MATCHED,
    NO_GUIDE,
    SKIPPED,
    EVENTS
}
