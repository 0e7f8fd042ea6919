/*
 * The add-a-source form while it is submitted (SourceViewModel's uiState): the kind of playlist, and
 * the new source's id once it is stored and its first sync runs (null before).
 */
package unnamed;

import java.util.Objects;

public final class SubmittingState implements SourceFormState {
    public final PlaylistType playlistType;
    public final String sourceId;

    public SubmittingState(PlaylistType playlistType, String sourceId) {
        this.playlistType = playlistType;
        this.sourceId = sourceId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SubmittingState && ((SubmittingState) other).playlistType == playlistType
                && Objects.equals(((SubmittingState) other).sourceId, sourceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(playlistType, sourceId);
    }

    @Override
    public String toString() {
        return "Submitting(playlistType=" + playlistType + ", sourceId=" + sourceId + ")";
    }
}
