/*
 * Acts as a modifier node whose property hook writes nothing to the receiver.
 */
package unnamed;

public final class NoOpInputHandler extends ModifierNode implements DelegatingNode {
    @Override
    public final void applyProperties(PropertyReceiver v) {
        // no-op
    }
}
