/*
 * The mark ChannelSuspectScanner puts on an entry: Suspect, with the sign it was flagged by.
 * Callers only test and cast the variants, so the interface has no members.
 */
package unnamed;

public interface SignatureVerdict {
}
