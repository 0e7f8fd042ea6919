/*
 * Reads one JVM system property when the class loads and holds the result in a constant flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class FeatureFlags {
    public static final boolean sfgDisabled = Intrinsics.areEqual(
          System.getProperty("io.ktor.internal.disable.sfg"), "true");
}
