/*
 * Shared semaphore constants: four named marker objects, one for each cell state, and two tunables
 * read through ResourceStrings.systemProp under kotlinx.coroutines.semaphore property keys.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final jd6 BROKEN_STATE;
    public static final jd6 CANCELLED_STATE;
    public static final jd6 PERMIT_STATE;
    public static final int SEGMENT_SIZE;
    public static final jd6 TAKEN_STATE;
    /**
     * Static initializers run in textual order, so this is set before the static block below.
     */
    public static final int MAX_SPIN_CYCLES = ResourceStrings.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");

    static {
        byte b = 2;
        PERMIT_STATE = new jd6("PERMIT", b);
        TAKEN_STATE = new jd6("TAKEN", b);
        BROKEN_STATE = new jd6("BROKEN", b);
        CANCELLED_STATE = new jd6("CANCELLED", b);
        SEGMENT_SIZE = ResourceStrings.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
