/*
 * Something that carries bit flags: tests whether any bit of a mask is set, and sets bits.
 * FlagHolder is the one implementation.
 */
package unnamed;

public interface Flaggable {
    boolean hasFlag(int mask);

    void addFlag(int mask);
}
