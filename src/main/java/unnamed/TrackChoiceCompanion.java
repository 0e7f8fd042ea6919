/*
 * Companion of TrackChoice; TrackChoice.NONE is the shared "no track chosen" value.
 */
package unnamed;

public final class TrackChoiceCompanion {
}
