/*
 * R8-outlined FailureInfo.Companion.parse: a stored failure's text read back (null when it is not one).
 */
package unnamed;

public final class SourceKindParser {
    private SourceKindParser() {
    }

    public static FailureInfo a(String text) {
        return FailureInfo.parse(text);
    }
}
