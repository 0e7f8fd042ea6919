/*
 * Creates one shared LocalKey around a SwitchFactory when the class loads.
 */
package unnamed;

public abstract class SavedStateHolder {
    public static final LocalKey saver;

    static {
        SwitchFactory switchFactory = new SwitchFactory((byte) 26);
        saver = new LocalKey(switchFactory, (byte) 0);
    }
}
