/*
 * Stateless transformer that appends an AlignedElement for the given key, with false, to the
 * modifier chain. INSTANCE is the single shared object created here.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class EmptyTransformer implements TransformCallback {
    public static final EmptyTransformer INSTANCE;

    static {
        EmptyTransformer emptyTransformer = new EmptyTransformer();
        INSTANCE = emptyTransformer;
    }

    @Override
    public final Modifier apply(Modifier modifier, AlignmentKey it) {
        return modifier.then(new AlignedElement(it, false));
    }
}
