/*
 * The Owner half of a TrackEntry (TrackMapper captures one and hands it to each entry it
 * builds); the tree reads no member of it.
 */
package unnamed;

public class TrackOwner {
}
