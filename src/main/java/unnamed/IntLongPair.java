/*
 * Immutable pairing of an int index with a long timestamp; the constructor takes the timestamp
 * first.
 */
package unnamed;

public final class IntLongPair {

  public final int index;

  public final long timestamp;

  public IntLongPair(final long timestamp, final int index) {
    this.index = index;
    this.timestamp = timestamp;
  }
}
