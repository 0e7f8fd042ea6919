/*
 * HybridLogicalClock's Companion. No member of it is read anywhere in the tree (a parser of the
 * hlcRegex text form would sit here, but its body is not in the tree), so it has none.
 */
package unnamed;

public final class HlcCompanion {
}
