/*
 * Modifier factory body that turns key events into actions through a KeyClickableNode. It
 * remembers one IndicationProvider and one DistanceHolder for the life of the composition. On each
 * call it builds a new node from the stored settings and those two objects, then wraps the node's
 * process method as an onKeyEvent modifier.
 */
package unnamed;

public final class KeyEventHandlerContent implements ChannelResolver {
    public final TextFieldHandle density;
    public final KeySelectionHandler keyHandler;
    public final FocusTracker focusState;
    public final boolean enabled;
    public final boolean visible;
    public final IntPairMapper interactionSource;
    public final ShapeSpec shape;
    public final ActionCallback3 onKeyEvent;
    public final int flags;

    public KeyEventHandlerContent(TextFieldHandle density, KeySelectionHandler keyHandler, FocusTracker focusState, boolean enabled, boolean visible, IntPairMapper interactionSource, ShapeSpec shape, ActionCallback3 onKeyEvent, int flags) {
        this.density = density;
        this.keyHandler = keyHandler;
        this.focusState = focusState;
        this.enabled = enabled;
        this.visible = visible;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.onKeyEvent = onKeyEvent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier3 composed = (Modifier3) obj;
        ComposeScope composer = (ComposeScope) obj2;
        // The whole body sits in one group with a fixed key, which is closed just before the
        // result is returned.
        composer.beginGroup(851809892);
        Object indication = composer.rememberedValue();
        // These objects are created only on first composition, so the same indication and distance
        // objects are reused across recompositions and handed to every new node.
        if (indication == ComposerSentinel.EMPTY) {
            indication = new IndicationProvider();
            composer.updateRememberedValue(indication);
        }
        IndicationProvider indicationNodeFactory = (IndicationProvider) indication;
        Object distance = composer.rememberedValue();
        if (distance == ComposerSentinel.EMPTY) {
            distance = new DistanceHolder();
            composer.updateRememberedValue(distance);
        }
        DistanceHolder drawDistance = (DistanceHolder) distance;
        KeyClickableNode keyClickableNode = new KeyClickableNode(this.density, this.keyHandler, this.focusState, this.enabled, this.visible, indicationNodeFactory, this.interactionSource, this.shape, drawDistance, this.onKeyEvent, this.flags);
        // changedInstance is given the freshly built node, so the remembered handler is replaced
        // whenever the composer sees a different node instance.
        boolean h = composer.changedInstance(keyClickableNode);
        Object remembered = composer.rememberedValue();
        if (h || remembered == ComposerSentinel.EMPTY) {
            // The handler wraps the node's process method, which takes an Android KeyEvent and
            // returns a boolean, as a one-argument function.
            remembered = new ItemPageLoader(1, keyClickableNode, KeyClickableNode.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, (byte) 10);
            composer.updateRememberedValue(remembered);
        }
        FunctionBase function1 = (FunctionBase) remembered;
        Modifier3 result = FlowAsReadOnly.onKeyEvent(ModifierCompanion.INSTANCE, (ActionCallback3) function1);
        composer.closeGroup(false);
        return result;
    }
}
