/*
 * Demuxes an MPEG program stream: it recognizes the format, measures the duration, and hands each
 * PES packet's payload and timestamp to a per-stream reader. read is called repeatedly; it returns
 * 0 to continue, 1 after storing a position in seekPosition so the caller can reposition the
 * input, and -1 at the end. While the input length is known, it first reads the first and last
 * pack timestamps to compute a duration, which decides whether a SearchSeeker or an UnseekableMap
 * is announced. The shared timestamp adjuster links PES timestamps with seek calls.
 */
package unnamed;

import android.util.SparseArray;

public final class MpegPsExtractor implements ComponentFactory {
    /**
     * Passed to every PesPacketReader and reset by seek, so all streams convert timestamps against
     * one base.
     */
    public final k17 timestamp;
    /**
     * Holds start codes, header bytes and whole PES packets; it is reset to each packet's length
     * before that packet is read.
     */
    public final PacketBuffer scratch = new PacketBuffer(4096);
    /**
     * Maps a stream id to its PesPacketReader; ids without a reader have their packets skipped.
     */
    public final SparseArray streams = new SparseArray<>();
    public final DurationReader psReader = new DurationReader((byte) 0);
    public rn1 output;
    public boolean foundAudio;
    public boolean foundVideo;
    /**
     * Once true, no new streams are created and output has been flushed.
     */
    public boolean probeFinished;
    /**
     * Input position when the most recent stream reader was created, used with foundAudio and
     * foundVideo to end probing.
     */
    public long firstStreamPosition;
    public SearchSeeker seeker;
    public boolean outputCreated;

