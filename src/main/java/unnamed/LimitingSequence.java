/*
 * A sequence view that, by mode, either skips the first count elements of source (mode 0) or
 * yields at most count of them (any other mode). take and drop combine limits into a new sequence
 * without iterating, and fall back to wrapping this sequence when adding counts overflows int.
 */
package unnamed;

import java.util.Iterator;

public final class LimitingSequence implements ElementIterable, SizedSequence {

  public final ElementIterable source;
  public final int count;
  public final byte mode;

  /**
   * Both modes require count to be non-negative; a negative count is passed to requireNonNegative.
   */
  public LimitingSequence(ElementIterable source, int count, byte mode) {
    this.mode = mode;
    switch (mode) {
      default -> {
        this.source = source;
        this.count = count;
        if (count < 0) {
          IllegalStateReporter.requireNonNegative(count, 46, "count must be non-negative, but was ");
          throw null;
        }
      }
      case 1 -> {
        this.source = source;
        this.count = count;
        if (count < 0) {
          IllegalStateReporter.requireNonNegative(count, 46, "count must be non-negative, but was ");
          throw null;
        }
      }
    }
  }

  @Override
  public final ElementIterable take(int i) {
    return switch (mode) {
      case 0 -> {
        // Taking after a drop becomes a range. For example, drop 3 then take 2 gives
        // RangeSequence(source, 3, 5).
        int i2 = count + i;
        if (i2 >= 0) {
          yield new RangeSequence(source, count, i2);
        } else {
          yield new LimitingSequence((ElementIterable) this, i, (byte) 1);
        }
      }
      // Taking from a take keeps the smaller limit. For example, take 5 then take 3 gives take 3
      // of source, while take 3 then take 5 returns this.
      default -> i >= count ? this : new LimitingSequence(source, i, (byte) 1);
    };
  }

  @Override
  public final ElementIterable drop(int i) {
    ElementIterable iterable;
    return switch (mode) {
      case 0 -> {
        // A negative sum means the counts overflowed, so this sequence is wrapped instead
        int i2 = count + i;
        if (i2 >= 0) {
          iterable = source;
          i = i2;
        } else {
          iterable = this;
        }
        yield new LimitingSequence(iterable, i, (byte) 0);
      }
      // Dropping from a take leaves the range between the two counts. For example, take 5 then
      // drop 2 gives RangeSequence(source, 2, 5), and dropping 5 or more gives the empty sequence.
      default -> (i >= count) ? EmptySequence.INSTANCE : new RangeSequence(source, i, count);
    };
  }

  @Override
  public final Iterator iterator() {
    byte mode = this.mode;
    return switch (mode) {
      case 0 -> new SequenceIterator(this);
      default -> new SequenceIterator(this, (byte) 0);
    };
  }
}
