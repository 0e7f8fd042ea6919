/*
 * Builds the body sent when reporting playback progress: an optional movie reference, an optional
 * show reference with an optional episode number, and a required progress value. The generated
 * $serializer writes each optional reference only when y(descriptor) is true or the value is
 * non-null, then always writes progress. Decoding fills a bitmask with one bit per element (movie
 * 1, show 2, episode 4, progress 8). The bitmask constructor requires bit 8 and nulls out any
 * field whose bit is clear. A second constructor lets callers pass a defaults mask that forces
 * chosen references to null.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class TraktScrobbleRequest {
    public static final Companion Companion = new Companion();
    public final TraktIdsRef movie;
    public final TraktIdsRef show;
    public final TraktEpisodeNumber episode;
    public final double progress;

    // Used by the generated serializer; seen is the bitmask of decoded fields.
    public TraktScrobbleRequest(int seen, TraktIdsRef movie, TraktIdsRef show, TraktEpisodeNumber episode,
            double progress) {
        // Only progress is required. For example, input with movie and progress gives seen 1 | 8 =
        // 9; 9 & 8 is 8, so the check passes, while show and episode become null because bits 2
        // and 4 are clear.
        if (8 != (seen & 8)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 8, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each optional field takes the decoded value only when its bit is set. This matters
        // because the decoded locals start out null anyway, and the rule keeps absent and
        // explicitly null inputs alike.
        if ((seen & 1) == 0) {
            this.movie = null;
        } else {
            this.movie = movie;
        }
        if ((seen & 2) == 0) {
            this.show = null;
        } else {
            this.show = show;
        }
        if ((seen & 4) == 0) {
            this.episode = null;
        } else {
            this.episode = episode;
        }
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TraktScrobbleRequest)) {
            return false;
        }
        TraktScrobbleRequest request = (TraktScrobbleRequest) o;
        if (!Intrinsics.areEqual(movie, request.movie)) {
            return false;
        }
        if (!Intrinsics.areEqual(show, request.show)) {
            return false;
        }
        if (!Intrinsics.areEqual(episode, request.episode)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equality stays consistent with Double.hashCode.
        return Double.compare(progress, request.progress) == 0;
    }

    @Override
    public final int hashCode() {
        TraktIdsRef movie = this.movie;
        // The movie and show refs contribute the hash of their ids field, not their own hashCode.
        // Each step multiplies the running sum by 31, and a null ref counts as 0.
        int result = (movie == null ? 0 : movie.ids.hashCode()) * 31;
        TraktIdsRef show = this.show;
        int result1 = (result + (show == null ? 0 : show.ids.hashCode())) * 31;
        TraktEpisodeNumber episode = this.episode;
        int result2 = (result1 + (episode != null ? episode.hashCode() : 0)) * 31;
        // progress is added last, without a further multiply. For example, with all refs null the
        // result is 0 * 31 * 31 * 31 + Double.hashCode(progress).
        return Double.hashCode(progress) + result2;
    }

    @Override
    public final String toString() {
        return "TraktScrobbleRequest(movie=" + movie + ", show=" + show + ", episode=" + episode + ", progress="
                + progress + ")";
    }

    // defaultsMask marks the arguments that fall back to null.
    public TraktScrobbleRequest(TraktIdsRef movie, TraktIdsRef show, TraktEpisodeNumber episode, double progress,
            int defaultsMask) {
        // Bit 1 forces movie to null, bit 2 show, and bit 4 episode. A mask of 3 keeps only the
        // passed episode and progress; a mask of 0 keeps every argument.
        TraktIdsRef movieOrDefault = (defaultsMask & 1) != 0 ? null : movie;
        TraktIdsRef showOrDefault = (defaultsMask & 2) != 0 ? null : show;
        TraktEpisodeNumber episodeOrDefault = (defaultsMask & 4) != 0 ? null : episode;
        this.movie = movieOrDefault;
        this.show = showOrDefault;
        this.episode = episodeOrDefault;
        this.progress = progress;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor =
                    new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktScrobbleRequest", INSTANCE, 4);
            // true marks movie, show and episode as optional, so input may omit them. progress is
            // the one required element.
            generatedDescriptor.addElement("movie", true);
            generatedDescriptor.addElement("show", true);
            generatedDescriptor.addElement("episode", true);
            generatedDescriptor.addElement("progress", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            TraktIdsRef.$serializer idsSerializer = TraktIdsRef.$serializer.INSTANCE;
            // Order follows the descriptor indices 0 to 3. The two ref slots share one TraktIdsRef
            // serializer instance.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(idsSerializer), BuiltinSerializersKt.getNullable(idsSerializer),
                    BuiltinSerializersKt.getNullable(TraktEpisodeNumber.$serializer.INSTANCE), DoubleSerializer.INSTANCE};
        }

        @Override
        public final TraktScrobbleRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            TraktIdsRef movie = null;
            TraktIdsRef show = null;
            TraktEpisodeNumber episode = null;
            double progress = 0.0;
            int reading = 1;
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != -1) {
                    // The nested tests route indices 0, 1, 2 and 3 to their readers. Each reader
                    // ORs in its own bit, so reading elements in any order yields the same mask.
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    progress = compositeDecoder.decodeDoubleElement(descriptor, 3);
                                    seen |= 8;
                                    continue;
                                }
                                // Reached only for an index above 3; xq1.f receives it and
                                // deserialize returns null.
                                throw new UnknownFieldException(index);
                            }
                            // The current episode value is passed in as the previous value for
                            // this element, and the result may be null.
                            episode = (TraktEpisodeNumber) compositeDecoder.decodeNullableSerializableElement(
                                    descriptor, 2, TraktEpisodeNumber.$serializer.INSTANCE, episode);
                            seen |= 4;
                            continue;
                        }
                        show = (TraktIdsRef) compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                                TraktIdsRef.$serializer.INSTANCE, show);
                        seen |= 2;
                        continue;
                    }
                    movie = (TraktIdsRef) compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                            TraktIdsRef.$serializer.INSTANCE, movie);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            compositeDecoder.endStructure(descriptor);
            // The arguments follow the bitmask constructor's order, which puts seen first, unlike
            // field order.
            return new TraktScrobbleRequest(seen, movie, show, episode, progress);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktScrobbleRequest request) {
            TraktEpisodeNumber episode = request.episode;
            TraktIdsRef show = request.show;
            TraktIdsRef movie = request.movie;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // A null reference is skipped unless y(descriptor) returns true. So a plain movie
            // request normally leaves show and episode out of the output entirely.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || movie != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TraktIdsRef.$serializer.INSTANCE,
                        movie);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || show != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TraktIdsRef.$serializer.INSTANCE,
                        show);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || episode != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2,
                        TraktEpisodeNumber.$serializer.INSTANCE, episode);
            }
            // progress is written unconditionally, matching its required status in the descriptor.
            compositeEncoder.encodeDoubleElement(descriptor, 3, request.progress);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry point for the interface. It casts and then calls the typed serialize.
            serialize(encoder, (TraktScrobbleRequest) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