    public MpegPsExtractor() {
        k17 adjuster = new k17(0L);
        this.timestamp = adjuster;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean sniff(SeekableInput input) {
        byte[] header = new byte[14];
        BufferedInput bufferedInput = (BufferedInput) input;
        bufferedInput.peekFullyOrEnd(header, 0, 14, false);
        // The first four bytes must form the pack start code 442, and fixed marker bits in bytes 4
        // to 12 must be set; any mismatch rejects the input.
        if (442 != ((header[0] & 255) << 24) + ((header[1] & 255) << 16) + ((header[2] & 255) << 8) + (header[3] & 255) || (header[4] & 196) != 68 || (header[6] & 4) != 4 || (header[8] & 4) != 4 || (header[9] & 1) != 1 || (header[12] & 3) != 3) {
            return false;
        }
        // The low three bits of byte 13 give the stuffing length, which is skipped before checking
        // that the next three bytes form the start-code prefix 0x000001.
        bufferedInput.advancePeekPosition(header[13] & 7, false);
        bufferedInput.peekFullyOrEnd(header, 0, 3, false);
        return 1 == (header[2] & 255) + ((header[1] & 255) << 8) + ((header[0] & 255) << 16);
    }

    @Override
    public final int read(SeekableInput input, SeekPosition seekPosition) throws qm4 {
        DurationReader durationReader = this.psReader;
        k17 adjuster = durationReader.adjuster;
        // Throws NullPointerException if init has not supplied an output.
        this.output.getClass();
        long length = input.getLength();
        boolean lengthKnown = length != -1L;
        // The duration pass runs first and only when the length is known; each call does one step
        // and returns, so the last-SCR, first-SCR and finish steps take several calls.
        if (lengthKnown && !durationReader.finished) {
            PacketBuffer buffer = durationReader.buffer;
            if (!durationReader.lastScrRead) {
                long inputLength = input.getLength();
                // Reads at most the last 20000 bytes: for a 50000-byte input the search starts at
                // 30000, and for an 8000-byte input it covers everything from 0.
                int searchBytes = (int) Math.min(20000L, inputLength);
                long searchStart = inputLength - searchBytes;
                if (input.getPosition() != searchStart) {
                    seekPosition.position = searchStart;
                    // Returning 1 asks the caller to seek to searchStart and call read again.
                    return 1;
                }
                buffer.reset(searchBytes);
                input.resetPeekPosition();
                input.peekFully(buffer.data, 0, searchBytes);
                int start = buffer.position;
                long lastScr = -9223372036854775807L;
                // Scan backwards from the end for the last pack header carrying a timestamp
                for (int offset = buffer.limit - 4; offset >= start; offset--) {
                    if (DurationReader.readStartCode(offset, buffer.data) == 442) {
                        buffer.setPosition(offset + 4);
                        long scr = DurationReader.readScrTimestamp(buffer);
                        if (scr != -9223372036854775807L) {
                            lastScr = scr;
                            break;
                        }
                    }
                }
                durationReader.lastScr = lastScr;
                durationReader.lastScrRead = true;
                return 0;
            }
            // Without a last timestamp no duration can be formed, so the pass ends with durationUs
            // left as it is.
            if (durationReader.lastScr == -9223372036854775807L) {
                durationReader.finishRead(input);
                return 0;
            }
            if (!durationReader.firstScrRead) {
                int searchBytes = (int) Math.min(20000L, input.getLength());
                if (input.getPosition() != 0L) {
                    seekPosition.position = 0L;
                    return 1;
                }
                buffer.reset(searchBytes);
                input.resetPeekPosition();
                input.peekFully(buffer.data, 0, searchBytes);
                int offset = buffer.position;
                int limit = buffer.limit;
                long firstScr = -9223372036854775807L;
                while (true) {
                    // Stopping at limit - 3 keeps the four-byte start code read inside the buffer.
                    if (offset >= limit - 3) {
                        break;
                    }
                    if (DurationReader.readStartCode(offset, buffer.data) == 442) {
                        buffer.setPosition(offset + 4);
                        long scr = DurationReader.readScrTimestamp(buffer);
                        if (scr != -9223372036854775807L) {
                            firstScr = scr;
                            break;
                        }
                    }
                    offset++;
                }
                durationReader.firstScr = firstScr;
                durationReader.firstScrRead = true;
                return 0;
            }
            long firstScr = durationReader.firstScr;
            if (firstScr == -9223372036854775807L) {
                durationReader.finishRead(input);
                return 0;
            }
            // Both timestamps go through the adjuster, and the duration is the converted last
            // value minus the converted first.
            long firstTimestamp = adjuster.b(firstScr);
            durationReader.durationUs = adjuster.c(durationReader.lastScr) - firstTimestamp;
            durationReader.finishRead(input);
            return 0;
        }
        // The seek map is sent to output exactly once, after the duration pass.
        if (!this.outputCreated) {
            this.outputCreated = true;
            long durationUs = durationReader.durationUs;
            if (durationUs != -9223372036854775807L) {
                // Seeking is offered only with a known duration, and the search spans the whole
                // input from 0 to length.
                SearchSeeker searchSeeker = new SearchSeeker(new EmptySlot((byte) 22), new CodecAdapter(adjuster), durationUs, 1L + durationUs, 0L, length, 188L, 1000);
                this.seeker = searchSeeker;
                this.output.accept(searchSeeker.seekMap);
            } else {
                this.output.accept(new UnseekableMap(durationUs));
            }
        }
        SearchSeeker currentSeeker = this.seeker;
        if (currentSeeker != null && currentSeeker.pendingOperation != null) {
            // A pending seek search takes over read until it completes.
            return currentSeeker.handlePendingSeek(input, seekPosition);
        }
        input.resetPeekPosition();
        long remaining;
        if (lengthKnown) {
            remaining = length - input.getPeekPosition();
        } else {
            remaining = -1L;
        }
        // Fewer than four bytes left cannot hold a start code, so the streams are closed and end
        // of input is reported.
        if (remaining != -1L && remaining < 4L) {
            resetStreams();
            return -1;
        }
        PacketBuffer scratch = this.scratch;
        if (!input.peekFullyOrEnd(scratch.data, 0, 4, true)) {
            resetStreams();
            return -1;
        }
        scratch.setPosition(0);
        int startCode = scratch.readInt();
        // Program end code
        if (startCode == 441) {
            resetStreams();
            return -1;
        }
        // Pack header
        if (startCode == 442) {
            input.peekFully(scratch.data, 0, 10);
            scratch.setPosition(9);
            // The peek began after the start code, so position 9 is byte 13 of the pack header,
            // whose low three bits are the stuffing length; with 2 stuffing bytes the skip is 16.
            input.skipFully((scratch.readUnsignedByte() & 7) + 14);
            return 0;
        }
        // System header
        if (startCode == 443) {
            input.peekFully(scratch.data, 0, 2);
            scratch.setPosition(0);
            // The two bytes after the start code give the header length; adding 6 covers the start
            // code and the length field.
            input.skipFully(scratch.readUnsignedShort() + 6);
            return 0;
        }
        // Without the 0x000001 prefix, one byte is skipped and matching resumes at the next offset
        // to resynchronize.
        if (((startCode & (-256)) >> 8) != 1) {
            input.skipFully(1);
            return 0;
        }
        int streamId = startCode & 255;
        SparseArray streams = this.streams;
        PesPacketReader pesReader = (PesPacketReader) streams.get(streamId);
        if (!this.probeFinished) {
            if (pesReader == null) {
                StreamReader reader;
                // Stream id 189 gets a private-stream reader, ids matching 192 under mask 224 an
                // audio reader, and ids matching 224 under mask 240 a video reader; other ids get
                // no reader.
                if (streamId == 189) {
                    reader = new PrivateStreamReader("video/mp2p");
                    this.foundAudio = true;
                    this.firstStreamPosition = input.getPosition();
                } else if ((startCode & 224) == 192) {
                    reader = new AudioStreamReader(0, null, "video/mp2p");
                    this.foundAudio = true;
                    this.firstStreamPosition = input.getPosition();
                } else if ((startCode & 240) == 224) {
                    reader = new VideoStreamReader(null, "video/mp2p");
                    this.foundVideo = true;
                    this.firstStreamPosition = input.getPosition();
                } else {
                    reader = null;
                }
                if (reader != null) {
                    TrackFormat format = new TrackFormat(streamId, 256);
                    reader.onFormatChanged(this.output, format);
                    pesReader = new PesPacketReader(reader, this.timestamp);
                    streams.put(streamId, pesReader);
                }
            }
            // Once both audio and video are seen, probing ends 8192 bytes after the latest new
            // stream, otherwise after 1048576 bytes; with video at 5000 and audio at 6000 it ends
            // past 14192.
            long probeLimit = this.foundAudio && this.foundVideo ? this.firstStreamPosition + 8192L : 1048576L;
            if (input.getPosition() > probeLimit) {
                this.probeFinished = true;
                this.output.flush();
            }
        }
        input.peekFully(scratch.data, 0, 2);
        scratch.setPosition(0);
        // The PES length field plus 6 bytes for the start code and the length field itself.
        int packetLength = scratch.readUnsignedShort() + 6;
        if (pesReader == null) {
            input.skipFully(packetLength);
            return 0;
        }
        scratch.reset(packetLength);
        input.readFully(scratch.data, 0, packetLength);
        // The whole packet is now in scratch, and parsing starts after its six-byte prefix.
        scratch.setPosition(6);
        StreamReader reader = pesReader.reader;
        BitReader bits = pesReader.headerBits;
        scratch.readBytes(bits.data, 0, 3);
        bits.setPosition(0);
        // The first header byte is skipped, the next holds the PTS and DTS flags in its top two
        // bits, and the third gives the length of the optional fields read next.
        bits.skipBits(8);
        pesReader.ptsFlag = bits.readBit();
        pesReader.dtsFlag = bits.readBit();
        bits.skipBits(6);
        int headerLength = bits.readBits(8);
        scratch.readBytes(bits.data, 0, headerLength);
        bits.setPosition(0);
        k17 pesAdjuster = pesReader.adjuster;
        long timeUs;
        if (pesReader.ptsFlag) {
            // A 33-bit PTS is assembled from parts of 3, 15 and 15 bits, skipping the marker bit
            // after each part.
            bits.skipBits(4);
            long ptsHigh = (long) bits.readBits(3) << 30;
            bits.skipBits(1);
            long ptsMiddle = ptsHigh | bits.readBits(15) << 15;
            bits.skipBits(1);
            long pts = ptsMiddle | bits.readBits(15);
            bits.skipBits(1);
            // The DTS goes to the adjuster only for the first packet carrying one since creation
            // or the last seek, and before the PTS is converted.
            if (!pesReader.seenFirstDts && pesReader.dtsFlag) {
                bits.skipBits(4);
                long dtsHigh = (long) bits.readBits(3) << 30;
                bits.skipBits(1);
                long dtsMiddle = dtsHigh | bits.readBits(15) << 15;
                bits.skipBits(1);
                long dts = bits.readBits(15) | dtsMiddle;
                bits.skipBits(1);
                pesAdjuster.b(dts);
                pesReader.seenFirstDts = true;
            }
            timeUs = pesAdjuster.b(pts);
        } else {
            // Packets without a PTS are passed on with time 0.
            timeUs = 0L;
        }
        reader.onSeek(timeUs, 4);
        reader.onPacket(scratch);
        reader.onOpen();
        // Restores the scratch limit to the full array after the packet-sized reset.
        scratch.setLimit(scratch.data.length);
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        SparseArray sparseArray = this.streams;
        k17 adjuster = this.timestamp;
        long offset;
        // The adjuster's field is read under the adjuster's own lock.
        synchronized (adjuster) {
            offset = adjuster.b;
        }
        // The adjuster is reset to timeUs when it has no offset yet, or when its first-sample
        // timestamp is set, non-zero and different from timeUs.
        boolean resetNeeded = offset == -9223372036854775807L;
        if (!resetNeeded) {
            long firstSampleTimestamp = adjuster.d();
            resetNeeded = firstSampleTimestamp != -9223372036854775807L && firstSampleTimestamp != 0L && firstSampleTimestamp != timeUs;
        }
        if (resetNeeded) {
            adjuster.f(timeUs);
        }
        SearchSeeker searchSeeker = this.seeker;
        if (searchSeeker != null) {
            searchSeeker.setSeekTarget(timeUs);
        }
        // Each stream has to see a DTS again, and its reader is reset.
        for (int i = 0; i < sparseArray.size(); i++) {
            PesPacketReader pesReader = (PesPacketReader) sparseArray.valueAt(i);
            pesReader.seenFirstDts = false;
            pesReader.reader.onReset();
        }
    }

    @Override
    public final void init(rn1 output) {
        this.output = output;
    }

    /**
     * Called on every end-of-input path in read to close each stream reader.
     */
    public final void resetStreams() {
        for (int i = 0; i < this.streams.size(); i++) {
            ((PesPacketReader) this.streams.valueAt(i)).reader.onClose();
        }
    }
}
