/*
 * R8-merged selector lambda: kind 7 picks a programme hint pair's (channel id, ProgramHint)
 * delay hours, by which RecordMatcher chooses among feeds of one title (the least delayed).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FieldSelector implements Function1 {
    private final byte kind;

    public FieldSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 7) {
            return ((ProgramHint) ((ValuePair) item).second).duration;
        }
        throw new IllegalArgumentException("selector kind " + kind);
    }
}
