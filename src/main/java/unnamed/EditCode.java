/*
 * Immutable EditInput holding one text; equality and hash follow that text alone.
 */
package unnamed;

public final class EditCode implements EditInput {
    /**
     * text is not checked, but equals and hashCode call methods on it, so it must be non-null.
     */
    public EditCode(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EditCode) && this.text.equals(((EditCode) obj).text);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.wrap("EditCode(text=", this.text, ")");
    }

    public final String text;
}
