/*
 * Class-initialisation marker of the system-property readers: the compiled code reads `loaded`
 * before reading a property, only to make sure this class is initialised. Its value is never used.
 */
package unnamed;

public final class SystemProps {
    public static int loaded;

    private SystemProps() {
    }
}
