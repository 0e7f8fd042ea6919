/*
 * Callback that takes a MatrixHolder and passes its values to the adapter's current TextInputNode,
 * but only if that node exists and reports itself valid. It always returns Unit.
 */
package unnamed;

public final class LegacyTextInputLocalToScreen extends FunctionBase implements ActionCallback3 {
    public final LegacyModifierNode adapter;

    public LegacyTextInputLocalToScreen(LegacyModifierNode legacyModifierNode) {
        // Arity 1, plus the owner class, name and signature that describe this function reference.
        super(1, Effects.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.adapter = legacyModifierNode;
    }

    @Override // unnamed.ActionCallback3
    public final Object invoke(Object obj) {
        float[] values = ((MatrixHolder) obj).values;
        TextInputNode textInputNode = (TextInputNode) this.adapter.nodeState.getValue();
        if (textInputNode != null) {
            // Only a node that is still valid maps the matrix.
            if (!textInputNode.isValid()) {
                textInputNode = null;
            }
            if (textInputNode != null) {
                textInputNode.transform(values);
            }
        }
        return Unit.INSTANCE;
    }
}
