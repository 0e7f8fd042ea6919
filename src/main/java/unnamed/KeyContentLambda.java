/*
 * A keypad cell's content as SurfaceRow draws it (box scope, focused, composer, changed): the
 * key's own label lambda, drawn with the surface's content colour.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class KeyContentLambda implements Function4<Object, Object, Object, Object, Object> {
    private final Function2 content;

    public KeyContentLambda(Function2 content, byte variant) {
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object focused, Object composer, Object changed) {
        content.invoke((Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
