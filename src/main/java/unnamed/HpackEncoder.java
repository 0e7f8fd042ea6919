/*
 * Turns a list of headers into an HPACK header block written to out. writeHeaders first flushes
 * any pending table-size updates, then picks the shortest form for each header. That form is a
 * full index into the static table (ak2) or the dynamic table, a literal with an indexed name, or
 * a literal with a literal name. Literals that are meant to be remembered go through insert, which
 * calls evict to keep tableSize within maxTableSize. writeString and writeInteger produce the
 * byte-level string and prefix-integer forms that every branch uses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class HpackEncoder {
    /**
     * When set, the next writeHeaders emits size-update instructions before any header and then
     * clears it.
     */
    public boolean sizeUpdatePending;
    /**
     * Number of live dynamic entries. They always occupy table[headIndex + 1] through
     * table[table.length - 1], newest first.
     */
    public int entryCount = 0;
    /**
     * Sum of entry.c over the live entries; evict and insert keep it at or below maxTableSize.
     */
    public int tableSize = 0;

    public final qz out;
    /**
     * Smallest size requested since the last flush. writeHeaders resets it to Integer.MAX_VALUE,
     * so "no smaller size pending" means the value is MAX_VALUE.
     */
    public int minSizeUpdate = Integer.MAX_VALUE;

    public int maxTableSize = 4096;

    public bf2[] table;

    // Entries are stored from the end of the table towards the front.
    public int headIndex = 7;

    /**
     * Eight slots with headIndex 7 means the first insert lands in the last slot and the table
     * fills towards index 0.
     */
    public HpackEncoder(qz out) {
        this.out = out;
        this.table = new bf2[8];
    }

    /**
     * Drops the oldest entries, which sit at the end of the array, until bytesToRecover reaches
     * zero or the table is empty. It then slides the survivors back towards the end and nulls the
     * freed slots. Zero or negative input does nothing. Example: 8 slots, headIndex 4, entries at
     * 5..7, evicting 40 bytes when slot 7 holds 50. Slot 7 is removed, entryCount becomes 2, slots
     * 5..6 move to 6..7, slot 5 is nulled and headIndex becomes 5.
     */
    public final void evict(int bytesToRecover) {
        int k;
        if (bytesToRecover > 0) {
            k = table.length - 1;
            int evictedCount = 0;
            while (k >= headIndex && bytesToRecover > 0) {
                bf2 entry = table[k];
                bytesToRecover -= entry.c;
                tableSize -= table[k].c;
                entryCount--;
                evictedCount++;
                k--;
            }
            bf2[] entries = table;
            // entryCount has already been decremented, so exactly the surviving entries are moved.
            System.arraycopy(entries, headIndex + 1, entries, headIndex + 1 + evictedCount, entryCount);
            bf2[] cleared = table;
            Arrays.fill(cleared, headIndex + 1, (headIndex + 1) + evictedCount, (Object) null);
            headIndex += evictedCount;
        }
    }

    /**
     * Adds an entry as the newest dynamic entry. An entry larger than maxTableSize empties the
     * whole table and is not stored. Otherwise evict first makes room for its size, the array
     * doubles when every slot is taken, and the entry goes into headIndex, which then moves one
     * step towards the front.
     */
    public final void insert(bf2 entry) {
        bf2[] entries;
        int size = entry.c;
        int maxSize = maxTableSize;

        if (size > maxSize) {
            entries = table;
            // Resetting headIndex to the last slot and zeroing count and size leaves the table
            // empty, as if newly built.
            jk.V(0, entries.length, null, entries);
            headIndex = table.length - 1;
            entryCount = 0;
            tableSize = 0;
            return;
        }
        // A negative result means the entry already fits; evict then does nothing.
        evict((tableSize + size) - maxSize);
        int newCount = entryCount + 1;
        bf2[] current = table;
        int length = current.length;
        entries = current;
        if (newCount > length) {
            bf2 grown[] = new bf2[current.length * 2];
            System.arraycopy(current, 0, grown, current.length, current.length);
            // table still refers to the old array here, so headIndex becomes old length - 1, the
            // slot just before the copied entries. Example: 8 full slots with headIndex -1 become
            // 16 slots, entries at 8..15 and headIndex 7.
            headIndex = table.length - 1;
            table = grown;
            entries = grown;
        }
        int index = headIndex;
        headIndex = index - 1;
        entries[index] = entry;
        entryCount++;
        tableSize += size;
    }

    // Huffman-encodes the value only when that makes it shorter.
    public final void writeString(n20 value) {
        long bitCount = 0L;
        long encodedBits = 0L;
        int[] codes = eo2.a;
        int length = value.d();

        // First pass only totals the Huffman bit lengths, to decide between the two forms before
        // writing anything.
        for (int i = 0; i < length; i++) {
            byte b = value.i(i);
            byte[] bytes = d48.a;
            bitCount += eo2.b[b & 255];
        }

        // (bits + 7) >> 3 rounds up to whole bytes, and Huffman is used only when strictly
        // shorter. Example: 10 input bytes totalling 75 bits need 10 bytes, so the raw form is
        // written.
        if ((int) (bitCount + 7 >> 3) < value.d()) {
            qz encoded = new qz();
            int[] codes2 = eo2.a;
            int length2 = value.d();
            int pendingBits = 0;

            for (int i3 = 0; i3 < length2; i3++) {
                byte b2 = value.i(i3);
                byte[] bytes2 = d48.a;
                int j = b2 & 255;
                int code = eo2.a[j];
                byte codeLen = eo2.b[j];
                // Codes are appended at the low end of encodedBits. Only the lowest pendingBits
                // bits are still unwritten, so older high bits may shift out harmlessly.
                encodedBits = encodedBits << codeLen | code;
                pendingBits += codeLen;

                while (pendingBits >= 8) {
                    pendingBits -= 8;
                    // Passes the oldest eight unwritten bits, those just above the remaining
                    // pendingBits, to h0.
                    encoded.h0((int) (encodedBits >> pendingBits));
                }
            }

            if (pendingBits > 0) {
                // Pads the last partial byte with one bits. Example: with 3 bits pending the value
                // is shifted left by 5 and ORed with 255 >>> 3, which fills the low five bits with
                // ones.
                encoded.h0((int) (encodedBits << (8 - pendingBits) | (255L >>> pendingBits)));
            }

            n20 encodedBytes = encoded.u(encoded.u);
            // Length in a 7-bit prefix with 128 set in the first byte; that bit marks the string
            // as Huffman-coded, and the raw branch below sends 0.
            writeInteger(encodedBytes.d(), 127, 128);
            out.U(encodedBytes);
        } else {
            writeInteger(value.d(), 127, 0);
            out.U(value);
        }
    }

    public final void writeHeaders(ArrayList headers) {
        // When a smaller size was requested since the last flush, it is announced first, then the
        // current maxTableSize. Both use a 5-bit prefix with pattern 32.
        if (sizeUpdatePending) {
            int smallest = minSizeUpdate;
            if (smallest < maxTableSize) {
                writeInteger(smallest, 31, 32);
            }
            sizeUpdatePending = false;
            minSizeUpdate = Integer.MAX_VALUE;
            writeInteger(maxTableSize, 31, 32);
        }

        int size = headers.size();

        for (int i2 = 0; i2 < size; i2++) {
            bf2 header = (bf2) headers.get(i2);
            n20 nameBytes = header.a.q();
            n20 value = header.b;
            // The map gives a zero-based static position; adding 1 gives the one-based index the
            // wire format uses.
            Integer index = (Integer) ak2.b.get(nameBytes);
            int staticIndexAndValue;
            int staticIndex;

            if (index != null) {
                int intValue = index.intValue();
                staticIndexAndValue = intValue + 1;

                // Values are compared only for one-based indices 2 to 7, against the found entry
                // and the one after it. Example: position 1 gives index 2; a value match there
                // keeps 2, a match at position 2 gives 3, and no match leaves only the name index.
                if (2 <= staticIndexAndValue && staticIndexAndValue < 8) {
                    bf2[] staticTable = ak2.a;

                    if (av2.q(staticTable[intValue].b, value)) {
                        staticIndex = staticIndexAndValue;
                    } else if (av2.q(staticTable[staticIndexAndValue].b, value)) {
                        staticIndex = staticIndexAndValue;
                        staticIndexAndValue = intValue + 2;
                    } else {
                        staticIndex = staticIndexAndValue;
                        staticIndexAndValue = -1;
                    }
                } else {
                    staticIndex = staticIndexAndValue;
                    staticIndexAndValue = -1;
                }
            } else {
                staticIndex = -1;
                staticIndexAndValue = -1;
            }

            // The dynamic table is searched only without a full static match, newest to oldest.
            // Slot i maps to index ak2.a.length + (i - headIndex), so the newest entry is static
            // length + 1.
            if (staticIndexAndValue == -1) {
                int i5 = headIndex + 1;
                int length = table.length;

                for (; i5 < length; i5++) {
                    bf2 entry = table[i5];

                    if (av2.q(entry.a, nameBytes)) {
                        bf2 entry2 = table[i5];

                        if (av2.q(entry2.b, value)) {
                            staticIndexAndValue = ak2.a.length + (i5 - headIndex);
                            break;
                        }

                        // A static name match takes precedence over a dynamic one, and among
                        // dynamic entries the newest name match wins.
                        if (staticIndex == -1) {
                            staticIndex = (i5 - headIndex) + ak2.a.length;
                        }
                    }
                }
            }

            // Full match: one indexed field with a 7-bit prefix and high bit 128.
            if (staticIndexAndValue != -1) {
                writeInteger(staticIndexAndValue, 127, 128);
            } else {
                if (staticIndex == -1) {
                    // No name match at all: a 64 prefix byte with index 0, then literal name and
                    // value, and the header is remembered.
                    out.h0(64);
                    writeString(nameBytes);
                    writeString(value);
                    insert(header);
                } else {
                    n20 prefix = bf2.d;

                    // Names that start with bf2.d, other than bf2.i itself, are sent with a 4-bit
                    // prefix and pattern 0 and are never added to the dynamic table.
                    if (nameBytes.m(0, prefix, prefix.d()) && !av2.q(bf2.i, nameBytes)) {
                        writeInteger(staticIndex, 15, 0);
                        writeString(value);
                    } else {
                        // Indexed name with a literal value, 6-bit prefix with pattern 64, and the
                        // header is remembered.
                        writeInteger(staticIndex, 63, 64);
                        writeString(value);
                        insert(header);
                    }
                }
            }
        }
    }

    /**
     * Prefix integer: values below prefixMask fit in the first byte beside the flag bits. Larger
     * values fill the prefix, then send the rest in 7-bit groups, lowest first, with 128 marking
     * that more follow. Example: 1337 with mask 31 writes 31, then 1306 & 127 = 26 with 128 set
     * (154), then 1306 >>> 7 = 10.
     */
    public final void writeInteger(int value, int prefixMask, int bits) {
        if (value < prefixMask) {
            out.h0(value | bits);
            return;
        }

        out.h0(bits | prefixMask);
        int remaining = value - prefixMask;

        while (true) {
            int hasMore = remaining >= 128 ? 1 : 0;

            if (hasMore == 0) {
                break;
            }

            out.h0((remaining & 127) | 128);
            remaining >>>= 7;
        }

        out.h0(remaining);
    }
}
