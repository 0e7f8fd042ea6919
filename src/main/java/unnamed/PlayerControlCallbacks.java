/*
 * The player's debug details as the banner's stats row reads them (PlaybackUiState.stats, drawn by
 * PlayerStatusViews.drawStatsRow when the details are asked for): its entries, each already worded
 * (DebugStats is one).
 */
package unnamed;

import java.util.List;

public interface PlayerControlCallbacks extends DebugInfo {
    List<String> entries();
}
