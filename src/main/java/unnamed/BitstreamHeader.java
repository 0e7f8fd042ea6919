/*
 * Parses a version-1 frame header into final fields, all set in the constructor. The frame's
 * remaining bytes are copied through a read-only view, so the frame buffer's own position is left
 * unchanged, and one BitReader walks them, each read moving its position on. Most fields are
 * skipped; only the 3-bit profile, the lossless flag, flags for crc, extension, padding, stereo
 * and tail, and a frame count are kept. The order of reads is the layout itself, so moving, adding
 * or dropping one read shifts every field after it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BitstreamHeader {

    public BitstreamHeader(FrameInput frame) {
        boolean has24bit = false;
        boolean trailingFlag = true;
        // Any other version is rejected before any bit is read.
        Checks.checkArgument(frame.version == 1);

        ByteBuffer buffer = frame.buffer;
        byte[] data = new byte[buffer.remaining()];
        buffer.asReadOnlyBuffer().get(data);
        BitReader bits = new BitReader(data.length, data);

        // profile ranges from 0 to 7; the values 0, 1 and 2 change how the tail is read near the
        // end.
        profile = bits.readBits(3);
        bits.byteAlign();

        // When set, the descriptor block below is replaced by a 5-bit skip, and hasCrc and
        // hasExtension are forced false.
        boolean statefulFlag = bits.readBit();
        lossless = statefulFlag;

        if (statefulFlag) {
            bits.readBits(5);
            hasCrc = false;
            hasExtension = false;
        } else {
            if (bits.readBit()) {
                bits.skipBits(64);

                if (bits.readBit()) {
                    // Counts zero bits up to the first one bit and then skips that many bits; e.g.
                    // 0001 gives count 3 and skips 3 more bits. A run of 32 or more zeros skips
                    // nothing further.
                    int count = 0;
                    while (!bits.readBit()) {
                        count++;
                    }
                    if (count < 32) {
                        bits.skipBits(count);
                    }
                }

                // The crc bit is read only when the earlier presence bit is set; when true it
                // skips 47 bits and makes every loop entry byte-align.
                hasCrc = bits.readBit();
                if (hasCrc) {
                    bits.skipBits(47);
                }
            } else {
                hasCrc = false;
            }

            boolean extensionFlag = bits.readBit();
            hasExtension = extensionFlag;

            int remaining = bits.readBits(5);
            // Runs remaining + 1 times, so the 5-bit count of 0 to 31 covers 1 to 32 entries.
            for (int idx = 0; idx <= remaining; idx++) {
                bits.skipBits(12);

                if (idx == 0) {
                    int bitsPresent = bits.readBits(5);
                    if (bitsPresent > 7) {
                        bits.readBit();
                    }
                } else {
                    int bitsPresent = bits.readBits(5);
                    if (bitsPresent > 7) {
                        bits.byteAlign();
                    }
                }

                if (hasCrc) {
                    bits.byteAlign();
                }

                if (extensionFlag) {
                    if (bits.readBit()) {
                        if (idx == 0) {
                            bits.readBits(4);
                        } else {
                            bits.skipBits(4);
                        }
                    }
                }
            }
        }

        // Both lengths are stored minus one: a 4-bit value of 3 skips 4 bits, so each field spans
        // 1 to 16 bits.
        int firstLength = bits.readBits(4);
        int secondLength = bits.readBits(4);
        bits.skipBits(firstLength + 1);
        bits.skipBits(secondLength + 1);

        boolean extensionFlag;
        // Lossless headers carry no padding bit, so none is read.
        if (!lossless) {
            extensionFlag = bits.readBit();
            hasPadding = extensionFlag;
        } else {
            extensionFlag = false;
            hasPadding = false;
        }

        if (extensionFlag) {
            bits.skipBits(4);
            bits.skipBits(3);
        }

        bits.skipBits(3);

        if (lossless) {
            hasStereo = true;
            hasTail = true;
            frameCount = 0;
        } else {
            bits.skipBits(4);
            boolean stereoExtension = bits.readBit();
            if (stereoExtension) {
                bits.skipBits(2);
            }

            // hasStereo is true if either of up to two bits is set; the second bit is read only
            // when the first is clear, and the result also decides whether tail bits follow.
            boolean highStereo = bits.readBit();
            if (highStereo) {
                hasStereo = true;
            } else {
                highStereo = bits.readBit();
                hasStereo = highStereo;
            }

            // hasTail defaults to true and is read from the stream only when stereo is present and
            // the short-format bit is clear.
            if (highStereo) {
                boolean shortFormat = bits.readBit();
                if (shortFormat) {
                    hasTail = true;
                } else {
                    hasTail = bits.readBit();
                }
            } else {
                hasTail = true;
            }

            if (stereoExtension) {
                // frameCount is 1 to 8 when the stereo extension bit was set, and 0 otherwise,
                // including in every lossless header.
                frameCount = bits.readBits(3) + 1;
            } else {
                frameCount = 0;
            }
        }

        bits.skipBits(3);

        boolean profileExtension = bits.readBit();

        boolean mode16bit = false;
        if (profile == 2 && profileExtension) {
            mode16bit = bits.readBit();
        }

        boolean specialTail = false;
        if (profile != 1) {
            specialTail = bits.readBit();
        }

        // Three optional bytes; when they are absent they stay 0, which does not match the 1, 13,
        // 0 triple and so takes the alignment branch.
        int b0 = 0, b1 = 0, b2 = 0;
        if (bits.readBit()) {
            b0 = bits.readBits(8);
            b1 = bits.readBits(8);
            b2 = bits.readBits(8);
        }

        if (specialTail) {
            bits.byteAlign();
        } else if (b0 != 1 || b1 != 13 || b2 != 0) {
            bits.byteAlign();
            if (profile == 0) {
                has24bit = true;
            } else if (profile == 1) {
                trailingFlag = false;
            } else {
                if (mode16bit) {
                    has24bit = bits.readBit();
                    if (has24bit) {
                        trailingFlag = bits.readBit();
                    } else {
                        trailingFlag = false;
                    }
                } else {
                    trailingFlag = false;
                    has24bit = true;
                }
            }

            if (has24bit && trailingFlag) {
                bits.readBits(2);
            }
        }

        bits.byteAlign();
    }

    public final int frameCount;
    public final int profile;

    public final boolean hasCrc;
    public final boolean hasExtension;
    public final boolean hasPadding;

    public final boolean hasTail;
    public final boolean hasStereo;
    public final boolean lossless;
}
