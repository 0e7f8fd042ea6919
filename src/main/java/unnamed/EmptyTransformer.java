/*
 * Stateless transformer that appends an AlignedElement for the given key, with false, to the
 * modifier chain. INSTANCE is the single shared object created here.
 */
package unnamed;

public final class EmptyTransformer implements TransformCallback {
    public static final EmptyTransformer INSTANCE;

    static {
        EmptyTransformer emptyTransformer = new EmptyTransformer();
        INSTANCE = emptyTransformer;
    }

    @Override
    public final Modifier3 apply(Modifier3 modifier, AlignmentKey it) {
        return modifier.then(new AlignedElement(it, false));
    }
}
