/*
 * Declares an abstract SnapshotBase subtype that adds no members of its own.
 */
package unnamed;

public abstract class AbstractSnapshot extends SnapshotBase {}
