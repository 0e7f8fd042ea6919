/*
 * Value type pairing a link tag string with an optional rz6 style. Equality and hashing use both
 * fields, while toString shows only the tag.
 */
package unnamed;

public final class ClickableLinkAnnotation extends xa3 {
    public final String annotationTag;
    public final rz6 annotationStyle;

    public ClickableLinkAnnotation(String annotationTag, rz6 annotationStyle) {
        this.annotationTag = annotationTag;
        this.annotationStyle = annotationStyle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickableLinkAnnotation)) {
            return false;
        } else {
            ClickableLinkAnnotation clickable = (ClickableLinkAnnotation) other;
            // annotationTag must be non-null because equals is called on it directly; the style
            // goes through av2.q and may be null.
            if (this.annotationTag.equals(clickable.annotationTag) && av2.q(this.annotationStyle, clickable.annotationStyle)) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.annotationTag.hashCode();
        result *= 31;
        rz6 style = this.annotationStyle;
        // A null style adds 0, and the final multiply by 31 is applied either way. For example,
        // tag "a" with no style hashes to 97 × 31 × 31 = 93217.
        return (result + (style != null ? style.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return zh4.l("LinkAnnotation.Clickable(tag=", annotationTag, ")");
    }
}
