/*
 * Property reference whose resolve result depends on kind: kinds 0 and 1 read the current value of
 * the receiver as an AnimatedState, and any other kind returns the receiver's simple class name.
 */
package unnamed;

public final class PropertyValueProvider extends PropertyReference implements TaskSpec, Action {

    public PropertyValueProvider(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    public final byte kind;


    @Override
    public Object resolve() {
        Object value;
        switch (this.kind) {
            case 0: {
                value = ((AnimatedState) this.receiver).getValue();

                break;
            }
            case 1: {
                value = ((AnimatedState) this.receiver).getValue();

                break;
            }
            default: {
                value = this.receiver.getClass().getSimpleName();
            }
        }

        return value;
    }

    @Override
    public GenericMember computeReflected() {
        // Touches Reflection.factory and returns this reference itself as the reflected member.
        Reflection.factory.getClass();
        return this;
    }
}
