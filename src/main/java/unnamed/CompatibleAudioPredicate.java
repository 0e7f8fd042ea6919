/*
 * Filters media samples for audio playback by channel count, consulting the spatializer state held
 * in a ContextHolder. The check runs only when the options ask to constrain channels; otherwise,
 * or when the holder's bypass flag is set, every sample passes. Samples with at most two channels
 * pass. Multichannel ones pass only through the Dolby shortcut or a platform canBeSpatialized
 * query built from the sample's layout and rate.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Build;

import java.util.Objects;

/**
 * Accepts audio samples with more than two channels only when they are Dolby formats without spatialization
 * support, or when the platform spatializer can render them.
 */
public final class CompatibleAudioPredicate implements ItemFilter {
    public final ContextHolder capabilities;
    public final AudioOptions options;

    public CompatibleAudioPredicate(ContextHolder capabilities, AudioOptions audioOptions) {
        this.capabilities = capabilities;
        this.options = audioOptions;
    }

    @Override // unnamed.ItemFilter
    public final boolean apply(Object o) {
        MediaSample mediaSample = (MediaSample) o;
        ContextHolder contextHolder = this.capabilities;
        if (this.options.constrainChannelCount) {
            Boolean bool = contextHolder.channelCheckBypassed;
            // A null bypass flag counts as not bypassed.
            if (bool != null && bool.booleanValue()) {
                return true;
            }
            int channelCount = mediaSample.channelCount;
            String str = mediaSample.sampleMimeType;
            // A count of -1 is treated like mono or stereo and accepted.
            if (channelCount == -1 || channelCount <= 2) {
                return true;
            }
            if (str != null) {
                switch (str) {
                    case "audio/eac3-joc":
                    case "audio/ac3":
                    case "audio/ac4":
                    case "audio/eac3":
                        // A Dolby sample passes at once unless the platform is API 32 or later
                        // with a supported spatializer; in that case the break falls through to
                        // the spatialization check below, like any other format.
                        if (Build.VERSION.SDK_INT >= 32) {
                            SourceModel sourceModel = contextHolder.spatializer;
                            if (sourceModel != null && sourceModel.supported) {
                                break;
                            }
                        }
                        return true;
                    default:
                        break;
                }
            }
            // The Spatializer class exists only from API 32, so older platforms reject
            // multichannel non-Dolby samples.
            if (Build.VERSION.SDK_INT < 32) {
                return false;
            }
            SourceModel sourceModel = contextHolder.spatializer;
            if (sourceModel == null || !sourceModel.supported) {
                return false;
            }
            Spatializer spatializer = (Spatializer) sourceModel.delegate;
            // The spatializer must be both available and enabled; if either is false or the
            // delegate is null, the sample is rejected.
            if (spatializer != null && spatializer.isAvailable()) {
                Spatializer spatializer2 = (Spatializer) contextHolder.spatializer.delegate;
                if (spatializer2 != null && spatializer2.isEnabled()) {
                    SourceModel sourceModel2 = contextHolder.spatializer;
                    SpatialProfile spatialProfile = contextHolder.attributes;
                    Spatializer spatializer3 = (Spatializer) sourceModel2.delegate;
                    boolean zCanBeSpatialized;
                    if (spatializer3 != null && sourceModel2.supported && spatializer3.isAvailable()) {
                        Spatializer spatializer4 = (Spatializer) sourceModel2.delegate;
                        if (spatializer4 != null && spatializer4.isEnabled()) {
                            int sampleChannelCount = mediaSample.channelCount;
                            int adjustedChannelCount;
                            // Remaps the channel count the spatializer is asked about: 16-channel
                            // E-AC-3 JOC becomes 12, 18- or 21-channel AC-4 becomes 24, an IAMF
                            // count of -1 becomes 6, and any other count is kept.
                            if (Objects.equals(str, "audio/eac3-joc")) {
                                adjustedChannelCount = sampleChannelCount == 16 ? 12 : sampleChannelCount;
                            } else if (Objects.equals(str, "audio/iamf")) {
                                adjustedChannelCount = sampleChannelCount == -1 ? 6 : sampleChannelCount;
                            } else if (Objects.equals(str, "audio/ac4")
                                    && (sampleChannelCount == 18 || sampleChannelCount == 21)) {
                                adjustedChannelCount = 24;
                            } else {
                                adjustedChannelCount = sampleChannelCount;
                            }
                            int channelMask = mediaSample.channelMask;
                            // The sample's own mask is used only when it is known and the count
                            // was not remapped; for example, a 16-channel E-AC-3 JOC sample gets
                            // the mask for 12 channels instead.
                            if (channelMask == -1 || sampleChannelCount != adjustedChannelCount) {
                                channelMask = ChannelCalculator.channelMaskFor(adjustedChannelCount);
                            }
                            // A computed mask of 0 skips the platform query and rejects the
                            // sample.
                            if (channelMask != 0) {
                                // Encoding 2 is 16-bit PCM; the sample rate is set only when it is
                                // not -1, and the builder's default applies otherwise.
                                AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2)
                                        .setChannelMask(channelMask);
                                int sampleRate = mediaSample.sampleRate;
                                if (sampleRate != -1) {
                                    builder.setSampleRate(sampleRate);
                                }
                                Spatializer spatializer5 = (Spatializer) sourceModel2.delegate;
                                // The platform decides, using the holder's attributes in their
                                // platform form together with the format just built.
                                zCanBeSpatialized = spatializer5.canBeSpatialized(spatialProfile.toPlatform(),
                                        builder.build());
                            } else {
                                zCanBeSpatialized = false;
                            }
                        } else {
                            zCanBeSpatialized = false;
                        }
                    } else {
                        zCanBeSpatialized = false;
                    }
                    if (zCanBeSpatialized) {
                        return true;
                    }
                }
            }
            return false;
        }
        // With constrainChannelCount off, no sample is filtered out.
        return true;
    }
}
