/*
 * PinScreens' name for SurfaceRow's Direction: Fill is Direction.Fill.
 */
package unnamed;

public final class FillMode {
    public static final Direction Fill = Direction.Fill;

    private FillMode() {
    }
}
