/*
 * Modifier node that holds a PrefetchState and reports a fixed string as its traversal key.
 */
package unnamed;

public final class TraversablePrefetchStateNode extends ModifierNode implements ValueProvider {
    public PrefetchState prefetchState;

    @Override
    public final Object traverseKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
