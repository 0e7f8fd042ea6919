/*
 * Mutable holder of width, height and scale, all starting at zero.
 */
package unnamed;

public final class Sizing {
    public int width;
    public int height;
    public float scale;
}
