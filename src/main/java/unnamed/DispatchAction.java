/*
 * Bundles five untyped arguments with a kind byte so that run can later perform one of three
 * operations, always returning cd7.a. Each slot's meaning depends on kind, so the constructor call
 * and the casts in run must agree on positions; a mismatch surfaces as a ClassCastException only
 * when run executes.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final byte kind;

    public DispatchAction(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = cd7.a;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Kind 0 forwards to host.dispatch. The fourth slot carries the String and the fifth
            // the Allocator, so their order in the call differs from the field order.
            case 0: {
                ActionHost host = (ActionHost) first;
                Action action = (Action) second;
                ActionTarget target = (ActionTarget) third;
                Allocator allocator = (Allocator) fifth;
                host.dispatch(action, target, (String) fourth, allocator);
                return unit;
            }
            // Kind 1 reads the next key from list before recording the current key. It then
            // reports the selection and stores that next key in state last.
            case 1: {
                WorkspaceRowItem row = (WorkspaceRowItem) first;
                SelectionSet selection = (SelectionSet) second;
                ActionCallback callback = (ActionCallback) third;
                List list = (List) fourth;
                MutableState state = (MutableState) fifth;
                String key = row.key;
                String next = (String) ListUtils.firstElement(BinaryTableEncoder.rotateAfter(key, list));
                selection.add(key);
                callback.invoke(new KeySelectedEvent(key));
                state.setValue(next);
                return unit;
            }
            // Every kind other than 0 and 1 lands here. The four holders are read in order, and
            // their String values become one FormSubmission.
            default: {
                ActionCallback callback = (ActionCallback) first;
                MutableState firstState = (MutableState) second;
                MutableState secondState = (MutableState) third;
                MutableState thirdState = (MutableState) fourth;
                MutableState fourthState = (MutableState) fifth;
                callback.invoke(new FormSubmission((String) firstState.getValue(), (String) secondState.getValue(), (String) thirdState.getValue(), (String) fourthState.getValue()));
                return unit;
            }
        }
    }

}
