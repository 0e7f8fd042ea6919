/*
 * Static singletons created at class load: a kind-1 gd1 SCHEDULER over a new bb4, and a kind-4
 * OnboardingLambda as DEFAULT_CONFIG.
 */
package unnamed;

public abstract class Constants3 {

    public static final gd1 SCHEDULER;
    public static final OnboardingLambda DEFAULT_CONFIG;


    static {
        bb4 backing = new bb4((byte)16);

        SCHEDULER = new gd1(backing, (byte) 1);
        DEFAULT_CONFIG = new OnboardingLambda((byte) 4);
    }

}
