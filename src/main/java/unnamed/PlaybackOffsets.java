/*
 * Reads an optional OffsetEntry from composition locals to override a playback time. resolveOffset
 * returns the given value when no entry is provided or the entry's override is null, and the
 * override's value otherwise; with no entry, 5000 stays 5000.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class PlaybackOffsets {
    public static final androidx.compose.runtime.ProvidableCompositionLocal offsetKey;

    static {
        SerializerProvider2 serializerProvider2 = new SerializerProvider2((byte) 2);
        offsetKey = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(serializerProvider2);
    }

    public static final long resolveOffset(long playbackMs, Composer composer) {
        OffsetEntry entry = (OffsetEntry) composer.consume(offsetKey);
        if (entry == null) {
            return playbackMs;
        }
        androidx.compose.ui.graphics.Color timeDefaults = entry.override;
        return timeDefaults != null ? ComposeBridges.unboxColor(timeDefaults) : playbackMs;
    }

    /** resolveOffset under the chip's name (ComposeContentLambda: the active chip's colour, overridden when an entry is provided). */
    public static final long resolve(long value, Composer composer) {
        return resolveOffset(value, composer);
    }
}
