/*
 * Callback that returns a Modifier3 derived from a given Modifier3 and AlignmentKey.
 */
package unnamed;

public interface TransformCallback {
    Modifier3 apply(Modifier3 lazyListDsl, AlignmentKey lazySlotTransform);
}
