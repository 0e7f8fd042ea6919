/*
 * Single-method interface, so a lambda over primitive doubles can implement it without boxing.
 */
package unnamed;

/**
 * Maps a {@code double} to a {@code double}.
 */
public interface DoubleTransform {

    double applyDouble(double d);
}
