/*
 * Receives playback events; open and close may be ignored, while reset, packets, seeks and format
 * changes must be handled.
 */
package unnamed;

public interface PlaybackCallback {
    default void onOpen() {}
    default void onClose() {}
    void onReset();
    void onPacket(PacketBuffer packet) throws ParseException;
    void onSeek(long positionUs, int seekStreamIndex);
    void onFormatChanged(Dispatcher formatDispatcher, TrackFormat trackFormat);
}
