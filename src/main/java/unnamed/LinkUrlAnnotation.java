/*
 * Link annotation carrying a target URL and an optional text style, with value equality over both.
 */
package unnamed;

public final class LinkUrlAnnotation extends LinkAnnotation {
    public final String url;
    public final TextStyle style;

    /**
     * url must be non-null because equals and hashCode dereference it; style may be null.
     */
    public LinkUrlAnnotation(String str, TextStyle textStyle) {
        this.url = str;
        this.style = textStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LinkUrlAnnotation) && this.url.equals(((LinkUrlAnnotation) obj).url) && ObjectUtils.areEqual(this.style, ((LinkUrlAnnotation) obj).style);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.url.hashCode() * 31;
        TextStyle textStyle = this.style;
        return ((hashCode + (textStyle != null ? textStyle.hashCode() : 0)) * 31) + 0;
    }

    @Override
    public final String toString() {
        // Only url appears in the text form; style is left out even though equals compares it.
        return ExceptionUtils.concat("LinkAnnotation.Url(url=", this.url, ")");
    }
}
