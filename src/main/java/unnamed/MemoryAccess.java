/*
 * The raw byte store the settings root's UTF-8 encoder writes through (SettingsScreens2.encodeUtf8;
 * protobuf's UnsafeUtil.putByte(byte[], long, byte), package-private in the served protobuf): the
 * byte at the array offset.
 */
package unnamed;

public final class MemoryAccess {
    private MemoryAccess() {
    }

    public static void putByte(byte[] bytes, long index, byte value) {
        bytes[(int) index] = value;
    }
}
