/*
 * Maps a MIME type or short codec identifier to a display codec name. The static table is filled
 * once when the class loads, with lowercase keys and several aliases sharing one name.
 * getCodecName trims and lowercases its input before the lookup, so the keys must stay lowercase
 * to be found. Values not in the table fall back to an upper-cased form of the input.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public abstract class CodecNames {
    /**
     * Lowercase key to codec name. A key containing a capital letter would never match, because
     * lookups lowercase the input first.
     */
    public static final Map mimeToCodec;

    static {
        mimeToCodec = MapCapacity.mapOf(
                new Pair("audio/mp4a-latm", "AAC"),
                new Pair("aac", "AAC"),
                new Pair("aac_latm", "AAC"),
                new Pair("audio/ac3", "AC-3"),
                new Pair("ac3", "AC-3"),
                new Pair("audio/eac3", "E-AC-3"),
                new Pair("eac3", "E-AC-3"),
                new Pair("audio/eac3-joc", "E-AC-3"),
                new Pair("audio/ac4", "AC-4"),
                new Pair("ac4", "AC-4"),
                new Pair("audio/mpeg-l2", "MP2"),
                new Pair("mp2", "MP2"),
                new Pair("audio/mpeg", "MP3"),
                new Pair("mp3", "MP3"),
                new Pair("audio/vnd.dts", "DTS"),
                new Pair("audio/vnd.dts.hd", "DTS-HD"),
                new Pair("dts", "DTS"),
                new Pair("audio/true-hd", "TrueHD"),
                new Pair("truehd", "TrueHD"),
                new Pair("audio/opus", "Opus"),
                new Pair("opus", "Opus"),
                new Pair("audio/vorbis", "Vorbis"),
                new Pair("vorbis", "Vorbis"),
                new Pair("audio/flac", "FLAC"),
                new Pair("flac", "FLAC"),
                new Pair("audio/raw", "PCM"),
                new Pair("text/vtt", "WebVTT"),
                new Pair("webvtt", "WebVTT"),
                new Pair("application/x-subrip", "SRT"),
                new Pair("subrip", "SRT"),
                new Pair("srt", "SRT"),
                new Pair("text/x-ssa", "ASS"),
                new Pair("ass", "ASS"),
                new Pair("ssa", "ASS"),
                new Pair("application/dvbsubs", "DVB"),
                new Pair("dvb_subtitle", "DVB"),
                new Pair("application/pgs", "PGS"),
                new Pair("hdmv_pgs_subtitle", "PGS"),
                new Pair("application/vobsub", "VobSub"),
                new Pair("dvd_subtitle", "VobSub"),
                new Pair("application/cea-608", "CC"),
                new Pair("eia_608", "CC"),
                new Pair("application/cea-708", "CC"),
                new Pair("eia_708", "CC"),
                new Pair("application/x-mp4-cea-608", "CC"),
                new Pair("application/x-quicktime-tx3g", "TX3G"),
                new Pair("mov_text", "TX3G"),
                new Pair("application/ttml+xml", "TTML"),
                new Pair("ttml", "TTML"),
                new Pair("text/plain", "Text"),
                new Pair("text", "Text")
        );
    }

    /**
     * Returns null for null input or for input that is empty after trimming. Otherwise it returns
     * the table entry or the upper-cased fallback. Example: "Audio/MPEG" lowercases to
     * "audio/mpeg" and yields "MP3".
     */
    public static String getCodecName(String mimeType) {
        String string = null;
        if (mimeType != null) {
            String obj = StringUtils.trim(mimeType).toString();
            if (obj != null) {
                // Locale.ROOT keeps the case mapping independent of the device's default locale,
                // so keys such as "audio/ac3" match everywhere.
                String obj2 = obj.toLowerCase(Locale.ROOT);
                // Blank input becomes null, so the method returns null instead of reaching the
                // fallback.
                if(obj2.length() <= 0) {
                    obj2 = null;
                }

                if (obj2 != null) {
                    string = (String) mimeToCodec.get(obj2);
                    if(string == null) {
                        // Unknown types fall back to the part after the last '/', upper-cased
                        string = StringUtils.substringAfterLast('/', obj2, obj2);
                        // ROOT again, so the fallback text does not change with the default
                        // locale.
                        Locale locale = Locale.ROOT;
                        string = string.toUpperCase(locale);
                    }
                }
            }
        }
        return string;
    }
}
