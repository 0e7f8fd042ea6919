/*
 * Holds one boolean config flag, off by default, made by the default factory.
 */
package unnamed;

public final class RemoteFlags {
    public static final ConfigFlag flags = FlagFactory.defaultFactory.boolFlag("45801916", false);
}
