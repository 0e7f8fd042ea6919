/*
 * Turns player settings and track metadata into display strings for settings pickers and track
 * menus. Most labels are resource lookups through ResourceStrings, with a few fixed strings such
 * as "16:9" and "5.1". trackTitle and trackDescription both start from languageDisplayName.
 * trackDescription also reuses channelLayoutLabel and trackAudioLabel and joins the non-null
 * pieces into one line.
 */
package unnamed;

import com.tordavex.core.playback.ContentFit;
import com.tordavex.core.playback.FrameRateMode;
import com.tordavex.core.playback.SubtitleMode;
import com.tordavex.core.playback.TextSize;
import com.tordavex.direct.R;

import java.util.Locale;

/** Formatters for player-settings and track-menu labels. */
public final class TrackLabels {
    /**
     * Shared instance; every method is static, so it carries no state.
     */
    public static final TrackLabels INSTANCE = new TrackLabels();

    /** Short picker title for an aspect mode ("Fill", "16:9"). */
    public static String aspectRatioLabel(ContentFit fit) {
        switch (fit) {
            case FIT:       return ResourceStrings.getString(R.string.ds_aspect_fit);
            case FILL:      return ResourceStrings.getString(R.string.ds_aspect_fill);
            // Ratio modes use fixed text rather than resources, so they read the same in every
            // locale.
            case RATIO_16_9: return "16:9";
            case RATIO_4_3: return "4:3";
            case STRETCH:   return ResourceStrings.getString(R.string.ds_aspect_stretch);
            default:        Unreachable.fail(); return null;
        }
    }

    /** One-line detail under the aspect-mode title. */
    public static String aspectRatioDetail(ContentFit fit) {
        switch (fit) {
            case FIT:       return ResourceStrings.getString(R.string.ds_aspect_fit_detail);
            case FILL:      return ResourceStrings.getString(R.string.ds_aspect_fill_detail);
            case RATIO_16_9: return ResourceStrings.getString(R.string.ds_aspect_16_9_detail);
            case RATIO_4_3: return ResourceStrings.getString(R.string.ds_aspect_4_3_detail);
            case STRETCH:   return ResourceStrings.getString(R.string.ds_aspect_stretch_detail);
            default:        Unreachable.fail(); return null;
        }
    }

    /** Canonical channel-count -> label ("Stereo", "5.1"). Null when the count is null. */
    public static String channelLayoutLabel(Integer channels) {
        if (channels == null) return null;
        if (channels == 1) return ResourceStrings.getString(R.string.ds_channels_mono);
        if (channels == 2) return ResourceStrings.getString(R.string.ds_channels_stereo);
        // Only counts 1, 2, 6 and 8 get named layouts; any other count, such as 3, falls through
        // to the plural resource with the count as its quantity.
        if (channels == 6) return "5.1";
        if (channels == 8) return "7.1";
        return ResourceStrings.getQuantityString(R.plurals.ds_channels_n, channels);
    }

    /** Audio label with a trailing "Atmos" when the track is marked as Atmos. */
    public static String trackAudioLabel(MediaTrack track) {
        // When atmos is set, the name and "Atmos" pass through nonNullListOf and are joined with
        // one space, so a name "TrueHD" gives "TrueHD Atmos". Otherwise the name is returned as it
        // is, null included.
        return !track.atmos ? track.name
                : CollectionUtils.joinToString(AppUtils.nonNullListOf(new String[]{track.name, "Atmos"}), " ", null, null, null, 62);
    }

    /** Formatted audio-delay label: "0 ms" for zero, otherwise the signed magnitude
     *  ("+250 ms", "\u2212250 ms"). */
    public static String audioDelayLabel(int ms) {
        if (ms == 0) return "0 ms";
        // Negative delays use the Unicode minus sign U+2212 instead of a hyphen. For example, -250
        // gives that sign and the magnitude 250 to formatWithSign.
        String sign = ms > 0 ? "+" : "\u2212";
        return HashMixer.formatWithSign(Math.abs(ms), sign, " ms");
    }

