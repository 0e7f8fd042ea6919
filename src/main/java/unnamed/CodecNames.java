/*
 * Maps a MIME type or short codec identifier to a display codec name. The static table is filled
 * once when the class loads, with lowercase keys and several aliases sharing one name.
 * getCodecName trims and lowercases its input before the lookup, so the keys must stay lowercase
 * to be found. Values not in the table fall back to an upper-cased form of the input.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

public abstract class CodecNames {
    /**
     * Lowercase key to codec name. A key containing a capital letter would never match, because
     * lookups lowercase the input first.
     */
    public static final Map mimeToCodec;

    static {
        mimeToCodec = MapCapacity.mapOf(
                new Pair2("audio/mp4a-latm", "AAC"),
                new Pair2("aac", "AAC"),
                new Pair2("aac_latm", "AAC"),
                new Pair2("audio/ac3", "AC-3"),
                new Pair2("ac3", "AC-3"),
                new Pair2("audio/eac3", "E-AC-3"),
                new Pair2("eac3", "E-AC-3"),
                new Pair2("audio/eac3-joc", "E-AC-3"),
                new Pair2("audio/ac4", "AC-4"),
                new Pair2("ac4", "AC-4"),
                new Pair2("audio/mpeg-l2", "MP2"),
                new Pair2("mp2", "MP2"),
                new Pair2("audio/mpeg", "MP3"),
                new Pair2("mp3", "MP3"),
                new Pair2("audio/vnd.dts", "DTS"),
                new Pair2("audio/vnd.dts.hd", "DTS-HD"),
                new Pair2("dts", "DTS"),
                new Pair2("audio/true-hd", "TrueHD"),
                new Pair2("truehd", "TrueHD"),
                new Pair2("audio/opus", "Opus"),
                new Pair2("opus", "Opus"),
                new Pair2("audio/vorbis", "Vorbis"),
                new Pair2("vorbis", "Vorbis"),
                new Pair2("audio/flac", "FLAC"),
                new Pair2("flac", "FLAC"),
                new Pair2("audio/raw", "PCM"),
                new Pair2("text/vtt", "WebVTT"),
                new Pair2("webvtt", "WebVTT"),
                new Pair2("application/x-subrip", "SRT"),
                new Pair2("subrip", "SRT"),
                new Pair2("srt", "SRT"),
                new Pair2("text/x-ssa", "ASS"),
                new Pair2("ass", "ASS"),
                new Pair2("ssa", "ASS"),
                new Pair2("application/dvbsubs", "DVB"),
                new Pair2("dvb_subtitle", "DVB"),
                new Pair2("application/pgs", "PGS"),
                new Pair2("hdmv_pgs_subtitle", "PGS"),
                new Pair2("application/vobsub", "VobSub"),
                new Pair2("dvd_subtitle", "VobSub"),
                new Pair2("application/cea-608", "CC"),
                new Pair2("eia_608", "CC"),
                new Pair2("application/cea-708", "CC"),
                new Pair2("eia_708", "CC"),
                new Pair2("application/x-mp4-cea-608", "CC"),
                new Pair2("application/x-quicktime-tx3g", "TX3G"),
                new Pair2("mov_text", "TX3G"),
                new Pair2("application/ttml+xml", "TTML"),
                new Pair2("ttml", "TTML"),
                new Pair2("text/plain", "Text"),
                new Pair2("text", "Text")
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
