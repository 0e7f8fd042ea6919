/*
 * Adds a mutable flagged boolean, false until set, to CoroutineDispatcherBase, along with shared
 * static FlagDefaults.
 */
package unnamed;

public final class FlaggedItem extends CoroutineDispatcherBase {
    public static final FlagDefaults DEFAULT_PARAMS = new FlagDefaults((byte) 16);
    public boolean flagged;

    public FlaggedItem(CoroutineKey cursor) {
        super(cursor);
    }
}
