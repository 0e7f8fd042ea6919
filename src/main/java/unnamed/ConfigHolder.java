/*
 * Holds one shared EventWrapper built from the registry's default source and 9.
 */
package unnamed;

public final class ConfigHolder {
    public static final EventWrapper defaultSpec = new EventWrapper(SpecRegistry.DEFAULT_SOURCE, 9);
}
