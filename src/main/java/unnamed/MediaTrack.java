/*
 * One audio or subtitle track of the stream being played, as an engine reports it: its id within
 * the engine, kind, language, title, channel count (audio only), codec display name and the
 * forced, default, selected and Atmos flags. Value equality over all fields.
 */
package unnamed;

import java.util.Objects;

public final class MediaTrack {
    public final String id;
    public final TrackType type;
    public final String language;
    public final String title;
    public final Integer channels;
    public final String name;
    public final boolean forced;
    public final boolean isDefault;
    public final boolean selected;
    public final boolean atmos;
    /**
     * The sound layout the track reports, as the player banner's tags name it (ChannelCardContent drops
     * the channel's own sound tags when it is known): Atmos, else 5.1 for six channels, 7.1 for eight,
     * stereo for two; null for any other count or none.
     */
    public final QualityTag audioFormat;

    public MediaTrack(String id, TrackType type, String language, String title, Integer channels, String name,
            boolean forced, boolean isDefault, boolean selected, boolean atmos) {
        id.getClass();
        type.getClass();
        this.id = id;
        this.type = type;
        this.language = language;
        this.title = title;
        this.channels = channels;
        this.name = name;
        this.forced = forced;
        this.isDefault = isDefault;
        this.selected = selected;
        this.atmos = atmos;
        this.audioFormat = atmos ? QualityTag.ATMOS : channels == null ? null : channels == 6 ? QualityTag.SURROUND_5_1
                : channels == 8 ? QualityTag.SURROUND_7_1 : channels == 2 ? QualityTag.STEREO : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaTrack)) {
            return false;
        }
        MediaTrack track = (MediaTrack) other;
        return this.id.equals(track.id) && this.type == track.type && Objects.equals(this.language, track.language)
                && Objects.equals(this.title, track.title) && Objects.equals(this.channels, track.channels)
                && Objects.equals(this.name, track.name) && this.forced == track.forced && this.isDefault == track.isDefault
                && this.selected == track.selected && this.atmos == track.atmos;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.type, this.language, this.title, this.channels, this.name, this.forced,
                this.isDefault, this.selected, this.atmos);
    }

    @Override
    public String toString() {
        return "MediaTrack(id=" + this.id + ", type=" + this.type + ", language=" + this.language + ", title=" + this.title
                + ", channels=" + this.channels + ", name=" + this.name + ", forced=" + this.forced + ", isDefault="
                + this.isDefault + ", selected=" + this.selected + ", atmos=" + this.atmos + ")";
    }
}
