/*
 * The video quality of what plays (PlaybackUiState.videoQuality) and of a media-server item's
 * streams (MediaBrowseViewModel checks for UHD). The tree names only UHD; the other qualities are
 * not shown.
 */
package unnamed;

public enum VideoQuality {
    UHD
}
