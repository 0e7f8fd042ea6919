/*
 * Holds one shared default configuration constant for other code to read.
 */
package unnamed;

public abstract class DefaultValues {
   public static final DefaultConfig DEFAULT_VALUE = DefaultConfig.INSTANCE;
}
