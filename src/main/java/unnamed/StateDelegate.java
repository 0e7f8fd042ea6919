/*
 * BaseState subclass whose constructor just hands its MessageType to BaseState.
 */
package unnamed;

public final class StateDelegate extends BaseState {

    public StateDelegate(MessageType done) {
        super(done);
    }

}
