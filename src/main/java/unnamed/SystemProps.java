/*
 * Class-initialisation marker of the system-property readers: the compiled code reads `loaded`
 * before reading a property, only to make sure this class is initialised. Its value is never used.
 */
package unnamed;

public final class SystemProps {
    public static int loaded;

    private SystemProps() {
    }

    /** media3 Util.constrainValue(value, min, max) (the player code reads this class under that name). */
    public static float constrainValue(float value, float min, float max) {
        return androidx.media3.common.util.Util.constrainValue(value, min, max);
    }
}
