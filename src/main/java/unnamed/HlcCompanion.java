/*
 * HybridLogicalClock's Companion: its one member is the text form's parser (Kotlin callers read
 * HybridLogicalClock.Companion.parse), the clock's own static parse over hlcRegex.
 */
package unnamed;

public final class HlcCompanion {
    /** The stamp toString wrote, read back; null for text that is not one. */
    public final HybridLogicalClock parse(String text) {
        return HybridLogicalClock.parse(text);
    }
}
