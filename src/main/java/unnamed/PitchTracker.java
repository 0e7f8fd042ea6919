/*
 * Period search and resampling over interleaved float samples, stored in growable arrays indexed
 * by frame times channel count. tryPush copies bytes into input and shift averages input into
 * energyFrames. seek and seekEnergy call compare, which records periodEstimate and peakRatio for
 * empty() to judge. emit interpolates stretchedFrames into output, fillBuffer cross-fades input
 * into output, and place writes output back as bytes. reset must run after a search so the next
 * empty() check can compare against the previous estimate.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class PitchTracker implements BufferCodec {
    public final PitchConfig config;
    public float[] input;
    public final float[] energyFrames;
    public float[] output;
    public double periodEstimate;
    public double peakRatio;
    public double previousPeriod;
    public float[] stretchedFrames;

    public PitchTracker(PitchConfig config) {
        this.config = config;
        int frames = config.frames;
        this.energyFrames = new float[frames];
        // Every sample array starts at frames times channels floats. energyFrames holds one value
        // per frame and never grows.
        int i = frames * config.channels;
        this.input = new float[i];
        this.output = new float[i];
        this.stretchedFrames = new float[i];
    }

    @Override
    public final void tryPush(int byteLen, ByteBuffer byteBuffer) {
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        PitchConfig pitchConfig = this.config;
        // Dividing byteLen by 4 converts bytes to floats, which are written starting at frame
        // inputOffset. The float view has its own position, so the source buffer is advanced by
        // hand on the next line.
        floatBuffer.get(this.input, pitchConfig.inputOffset * pitchConfig.channels, byteLen / 4);
        ((Buffer) byteBuffer).position(byteBuffer.position() + byteLen);
    }

    @Override
    public final void slice(int count) {
        this.output = this.ensureCapacity(this.config.outputOffset, count, this.output);
    }

    @Override
    public final boolean empty() {
        double estimate = this.periodEstimate;
        // Returns true only when an estimate exists, voiced is nonzero, peakRatio is at most 3
        // times the estimate, and twice the estimate exceeds 3 times previousPeriod. Example:
        // estimate 1.0 and previous 0.5 give 2.0 > 1.5.
        if(estimate != 0.0 && this.config.voiced != 0 && !(this.peakRatio > estimate * 3.0) && !(estimate * 2.0 <= this.previousPeriod * 3.0)) {
            return true;
        }
        return false;
    }

    @Override
    public final void place(int frames, ByteBuffer byteBuffer0) {
        FloatBuffer floatBuffer0 = byteBuffer0.asFloatBuffer();
        int channels = this.config.channels;
        // Writes frames times channels floats, then advances the byte position by 4 bytes per
        // float written.
        floatBuffer0.put(this.output, 0, frames * channels);
        ((Buffer) byteBuffer0).position(frames * 4 * channels + byteBuffer0.position());
    }

    @Override
    public final void emit(long totalCommitted, int slot, long numerator) {
        int v = 0;
        while(true) {
            PitchConfig pitchConfig = this.config;
            int channels = pitchConfig.channels;
            if(v >= channels) {
                return;
            }
            int outIndex = pitchConfig.outputOffset * channels + v;
            int inIndex = slot * channels + v;
            float f = this.stretchedFrames[inIndex];
            float f1 = this.stretchedFrames[inIndex + channels];
            // The denominator v5 always equals numerator, and v4 is the weight given to f.
            // Example: with numerator 4 and v4 1, the output is 3/4 of f1 plus 1/4 of f.
            long v2 = pitchConfig.hopLength * totalCommitted;
            int hopIndex = pitchConfig.hopIndex;
            long v3 = (hopIndex + 1) * numerator;
            long v4 = v3 - v2;
            long v5 = v3 - hopIndex * numerator;
            // Linear interpolation between two neighbouring stretched frames
            this.output[outIndex] = ((v5 - v4) * f1 + v4 * f) / v5;
            ++v;
        }
    }

    @Override
    public final void clamp(int start, int frames) {
        for(int v = 0; v < this.config.channels * frames; ++v) {
            // start is used as a raw array index and is not scaled by the channel count.
            this.input[start + v] = 0.0f;
        }
    }

    @Override
    public final void flush() {
        // Clears all three estimates, so empty() returns false until a new search runs.
        this.previousPeriod = 0.0;
        this.periodEstimate = 0.0;
        this.peakRatio = 0.0;
    }

    @Override
    public final Object stretchedBuffer() {
        return this.stretchedFrames;
    }

    @Override
    public final void fillBuffer(int frameCount, int channels, int outputFrame, int fadeOutFrame, int fadeInFrame) {
        float[] arr_f = this.output;
        float[] arr_f1 = this.input;
        // Cross-fade from the fade-out frames to the fade-in frames
        for(int v = 0; v < channels; ++v) {
            int v1 = outputFrame * channels + v;
            int v2 = fadeInFrame * channels + v;
            int v3 = fadeOutFrame * channels + v;
            for(int v4 = 0; v4 < frameCount; ++v4) {
                // Weights change linearly across the block. Example: with frameCount 4, step 1
                // gives 3/4 of the fade-out sample plus 1/4 of the fade-in sample.
                float f = arr_f1[v3] * (frameCount - v4);
                arr_f[v1] = (arr_f1[v2] * v4 + f) / frameCount;
                v1 += channels;
                v3 += channels;
                v2 += channels;
            }
        }
    }

    @Override
    public final void shift(int srcOffset, int available) {
        PitchConfig pitchConfig = this.config;
        // Splits the frames into blocks of available frames. Example: 1024 frames with available 4
        // gives 256 energy values, each the mean of 4 times channels samples.
        int frames = pitchConfig.frames / available;
        int channels = pitchConfig.channels;
        int stride = available * channels;
        int offset = srcOffset * channels;
        // Average each block of samples into one energy frame
        for(int v3 = 0; v3 < frames; ++v3) {
            double sum = 0.0;
            for(int v4 = 0; v4 < stride; ++v4) {
                sum += (double) this.input[v3 * stride + offset + v4];
            }
            this.energyFrames[v3] = (float) (sum / stride);
        }
    }

    @Override
    public final int seek(int start, int minPeriod, int maxPeriod) {
        return this.compare(this.input, start, minPeriod, maxPeriod);
    }

    @Override
    public final void update(int limit) {
        this.stretchedFrames = this.ensureCapacity(this.config.stretchedOffset, limit, this.stretchedFrames);
    }

    @Override
    public final int capacity() {
        return 4;
    }

    @Override
    public final void growInput(int count) {
        this.input = this.ensureCapacity(this.config.inputOffset, count, this.input);
    }

    @Override
    public final void reset() {
        // Keeps the current estimate for the next empty() comparison.
        this.previousPeriod = this.periodEstimate;
    }

    @Override
    public final Object offer() {
        return this.input;
    }

    @Override
    public final Object outputBuffer() {
        return this.output;
    }

    @Override
    public final int seekEnergy(int minPeriod, int maxPeriod) {
        return this.compare(this.energyFrames, 0, minPeriod, maxPeriod);
    }

    public final float[] ensureCapacity(int offset, int needed, float[] buffer) {
        int channels = this.config.channels;
        int frames = buffer.length / channels;
        // The buffer is kept when the end frame fits. Otherwise it grows to 1.5 times its frames
        // plus needed. Example: 2 channels, length 200, offset 90, needed 20 gives (150 + 20) × 2
        // = 340.
        if(offset + needed <= frames) {
            return buffer;
        }
        return Arrays.copyOf(buffer, (frames * 3 / 2 + needed) * channels);
    }

    // Finds the period with the smallest and the largest average difference between shifted samples
    public final int compare(float[] samples, int start, int minPeriod, int maxPeriod) {
        int v3 = this.config.channels * start;
        double v4 = 1.0;
        int v7 = 0;
        double v6 = 0.0;
        int v8 = 255;
        // For each candidate period p, this sums the differences between sample i and sample i +
        // p, over consecutive raw floats. Means are compared by cross-multiplying, so no division
        // occurs. With v7 starting at 0, the first period always becomes the minimum, and any
        // positive sum beats the initial maximum.
        for(int v1 = minPeriod; v1 <= maxPeriod; ++v1) {
            double v5 = 0.0;
            for(int v0 = 0; v0 < v1; ++v0) {
                v5 += (double) Math.abs(samples[v3 + v0] - samples[v3 + v1 + v0]);
            }
            double period = v1;
            if(v7 * v5 < v4 * period) {
                v7 = v1;
                v4 = v5;
            }
            if(v8 * v5 > period * v6) {
                v8 = v1;
                v6 = v5;
            }
        }
        // The smallest and largest mean differences are stored for empty(). Only the period with
        // the smallest mean is returned.
        this.periodEstimate = v4 / v7;
        this.peakRatio = v6 / v8;
        return v7;
    }
}
