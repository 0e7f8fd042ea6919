/*
 * Interface for a pair of int-to-int mappings, remap and unmap, that implementations supply.
 */
package unnamed;

public interface IntPairMapper {
    int remap(final int p0);

    int unmap(final int p0);
}
