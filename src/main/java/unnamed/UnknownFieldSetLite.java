/*
 * Holds protobuf-encoded fields that a message did not recognise, so they can be sized, compared,
 * hashed and written back out unchanged. The fields live in two parallel arrays, tags and objects.
 * Each tag packs the field number in its high bits and the wire type in its low three bits. Fields
 * are appended with addField, and only while isMutable is true. getSerializedSize and writeTo walk
 * the same tag/value pairs in order and caches nothing but the total size. Group entries recurse
 * into nested sets in both methods.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSetLite {
    /**
     * Shared empty set; addField on it always throws because isMutable is false.
     */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    public int count;
    public boolean isMutable;
    /**
     * A value of -1 means the size is not yet computed; once set, getSerializedSize returns the
     * cached value without recounting.
     */
    public int memoizedSerializedSize = -1;
    /**
     * objects[i] is the value for tags[i]; only the first count slots are in use, and the rest is
     * spare capacity.
     */
    public Object[] objects;
    public int[] tags;

    public UnknownFieldSetLite(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.objects = objArr;
        this.isMutable = z;
    }

    public final void addField(int i, Object obj) {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        // Grows both arrays first so that index count is in range.
        ensureCapacity(this.count + 1);
        int[] iArr = this.tags;
        int i2 = this.count;
        iArr[i2] = i;
        this.objects[i2] = obj;
        this.count = i2 + 1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldSetLite)) {
            UnknownFieldSetLite unknownFieldSetLite = (UnknownFieldSetLite) obj;
            int i = this.count;
            if (i != unknownFieldSetLite.count) {
                return false;
            }
            int[] iArr = this.tags;
            int[] iArr2 = unknownFieldSetLite.tags;
            // Tags are compared position by position, so two sets holding the same fields added in
            // a different order are not equal.
            for (int i2 = 0; i2 < i; i2++) {
                if (iArr[i2] != iArr2[i2]) {
                    return false;
                }
            }
            Object[] objArr = this.objects;
            Object[] objArr2 = unknownFieldSetLite.objects;
            int i3 = this.count;
            for (int i4 = 0; i4 < i3; i4++) {
                // Values are compared with their own equals, and only the first count slots are
                // checked, so spare capacity is ignored.
                if (!objArr[i4].equals(objArr2[i4])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Grows capacity to at least i, taking the larger of i and 1.5 times count, with a floor of 8.
     * For example, count 10 needing 11 grows to 15, and an empty set needing 1 grows to 8.
     */
    public final void ensureCapacity(int i) {
        int[] iArr = this.tags;
        if (i > iArr.length) {
            int i2 = this.count;
            int i3 = i2 + (i2 / 2);
            if (i3 >= i) {
                i = i3;
            }
            if (i < 8) {
                i = 8;
            }
            // Both arrays are copied to the same length so they stay parallel.
            this.tags = Arrays.copyOf(iArr, i);
            this.objects = Arrays.copyOf(this.objects, i);
        }
    }

    public final int getSerializedSize() {
        int computeTagSize;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int i4 = this.tags[i3];
            // The field number is the high bits and the wire type is the low three bits.
            int i5 = i4 >>> 3;
            int i6 = i4 & 7;
            // Varint byte counts follow from the leading zero bits: (352 - 9 * nlz) >>> 6 for ints, (640 - 9 * nlz) >>> 6 for longs.
            if (i6 != 0) {
                if (i6 != 1) {
                    if (i6 != 2) {
                        if (i6 != 3) {
                            if (i6 == 5) {
                                // Fixed32 is the tag varint plus four bytes. Shifting the field
                                // number back by 3 sizes the whole tag: field 1 gives tag 8, which
                                // has 28 leading zeros, so (352 - 252) >>> 6 = 1 byte.
                                computeTagSize = ((352 - Integer.numberOfLeadingZeros(i5 << 3) * 9) >>> 6) + 4;
                            } else {
                                // Wire types other than 0, 1, 2, 3 and 5 are rejected here and in
                                // writeTo.
                                throw new IllegalStateException(new InvalidWireTypeException());
                            }
                        } else {
                            int computeTagSize2 = (352 - Integer.numberOfLeadingZeros(i5 << 3) * 9) >>> 6;
                            int serializedSize = ((UnknownFieldSetLite) this.objects[i3]).getSerializedSize();
                            // A group is written as a start tag, the nested content and an end
                            // tag, so the tag size counts twice.
                            computeTagSize = (computeTagSize2 * 2) + serializedSize;
                        }
                    } else {
                        ByteData byteData = (ByteData) this.objects[i3];
                        int computeTagSize3 = (352 - Integer.numberOfLeadingZeros(i5 << 3) * 9) >>> 6;
                        int size = byteData.size();
                        // A length-delimited field is the tag, then a length prefix sized through
                        // ExceptionUtils.varintSizeTerm, then the bytes themselves.
                        computeTagSize = computeTagSize3 + ((ExceptionUtils.varintSizeTerm(size, 9, 352) >>> 6) + size);
                    }
                } else {
                    // Fixed64 is the tag plus eight bytes.
                    computeTagSize = ((352 - Integer.numberOfLeadingZeros(i5 << 3) * 9) >>> 6) + 8;
                }
            } else {
                long longValue = (Long) this.objects[i3];
                int computeTagSize4 = (352 - Integer.numberOfLeadingZeros(i5 << 3) * 9) >>> 6;
                // A varint value is stored as a Long and sized with the long formula. A value of 0
                // has 64 leading zeros, giving (640 - 576) >>> 6 = 1 byte.
                computeTagSize = computeTagSize4 + ((640 - Long.numberOfLeadingZeros(longValue) * 9) >>> 6);
            }
            i2 += computeTagSize;
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public final int hashCode() {
        int i2 = this.count;
        int[] iArr = this.tags;
        int i5 = 17;
        for (int i6 = 0; i6 < i2; i6++) {
            i5 = (i5 * 31) + iArr[i6];
        }
        // Mixes count, the tag hash and the value hash, matching the three checks in equals so
        // that equal sets hash equally. Here 527 is 17 * 31.
        int i = (((i2 + 527) * 31) + i5) * 31;
        Object[] objArr = this.objects;
        int i7 = this.count;
        int i3 = 17;
        for (int i4 = 0; i4 < i7; i4++) {
            i3 = (i3 * 31) + objArr[i4].hashCode();
        }
        return i + i3;
    }

    /**
     * Mutable set with room for eight fields before the first grow.
     */
    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public final void writeTo(FlowSource flowSource) throws IOException {
        CodedWriter flowWriter = (CodedWriter) flowSource.writer;
        // Nothing is written for an empty set.
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int i2 = this.tags[i];
                Object obj = this.objects[i];
                int i3 = i2 >>> 3;
                int i5 = i2 & 7;
                if (i5 == 0) {
                    // Values are cast according to the wire type, so each entry must have been
                    // added with the matching type: Long for 0 and 1, ByteData for 2, a nested set
                    // for 3 and Integer for 5.
                    flowWriter.writeUInt64((Long) obj, i3);
                } else if (i5 == 1) {
                    flowWriter.writeFixed64((Long) obj, i3);
                } else if (i5 == 2) {
                    flowWriter.writeBytes(i3, (ByteData) obj);
                } else if (i5 == 3) {
                    // The nested set writes through the same flowSource, between a start tag (wire
                    // type 3) and an end tag (wire type 4).
                    flowWriter.writeTag(i3, 3);
                    ((UnknownFieldSetLite) obj).writeTo(flowSource);
                    flowWriter.writeTag(i3, 4);
                } else if (i5 != 5) {
                    throw new RuntimeException(new InvalidWireTypeException());
                } else {
                    flowWriter.writeFixed32(i3, (Integer) obj);
                }
            }
        }
    }
}
