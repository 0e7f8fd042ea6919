/*
 * Modifier element carrying a text value: create builds a TextNode that holds it, and update
 * copies it into an existing node.
 */
package unnamed;

final class StringValueNode extends ModifierNodeElement {
    public final String text;

    public StringValueNode(String str) {
        this.text = str;
    }

    @Override
    public final ModifierNode create() {
        TextNode node = new TextNode();
        node.text = this.text;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValueNode)) {
            return false;
        }
        // Equality and hashing depend only on the text, so two elements with equal text are
        // interchangeable. A null text throws here.
        return this.text.equals(((StringValueNode) obj).text);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((TextNode) modifierNode).text = this.text;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }
}
