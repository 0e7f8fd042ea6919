/*
 * A SentinelHolder subtype with no members of its own.
 */
package unnamed;

public final class EmptyResult extends SentinelHolder {}
