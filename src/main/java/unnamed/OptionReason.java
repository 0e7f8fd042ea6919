/*
 * Why a sports option (SportsOption.reason) lists a channel: GUIDE when a guide programme on the
 * channel matched the event, CHANNEL_NAME when only the channel's name matched, RIGHTS when the
 * channel holds the broadcast rights. SportsScheduleMerger names it SourceKind and the sports
 * repository SportsOptionKind. The order follows the callers: the repository sorts GUIDE options
 * first, and StationQueries ranks ordinal 0 first, ordinal 1 after a labelled ordinal 2.
 */
package unnamed;

public enum OptionReason {
    GUIDE,
    CHANNEL_NAME,
    RIGHTS
}