    /** Frame-rate switching mode -> its short picker title. */
    public static String frameRateLabel(FrameRateMode mode) {
        switch (mode) {
            case OFF:        return ResourceStrings.getString(R.string.ds_off);
            case SEAMLESS:   return ResourceStrings.getString(R.string.ds_frame_rate_seamless);
            case ALWAYS:     return ResourceStrings.getString(R.string.ds_frame_rate_always);
            default:         Unreachable.fail(); return null;
        }

    }

    /** Language code => localized display name ("en" => "English"), or null when unusable. */
    public static String languageDisplayName(String language) {
        String code = LanguageCodes.normalizeCode(language);
        if (code == null) return null;
        String name = Locale.forLanguageTag(code)
                .getDisplayLanguage(Locale.getDefault());
        // A display name equal to the code itself, ignoring case, counts as unknown, because
        // Locale returns the code when it has no name for it.
        if (!StringUtils.isBlank(name)
                && !name.equalsIgnoreCase(code)) {
            if (name.length() > 0) {
                // Only the first character is capitalized, using the default locale, so "français"
                // becomes "Français".
                return MediaUtils.capitalizeChar(name.charAt(0), Locale.getDefault()) + name.substring(1);
            }
            return name;
        }
        return null;
    }

    /** Track-menu title: the localized language name, else the track's own title,
     *  else a numbered "Track N" label. */
    public static String trackTitle(MediaTrack track, int index) {
        String language = languageDisplayName(track.language);
        if (language != null) return language;
        String title = track.title;
        // index is zero-based here; the format argument is index + 1, so index 0 yields the first
        // number.
        return title == null ? ResourceStrings.getFormattedString(R.string.ds_track_n, index + 1) : title;
    }

    /** Short picker title for a subtitle mode. */
    public static String subtitleModeLabel(SubtitleMode mode) {
        switch (mode) {
            case OFF:             return ResourceStrings.getString(R.string.ds_off);
            case ON:              return ResourceStrings.getString(R.string.ds_on);
            case FORCED_ONLY:     return ResourceStrings.getString(R.string.ds_subtitles_forced_only);
            default:              Unreachable.fail(); return null;
        }
    }

    /** Short picker title for a subtitle text size. */
    public static String textSizeLabel(TextSize size) {
        switch (size) {
            case SMALL:     return ResourceStrings.getString(R.string.ds_size_small);
            case MEDIUM:    return ResourceStrings.getString(R.string.ds_size_medium);
            case LARGE:     return ResourceStrings.getString(R.string.ds_size_large);
            default:        Unreachable.fail(); return null;
        }
    }

    /** Track detail line: title, channels, audio and forced flag joined by middle dots.
     *  The title is only kept when a language name is known and differs from it.
     *  Null when nothing is left to show. */
    public static String trackDescription(MediaTrack track) {
        String language = languageDisplayName(track.language);
        String subtitle = track.title;
        // The title is kept only as extra detail. With language "English", the title "english" is
        // dropped as a repeat, while "Commentary" is kept. With no language name the title is
        // dropped, because trackTitle already shows it in that case.
        if (subtitle == null || language == null || subtitle.equalsIgnoreCase(language)) subtitle = null;
        // Null pieces are skipped and the rest are joined with a spaced middle dot, for example
        // "Commentary · 5.1 · AC3".
        String parts = CollectionUtils.joinToString(
                AppUtils.nonNullListOf(new String[]{subtitle, channelLayoutLabel(track.channels), trackAudioLabel(track),
                        !track.forced ? null : ResourceStrings.getString(R.string.ds_track_forced)}),
                " \u00B7 ", null, null, null, 62);
        // An empty join means no piece was present; it is reported as null rather than as an empty
        // line.
        return parts.length() == 0 ? null : parts;
    }

    /** The names PlayerSettingsKt reads these labels by. */
    public static String trackLabel(MediaTrack track, int index) {
        return trackTitle(track, index);
    }

    public static String trackDetail(MediaTrack track) {
        return trackDescription(track);
    }

    public static String delayLabel(int ms) {
        return audioDelayLabel(ms);
    }

    public static String aspectLabel(ContentFit fit) {
        return aspectRatioLabel(fit);
    }

    public static String aspectDetail(ContentFit fit) {
        return aspectRatioDetail(fit);
    }
}
