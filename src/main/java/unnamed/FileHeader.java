/*
 * Keeps a fixed 24-byte header of version, flags, creation time and size, and moves it between
 * memory and a file. readFrom and writeTo use the same field order, two ints then two longs in the
 * big-endian form of the Data streams, so a header written by writeTo reads back equal. Equality
 * and hashing cover all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {

    public final int version;
    public final int flags;
    public final long createdAt;
    public final long sizeBytes;

    public FileHeader(int version, int flags, long createdAt, long sizeBytes) {
        this.version = version;
        this.flags = flags;
        this.createdAt = createdAt;
        this.sizeBytes = sizeBytes;
    }

    /**
     * Reads only the first 24 bytes and ignores the rest; a shorter file makes readInt or readLong
     * throw EOFException.
     */
    public static FileHeader readFrom(File file) throws IOException {
        try (DataInputStream dataStream = new DataInputStream(new FileInputStream(file))) {
            int version = dataStream.readInt();
            int flags = dataStream.readInt();
            long createdAt = dataStream.readLong();
            long sizeBytes = dataStream.readLong();
            return new FileHeader(version, flags, createdAt, sizeBytes);
        }
    }

    public final void writeTo(File file) throws IOException {
        // The result of delete is ignored, so a missing file is not an error; the output stream
        // then creates the file anew.
        file.delete();
        try (DataOutputStream dataStream = new DataOutputStream(new FileOutputStream(file))) {
            dataStream.writeInt(version);
            dataStream.writeInt(flags);
            dataStream.writeLong(createdAt);
            dataStream.writeLong(sizeBytes);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && obj instanceof FileHeader) {
            FileHeader other = (FileHeader) obj;
            return flags == other.flags
                    && createdAt == other.createdAt
                    && version == other.version
                    && sizeBytes == other.sizeBytes;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(flags, createdAt, version, sizeBytes);
    }
}
