/*
 * Annotation carrying one URL string. Equality and hash depend only on url, so two instances
 * holding the same string match as map keys. url must be non-null, because equals and hashCode
 * call methods on it.
 */
package unnamed;

public final class UrlAnnotation implements TextAnnotation {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof UrlAnnotation) {
            UrlAnnotation other = (UrlAnnotation) obj;
            return this.url.equals(other.url);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return ExceptionUtils.concat("UrlAnnotation(url=", this.url, ")");
    }
}
