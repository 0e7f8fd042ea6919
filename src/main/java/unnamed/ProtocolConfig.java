/*
 * Chooses a codec from the kind byte given to the constructor, and keeps that byte as type. Kind 1
 * uses a PrimaryCodec. Every other kind uses a FallbackCodec created with 4.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ProtocolConfig {
    public final byte type;
    public final ProtocolCodec codec;

    public ProtocolConfig(byte kind) {
        this.type = kind;
        switch (kind) {
            case 1:
                this.codec = new PrimaryCodec();
                new ConcurrentHashMap<>();
                new CodecRegistry();
                return;
            default:
                this.codec = new FallbackCodec((byte) 4);
                new ConcurrentHashMap<>();
                return;
        }
    }
}
