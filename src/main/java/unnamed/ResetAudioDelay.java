/*
 * Player event carrying one audio output. Two events are equal only when they hold the very same
 * output instance.
 */
package unnamed;

public final class ResetAudioDelay implements PlayerEvent {
    public final AudioOutput output;

    public ResetAudioDelay(AudioOutput audioOutput) {
        this.output = audioOutput;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj && (!(obj instanceof ResetAudioDelay) || this.output != ((ResetAudioDelay) obj).output)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Identical outputs share a hash code, so this agrees with equals. It dereferences output,
        // which must be non-null.
        return this.output.hashCode();
    }

    @Override
    public final String toString() {
        return "ResetAudioDelay(output=" + this.output + ")";
    }
}
