/*
 * Holds one shared default configuration constant for other code to read.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public abstract class DefaultValues {
   public static final CompositionLocalMap DEFAULT_VALUE = DefaultConfig.INSTANCE;
}
