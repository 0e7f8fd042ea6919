/*
 * Creates one gd1 at class load and shares it through defaultPolicy.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

public abstract class SharedStateHolder {

    public static final ProvidableCompositionLocal defaultPolicy;

    static {
        defaultPolicy = compositionLocal(
                new SerializerProvider3((byte) 19),
                (byte) 0
        );
    }

    /*
     * gd1, the CompositionLocal the tree builds from a default factory and a kind byte: kind 0, the
     * one made here (its default is null), is a static local (staticCompositionLocalOf: readers are
     * not tracked; a newly provided value recomposes what is under it).
     */
    private static ProvidableCompositionLocal compositionLocal(Function0 defaultFactory, byte kind) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
