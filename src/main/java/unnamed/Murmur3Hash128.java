/*
 * Stateless hash function value: every instance equals every other, hashes to the class's hash and
 * prints as a fixed description, so serialized copies compare equal.
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3Hash128 extends ResponseLoader implements Serializable {
  public static final int SEED;

  static {
    SEED = 0;
    int defaultSeed = HashSeeds.DEFAULT;
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof Murmur3Hash128;
  }

  @Override
  public final int hashCode() {
    return Murmur3Hash128.class.hashCode();
  }

  @Override
  public final String toString() {
    return "Hashing.murmur3_128(0)";
  }
}
