/*
 * Acts as a callback wrapper that either writes a string into a mutable state and forwards it, or
 * builds an ActionStateBinding from the same action and state.
 */
package unnamed;

public final class ValueSetter3 implements ActionCallback3 {
    public final byte kind;
    public final ActionCallback3 next;
    public final MutableState holder;

    public ValueSetter3(ActionCallback3 action, MutableState state, byte kind) {
        this.kind = kind;
        this.next = action;
        this.holder = state;
    }

    @Override
    public final Object invoke(Object object) {
        byte i = this.kind;
        MutableState state = this.holder;
        ActionCallback3 action = this.next;
        // For kind 0 the state is set before the action sees the text. Any other kind leaves the
        // state alone and returns a new binding tagged 2.
        switch (i) {
            case 0:
                String text = (String) object;
                state.setValue(text);
                action.invoke(text);
                return Unit.INSTANCE;
            default:
                return new ActionStateBinding(action, state, (byte) 2);
        }
    }
}
