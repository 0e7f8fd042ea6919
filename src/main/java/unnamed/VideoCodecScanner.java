/*
 * Builds the device's video playback capabilities from the platform codec list. Hardware decoders
 * are grouped by codec name through MIME_TO_CODEC_NAME, and the largest supported height is kept
 * for each codec. A device without a hardware h264 decoder gets
 * PlaybackCapabilities.DEFAULT_CAPABILITIES. Otherwise, codecs in SOFTWARE_DECODER_NAMES that no
 * hardware decoder covered are appended with a height of 1080. The scan is repeated on every call.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Range;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;

public abstract class VideoCodecScanner {
    /**
     * Keys are lower-case MIME types, matching the lower-cased types looked up during the scan. A
     * type missing from this map is ignored.
     */
    public static final Map<String, String> MIME_TO_CODEC_NAME = MapCapacity.mapOf(
        new Pair("video/avc", "h264"),
        new Pair("video/hevc", "hevc"),
        new Pair("video/av01", "av1"),
        new Pair("video/x-vnd.on2.vp9", "vp9"),
        new Pair("video/mpeg2", "mpeg2video"),
        new Pair("video/mp4v-es", "mpeg4"),
        new Pair("video/wvc1", "vc1")
    );

    /**
     * Names here that never appear as values in MIME_TO_CODEC_NAME, such as msmpeg4v3 and vp8, can
     * never get a hardware height, so they always end up at 1080 when h264 is present.
     */
    public static final List<String> SOFTWARE_DECODER_NAMES = AppUtils.asListOrEmpty(
        new String[]{"mpeg2video", "mpeg4", "vc1", "msmpeg4v3", "vp8"}
    );

    public static final Lazy cache = LazyKt.lazy(VideoCodecScanner::createCodecCapabilities);

    public static PlaybackCapabilities createCodecCapabilities() {
        Integer num;
        Map mutableMap = new HashMap();

        // The argument 0 is MediaCodecList.REGULAR_CODECS, the codecs meant for regular playback
        // rather than all codecs.
        MediaCodecList mediaCodecList = new MediaCodecList(0);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        for (MediaCodecInfo codecInfo : codecInfos) {
            if (!codecInfo.isEncoder()) {
                // Only hardware decoders are counted
                if (Build.VERSION.SDK_INT >= 29) {
                    if (codecInfo.isSoftwareOnly()) {
                        continue;
                    }
                } else {
                    String name = codecInfo.getName();
                    String lowerCase = name.toLowerCase(Locale.ROOT);
                    if (StringMatcher.startsWith(lowerCase, "omx.google.", false) || StringMatcher.startsWith(lowerCase, "c2.android.", false)) {
                        continue;
                    }
                }
                String[] supportedTypes = codecInfo.getSupportedTypes();
                for (String mime : supportedTypes) {
                    String lowerCase2 = mime.toLowerCase(Locale.ROOT);
                    String codecName = MIME_TO_CODEC_NAME.get(lowerCase2);
                    if (codecName == null) {
                        continue;
                    }

                    Object upper = null;
                    // Any failure while querying capabilities is caught and wrapped in
                    // DecodeFailure, which num then treats as no height. A decoder that fails
                    // therefore loses only that MIME type.
                    try {
                        MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(mime);
                        MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
                        if (videoCapabilities != null) {
                            Range supportedHeights = videoCapabilities.getSupportedHeights();
                            if (supportedHeights != null) {
                                upper = (Integer) supportedHeights.getUpper();
                            }
                        }
                    } catch (Throwable th) {
                        Throwable error = th;
                        upper = ResultKt.createFailure(error);
                    }
                    num = (Integer) (upper instanceof Result.Failure ? null : upper);

                    if (num != null) {
                        int height = num;
                        // The largest height wins across decoders of the same codec, so two hevc
                        // decoders reporting 2160 and 4320 leave hevc at 4320.
                        Integer num2 = (Integer) mutableMap.get(codecName);
                        mutableMap.put(codecName, Integer.valueOf(Math.max(num2 != null ? num2.intValue() : 0, height)));
                    }
                }
            }
        }

        if (!mutableMap.containsKey("h264")) {
            return PlaybackCapabilities.DEFAULT_CAPABILITIES;
        }

        List list = SOFTWARE_DECODER_NAMES;
        ArrayList missingCodecs = new ArrayList();
        for (Object obj : list) {
            if (!mutableMap.containsKey((String) obj)) {
                missingCodecs.add(obj);
            }
        }

        Set videoCodecs = mutableMap.keySet();
        // The codec list puts the hardware codecs first, in key-set order, followed by the missing
        // software names in SOFTWARE_DECODER_NAMES order.
        List list2 = ListUtils.plus(ListUtils.toList(videoCodecs), missingCodecs);
        int i = MapCapacity.capacity(AppUtils.sizeOrDefault(missingCodecs, 10));

        // Codecs without a hardware decoder get a maximum height of 1080
        Map linkedHashMap = new LinkedHashMap(i < 16 ? 16 : i);
        for (Object obj2 : missingCodecs) {
            String codec = (String) obj2;
            linkedHashMap.put(obj2, 1080);
        }
        // The heights combine the hardware maxima with the 1080 entries. The two never share a
        // key, since missingCodecs holds only names absent from mutableMap.
        LinkedHashMap heightsByCodec = MapCapacity.plus(mutableMap, linkedHashMap);

        return new PlaybackCapabilities(list2, heightsByCodec, PlaybackCapabilities.supportedAudioCodecs, PlaybackCapabilities.supportedContainers);
    }
}
