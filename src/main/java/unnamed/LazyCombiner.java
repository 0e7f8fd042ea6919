/*
 * The combine transform SourceViewModel builds its state with (kind 1, the only one the tree builds):
 * the five inputs in order (the source rows, the form's state, the refreshing ids, the filter, the
 * call rates) become one SourcesUiState.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyCombiner {
    public final Object capture;
    public final byte kind;

    public LazyCombiner(Object capture, byte kind) {
        this.capture = capture;
        this.kind = kind;
    }

    public Object combine(Object[] values) {
        return new SourcesUiState((List) values[0], (SourceFormState) values[1], (Set) values[2], (Map) values[3], (Map) values[4]);
    }
}
