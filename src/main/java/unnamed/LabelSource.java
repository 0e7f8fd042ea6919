/*
 * Why a sports card's channel row is listed (SportsCardKt's LabelSource): the options' OptionReason, whose
 * CHANNEL_NAME the card tests for.
 */
package unnamed;

public final class LabelSource {
    public static final OptionReason CHANNEL_NAME = OptionReason.CHANNEL_NAME;

    private LabelSource() {
    }
}
