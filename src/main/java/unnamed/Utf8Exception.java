/*
 * The settings root's UTF-8 decoder's failure (SettingsScreens2.decodeUtf8): malformed input, the
 * message and type of protobuf's InvalidProtocolBufferException.invalidUtf8() (package-private in the
 * served protobuf, so its factory is reached here).
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public final class Utf8Exception extends InvalidProtocolBufferException {
    public Utf8Exception(String message) {
        super(message);
    }

    public static Utf8Exception malformed() {
        return new Utf8Exception("Protocol message had invalid UTF-8.");
    }
}
