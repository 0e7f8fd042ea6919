/*
 * The player's debug line (ScreenContentLambda's variant 1, when the overlay shows it): its entries
 * (a codec, a resolution, a bit rate ...), each already worded.
 */
package unnamed;

import java.util.List;

public final class DebugStats implements PlayerControlCallbacks {
    public final List<String> entries;

    public DebugStats(List<String> entries) {
        this.entries = entries;
    }

    @Override
    public List<String> entries() {
        return entries;
    }
}
