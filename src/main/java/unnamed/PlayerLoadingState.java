/*
 * What the player's loading indicator says while a stream starts (the PlayerLoadingState of
 * Function2Lambda's kind 2; the bag's LoadingInfo): the stage reached, the source or converter it
 * names (label), the retry count and its limit, the quality being tried, and why it takes longer
 * (cause, with the player's error text for a copy that could not play). The stages and causes are
 * named after the player_loading_* texts the indicator shows for them, in the order its switch
 * reads them.
 */
package unnamed;

public final class PlayerLoadingState implements LoadingState {
    /** The step of starting a stream the title names (player_loading_contacting ... _lower_quality). */
    public enum Stage {
        CONTACTING, ORIGINAL, CONVERTING, UHD, FULL_HD, PROVIDER, ANOTHER_COPY, RECONNECTING, SWITCHING_TO_FULL_HD,
        SWITCHING_TO_CONVERTED, LOWER_QUALITY
    }

    /** Why the start takes longer (player_loading_why_*). */
    public enum Cause {
        CONVERTING, UHD_STARTS_LATE, COULD_NOT_PLAY, COPY_SILENT, DROPPED, CONVERTER_SLOW, LINK_SLOWER, LINK_BEHIND
    }

    public final Stage stage;
    public final String label;
    public final int attempt;
    public final int maxAttempts;
    public final String quality;
    public final Cause cause;
    public final String errorText;

    public PlayerLoadingState(Stage stage, String label, int attempt, int maxAttempts, String quality, Cause cause, String errorText) {
        this.stage = stage;
        this.label = label;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.quality = quality;
        this.cause = cause;
        this.errorText = errorText;
    }
}
