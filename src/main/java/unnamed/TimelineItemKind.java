/*
 * Enumerates four kinds of item a timeline can hold.
 */
package unnamed;

public enum TimelineItemKind {
    EVENT,
    LOOP,
    RADIO,
    SEPARATOR
}
