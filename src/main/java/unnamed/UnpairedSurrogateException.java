/*
 * The settings root's UTF-8 encoder's failure (SettingsScreens2.encodeUtf8): a lone surrogate at an
 * index, the message and type of protobuf's Utf8.UnpairedSurrogateException (package-private in the
 * served protobuf).
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
