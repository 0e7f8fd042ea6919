/*
 * What a playback report tells the media server (PlaybackReporter.report): playing started, where it
 * got to, or it stopped.
 */
package unnamed;

public enum ReportKind {
    STARTED,
    PROGRESS,
    STOPPED,
}
