/*
 * Pairs a BundleHeader with BundleContent. parse reads from a CodedReader in this order: a
 * version, a second unsigned int, a length-delimited header and a length-prefixed deflated content
 * block. The content is inflated through one Inflater owned by an InflaterHolder, which is always
 * closed.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class VersionedBundle {
    /**
     * A bundle with empty content and the default header.
     */
    public static final VersionedBundle DEFAULT = new VersionedBundle(BundleContent.EMPTY, BundleHeader.getDefaultInstance());
    public final BundleContent content;
    public final BundleHeader header;

    public VersionedBundle(BundleContent content, BundleHeader header) {
        // Content must be non-null; the header is stored without a check.
        Objects.requireNonNull(content);
        this.content = content;
        this.header = header;
    }

    public static VersionedBundle parse(CodedReader reader) throws IOException {
        int version = reader.readUInt32();
        // Versions 0 and 1 are accepted; for example, 2 fails with an unsupported-version message.
        if (version > 1) {
            ParseFailure.raise(StringBuilders.build(new StringBuilder(String.valueOf(version).length() + 44), "Unsupported version: ", version, ". Current version is: 1"));
            return null;
        }
        // This second value is read and discarded.
        reader.readUInt32();
        // The pushed limit stops the header parser at the header's own length, and popLimit
        // restores the outer limit afterwards.
        int headerLimit = reader.pushLimit(reader.readRawVarint32());
        ExtensionTable extensions = ExtensionTable.INSTANCE;
        int marker = ProtoRuntime.MARKER;
        BundleHeader header = BundleHeader.parseFrom(reader, ExtensionTable.EMPTY);
        reader.popLimit(headerLimit);
        InflaterHolder holder = new InflaterHolder();
        Inflater inflater = holder.inflater;
        BundleContent content;
        try {
            int length = reader.readRawVarint32();
            // Blocks of up to 12288 compressed bytes are read whole and handed to the inflater,
            // while larger ones stream through an InflaterInputStream with a 4096-byte buffer
            // inside a pushed limit. For example, 5000 bytes take the first path and 20000 bytes
            // take the second.
            if (length <= 12288) {
                inflater.setInput(reader.readRawBytes(length));
                try {
                    content = BundleContent.parseFrom(CodedReader.newInstance(new ChunkInputStream(holder, (byte) 2)));
                } finally {
                    // The reset runs whether or not parsing fails, so the Inflater can be reused.
                    inflater.reset();
                }
            } else {
                int contentLimit = reader.pushLimit(length);
                try {
                    content = BundleContent.parseFrom(CodedReader.newInstance(new InflaterInputStream(new ChunkInputStream(holder, reader), inflater, 4096)));
                } finally {
                    inflater.reset();
                }
                // The content parser may stop before the compressed block ends, so any bytes left
                // up to the limit are skipped and the reader ends past the block.
                int remaining = reader.getBytesUntilLimit();
                if (remaining > 0) {
                    reader.skipRawBytes(remaining);
                }
                reader.popLimit(contentLimit);
            }
        } catch (Throwable e) {
            try {
                holder.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        holder.close();
        return new VersionedBundle(content, header);
    }
}
