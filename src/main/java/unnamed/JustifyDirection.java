/*
 * SettingsComponents2's name for the surface's focus behaviour (SurfaceRow's Direction): Lift is
 * Direction.Lift, the card grown and ringed while focused.
 */
package unnamed;

public final class JustifyDirection {
    private JustifyDirection() {
    }

    public static final Direction Lift = Direction.Lift;
}
