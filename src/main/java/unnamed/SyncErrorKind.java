/*
 * The phase a sync failed in, as PhaseFailure holds it: the source sync's phases (SyncPhase)
 * implement it, compared by identity.
 */
package unnamed;

public interface SyncErrorKind {
}
