/*
 * Creates the WorkProgressUpdater logging tag once, when the class is first initialised.
 */
package unnamed;

public final class WorkProgressUpdaterTag {
    static {
        LoggerFactory.createTag("WorkProgressUpdater");
    }
}
