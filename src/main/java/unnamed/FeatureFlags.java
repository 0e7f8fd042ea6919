package unnamed;

public abstract class FeatureFlags {
    public static final boolean sfgDisabled = ObjectUtils.areEqual(
          System.getProperty("io.ktor.internal.disable.sfg"), "true");
}
