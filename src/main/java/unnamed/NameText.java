/*
 * Wraps a name string as a Key3 whose equality and hash use only the text, so two instances with
 * equal text match as map or set keys.
 */
package unnamed;

public final class NameText implements Key3 {

    public final String text;

    public NameText(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NameText)) return false;
        final NameText name = (NameText) other;
        if (!text.equals(name.text)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return "Name(text=" + text + ")";
    }
}
