package unnamed;

/**
 * Creates two experiment flags by numeric id when the class loads: a string flag bound to the
 * factory's context, and a boolean flag defaulting to false.
 */
public final class ExperimentFlags {
    public static final StringFlag featureFlagA;
    public static final BooleanFlag featureFlagB;

    static {
        FlagFactory factory = FlagRegistry.factory;
        FlagContext context = (FlagContext) factory.context;
        featureFlagA = new StringFlag("45831073", context, "");
        featureFlagB = factory.booleanFlag("45831072", false);
    }
}
