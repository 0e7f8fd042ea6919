/*
 * Audio processor that drops a leading run of bytes and holds back a trailing run, so bytes pass
 * through only once they cannot be part of the held tail. After configure marks the state pending,
 * flush sizes the hold buffer from outputChannels and the skip count from inputChannels, both in
 * bytes per frame. queueInput first skips, then outputs everything except the last buffer.length
 * bytes, which it keeps. getOutput releases the kept bytes once the parent reports end. frameCount
 * accumulates the frames that were skipped or dropped.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ResampledAudioBuffer extends ir {
    public int inputChannels;
    public int outputChannels;
    public boolean pendingFlush;
    public byte[] buffer;
    public int bufferedBytes;
    public long frameCount;
    public int remainingFrames;

    @Override
    public qn configure(qn inputAudioFormat) throws tn {
        if (!LogTags.isSupportedEncoding(inputAudioFormat.encoding)) {
            throw new tn(inputAudioFormat);
        }

        this.pendingFlush = true;
        // With both channel counts at zero there is nothing to skip or hold, so NOT_SET is
        // returned.
        return (this.inputChannels != 0 || this.outputChannels != 0) ? inputAudioFormat : qn.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // The processor is not finished while held bytes remain to be drained.
        return super.isEnded() && this.bufferedBytes == 0;
    }

    @Override
    public ByteBuffer getOutput() {
        if (super.isEnded() && this.bufferedBytes > 0) {
            ByteBuffer output = this.replaceOutputBuffer(this.bufferedBytes);
            output.put(this.buffer, 0, this.bufferedBytes).flip();
            this.bufferedBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int inputPosition = inputBuffer.position();
        int inputLimit = inputBuffer.limit();
        int remaining = inputLimit - inputPosition;
        if (remaining == 0) {
            return;
        }

        // remainingFrames counts bytes, not frames, as flush sets it to inputChannels *
        // bytesPerFrame.
        int discardBytes = Math.min(remaining, this.remainingFrames);
        this.frameCount += discardBytes / inputFormat.bytesPerFrame;
        this.remainingFrames -= discardBytes;
        inputBuffer.position(inputPosition + discardBytes);

        // While skipping is still in progress, nothing is output from this call.
        if (this.remainingFrames > 0) {
            return;
        }

        int contentBytes = remaining - discardBytes;
        // Bytes that may leave are held plus new minus the hold capacity. For example, with
        // capacity 8, 8 held and 20 new, 20 go out: all 8 held and 12 new, and the last 8 new
        // bytes are kept.
        int bytesNeeded = bufferedBytes + contentBytes - this.buffer.length;
        ByteBuffer output = this.replaceOutputBuffer(bytesNeeded);
        int bufferedToCopy = LogTags.clampInt(bytesNeeded, 0, this.bufferedBytes);
        output.put(this.buffer, 0, bufferedToCopy);

        int remainingInputToCopy = LogTags.clampInt(bytesNeeded - bufferedToCopy, 0, contentBytes);
        // The limit is narrowed so that put copies only the chosen bytes, then restored on the
        // next line for the leftover read.
        inputBuffer.limit(inputBuffer.position() + remainingInputToCopy);
        output.put(inputBuffer);
        inputBuffer.limit(inputLimit);

        int leftoverBytes = contentBytes - remainingInputToCopy;
        bufferedBytes -= bufferedToCopy;
        // Shifts the held bytes that were not output to the front of the array.
        System.arraycopy(this.buffer, bufferedToCopy, this.buffer, 0, this.bufferedBytes);
        inputBuffer.get(this.buffer, this.bufferedBytes, leftoverBytes);
        this.bufferedBytes += leftoverBytes;
        output.flip();
    }

    @Override
    public long mapInputPosition(long positionUs) {
        // Subtracts the scaleFrames value for inputChannels + outputChannels at the input sample
        // rate, never going below zero.
        return Math.max(0, positionUs - LogTags.scaleFrames(outputChannels + inputChannels, inputFormat.sampleRate));
    }

    @Override
    public void flush() {
        if (this.pendingFlush) {
            this.pendingFlush = false;
            // Sizes are recomputed only after a configure, while every flush clears the held
            // bytes.
            this.buffer = new byte[this.outputChannels * inputFormat.bytesPerFrame];
            this.remainingFrames = this.inputChannels * inputFormat.bytesPerFrame;
        }
        this.bufferedBytes = 0;
    }

    @Override
    public void queueEndOfStream() {
        if (this.pendingFlush) {
            if (this.bufferedBytes > 0) {
                // When no flush followed configure, held bytes are counted as dropped frames
                // rather than output.
                this.frameCount += this.bufferedBytes / inputFormat.bytesPerFrame;
            }
            this.bufferedBytes = 0;
        }
    }

    @Override
    public void reset() {
        this.buffer = LogTags.EMPTY_BYTES;
    }
}
