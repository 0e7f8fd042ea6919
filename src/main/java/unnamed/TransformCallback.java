/*
 * Callback that returns a Modifier3 derived from a given Modifier3 and AlignmentKey.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

public interface TransformCallback {
    Modifier apply(Modifier lazyListDsl, AlignmentKey lazySlotTransform);
}
