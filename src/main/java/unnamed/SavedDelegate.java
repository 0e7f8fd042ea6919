/*
 * BaseState subclass that only forwards its MessageType to the superclass.
 */
package unnamed;

public final class SavedDelegate extends BaseState {

    public SavedDelegate(MessageType messageType) {
        super(messageType);
    }

}
