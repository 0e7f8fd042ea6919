/*
 * A profile's kind: a standard profile or a kids profile (which the kids-mode flag follows). Stored
 * by name in the profile table.
 */
package unnamed;

public enum SyncPriority {
    STANDARD,
    KIDS
}
