/*
 * Maps h93 ordinals to cases 1 to 4 for start, stop, resume and pause; other events stay 0.
 */
package unnamed;

public abstract class LifecycleEventMap {

    // Maps each lifecycle event's ordinal to its switch case number.
    public static final int[] switchMap;

    static {
        int[] ordinals = new int[h93.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so its slot stays 0 and
        // class loading still succeeds.
        try {
            ordinals[h93.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[h93.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[h93.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[h93.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        switchMap = ordinals;
    }
}
