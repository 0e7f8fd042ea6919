/*
 * The video quality of what plays (PlaybackUiState.videoQuality) and of a media-server item's
 * streams (MediaBrowseViewModel checks for UHD). The tree names only UHD; the others are the player
 * box's quality badge labels by ordinal (ChannelPlayerOverlay: 4K, 1440p, 1080p, 720p, SD), named
 * here after them. of(height) is the quality of a picture that many lines high.
 */
package unnamed;

public enum VideoQuality {
    UHD, QHD, FHD, HD, SD;

    public static VideoQuality of(int height) {
        return height >= 2160 ? UHD : height >= 1440 ? QHD : height >= 1080 ? FHD : height >= 720 ? HD : SD;
    }
}
