/*
 * A bound reference to StringState::close, the settings navigator's close (in the tree kind 11 of
 * SearchGuideAction, an R8 bundle that stays out: its branch 11 sets the navigator's text to null, which
 * closes the open option sheet).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CloseReference extends FunctionReferenceImpl implements Function0 {
    final byte kind;

    public CloseReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((StringState) getBoundReceiver()).setText(null);
        return Unit.INSTANCE;
    }
}
