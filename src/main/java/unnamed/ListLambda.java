/*
 * A lazy list's content-type function over a list (OutboxWriteAction's live events, kind 29): the
 * items carry no content type, so every index answers null, as Compose's items(list) does by
 * default.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListLambda implements Function1<Object, Object> {
    public final List list;
    public final byte kind;

    public ListLambda(List list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        if (kind == 29) {
            return null;
        }
        // DispatchFunction's kind 17 (its list's content type) has no caller in the build.
        throw new IllegalArgumentException("content type kind " + kind);
    }
}
