/*
 * Wraps an upstream sample stream and, for each sample read, pulls samples from fallbackReader up
 * to that sample's time. Each fallback sample is stored by time as its format's initialization
 * data followed by its payload. The latest stored frame at or before the upstream sample is copied
 * into that sample's supplementalData, and flag 268435456 is set. Once the fallback's times go
 * backwards, the reader stops using it. Skip, readiness and first-index queries go only to
 * upstream.
 */
package unnamed;

import android.util.LongSparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PrerollSampleReader implements MediaSampleStream {
    public final TrackSampleStream fallbackReader;
    /**
     * format.r plus two when r is set, or 18 when r is -1; an r of 16 also gives 18.
     */
    public final int maxKeyFrames;
    /**
     * Last frame attached to a sample. It is reused for later samples when the lookup finds no
     * stored frame at or before them, and cleared on a discontinuity.
     */
    public byte[] pendingKeyFrame;
    public final TrackSampleStream upstream;
    public final DataHolder formatHolder = new DataHolder((byte) 18, false);
    public final SampleBuffer sampleBuffer = new SampleBuffer(1, 0);
    /**
     * Keyed by preroll time. LongSparseArray keeps its keys sorted, so index 0 holds the oldest
     * frame and the last index the newest.
     */
    public final LongSparseArray<byte[]> keyFrames = new LongSparseArray<>();
    /**
     * Set when a fallback sample's time is lower than the previous one. Nothing in this class
     * clears it, so from then on readData returns upstream results untouched.
     */
    public boolean discontinuityFound = false;
    public boolean endOfStream = false;
    // -9223372036854775807L marks an unset time
    public long lastTimeUs = -9223372036854775807L;

    public PrerollSampleReader(TrackSampleStream upstream, TrackSampleStream fallbackReader, MediaSample format) {
        this.upstream = upstream;
        this.fallbackReader = fallbackReader;
        int i = format.r;
        this.maxKeyFrames = i != -1 ? i + 2 : 18;
    }

    @Override
    public final int readData(DataHolder formatHolder, SampleBuffer sampleBuffer, int flags) {
        int result = this.upstream.readData(formatHolder, sampleBuffer, flags);
        // Frames are attached only when the upstream result is -4, the buffer lacks flag 4, and
        // flags has neither the 4 bit nor the 1 bit. Any other case returns the upstream result as
        // it is.
        if (result == -4 && !sampleBuffer.hasFlag(4) && (flags & 4) == 0 && (flags & 1) == 0) {
            if (this.discontinuityFound) {
                return result;
            }
            long upstreamTimeUs = sampleBuffer.timeUs;
            if (!this.endOfStream) {
                // Read preroll samples up to the upstream sample's time
                while (true) {
                    this.sampleBuffer.clear();
                    DataHolder formatHolder2 = this.formatHolder;
                    SampleBuffer prerollBuffer = this.sampleBuffer;
                    int resultPreroll = this.fallbackReader.readData(formatHolder2, prerollBuffer, 0);
                    // Result -3 ends this round of reading, -5 reads again without storing
                    // anything, and any other result is handled as a sample.
                    if (resultPreroll == -3) {
                        break;
                    }
                    if (resultPreroll == -5) {
                        continue;
                    } else {
                        if (prerollBuffer.hasFlag(4)) {
                            this.endOfStream = true;
                            break;
                        }
                        long prerollTimeUs = prerollBuffer.timeUs;
                        long lastTime = this.lastTimeUs;
                        // A time going backwards, for example 5000 after 9000, drops every stored
                        // frame and the pending one.
                        if (lastTime != -9223372036854775807L && prerollTimeUs < lastTime) {
                            this.discontinuityFound = true;
                            this.keyFrames.clear();
                            this.pendingKeyFrame = null;
                        }
                        this.lastTimeUs = prerollTimeUs;
                        ByteBuffer byteBuffer = prerollBuffer.data;
                        if (!this.discontinuityFound && byteBuffer != null) {
                            prerollBuffer.flip();
                            MediaSample mediaSample = (MediaSample) formatHolder2.value;
                            int currentLength = 0;
                            if (mediaSample != null) {
                                for (int k = 0; k < mediaSample.initializationData.size(); k++) {
                                    currentLength += ((byte[]) mediaSample.initializationData.get(k)).length;
                                }
                            }
                            // Initialization data followed by the sample data
                            byte[] frameData = new byte[byteBuffer.remaining() + currentLength];
                            // With initialization chunks of 20 and 8 bytes and 1000 remaining
                            // sample bytes, frameData has 1028 bytes and the sample data starts at
                            // offset 28.
                            int dataPos = 0;
                            if (mediaSample != null) {
                                for (int k = 0; k < mediaSample.initializationData.size(); k++) {
                                    byte[] initData = (byte[]) mediaSample.initializationData.get(k);
                                    System.arraycopy(initData, 0, frameData, dataPos, initData.length);
                                    dataPos += initData.length;
                                }
                            }
                            byteBuffer.get(frameData, dataPos, byteBuffer.remaining());
                            this.keyFrames.put(prerollTimeUs, frameData);
                            // Evicts from index 0, the smallest time, until the count fits. With
                            // maxKeyFrames of 18, storing a 19th frame drops the oldest one.
                            while (this.keyFrames.size() > this.maxKeyFrames) {
                                this.keyFrames.removeAt(0);
                            }
                        }
                        // The loop stops only after storing a sample past the upstream time. That
                        // one frame ahead is kept for the next call but cannot be chosen for this
                        // one.
                        if (prerollTimeUs > upstreamTimeUs) {
                            break;
                        }
                    }
                }
            }
            // Latest stored frame at or before the upstream sample
            byte[] keyFrame = null;
            int index = this.keyFrames.size() - 1;
            long position = sampleBuffer.timeUs;
            while (true) {
                if (index < 0) {
                    break;
                }
                long keyTime = this.keyFrames.keyAt(index);
                // Scans from the newest entry down to the first time at or before the sample. With
                // frames at 0, 40000 and 80000 and a sample at 60000, the frame at 40000 is
                // chosen.
                if (keyTime <= position) {
                    keyFrame = this.keyFrames.valueAt(index);
                    break;
                }
                index--;
            }
            if (keyFrame != null) {
                this.pendingKeyFrame = keyFrame;
            }
            if (this.pendingKeyFrame == null) {
                return result;
            }
            int length = this.pendingKeyFrame.length;
            // The existing supplemental buffer is reused when it is large enough; otherwise a new
            // buffer of exactly the frame's length replaces it.
            if (sampleBuffer.supplementalData != null && sampleBuffer.supplementalData.capacity() >= length) {
                ((Buffer) sampleBuffer.supplementalData).clear();
            } else {
                sampleBuffer.supplementalData = ByteBuffer.allocate(length);
            }
            sampleBuffer.supplementalData.put(this.pendingKeyFrame);
            sampleBuffer.addFlag(268435456);
            return result;
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        return this.upstream.skipData(positionUs);
    }

    @Override
    public final boolean isReady() {
        return this.upstream.isReady();
    }

    @Override
    public final void maybeThrowError() {
        this.upstream.maybeThrowError();
        // Fallback errors are surfaced only until a discontinuity, after which the fallback is no
        // longer read.
        if (!this.discontinuityFound) {
            this.fallbackReader.maybeThrowError();
        }
    }

    @Override
    public final int getFirstSampleIndex() {
        return this.upstream.getFirstSampleIndex();
    }
}
