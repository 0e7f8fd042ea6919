/*
 * Eight constants naming ways a conversion or stream attempt can fail.
 */
package unnamed;

public enum ConversionFailureReason {
    CONVERTING_TAKES_TIME,
    FOUR_K_DID_NOT_START,
    COULD_NOT_PLAY,
    COPY_DID_NOT_RESPOND,
    CONNECTION_DROPPED,
    CONVERTER_TOO_SLOW,
    LINK_SLOWER_THAN_FILE,
    LINK_COULD_NOT_KEEP_UP
}
