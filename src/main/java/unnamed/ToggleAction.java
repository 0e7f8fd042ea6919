/*
 * Action that sends the inverse of one flag from a captured TraktUiState to a sink. Kind 0 flips
 * scrobble; any other kind flips syncHistory.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class ToggleAction implements Function0 {
  public ToggleAction(Function1 sink, TraktUiState state, byte kind) {
    this.kind = kind;
    this.sink = sink;
    this.state = state;
  }

  public final TraktUiState state;

  public final Function1 sink;

  public final byte kind;

  @Override
  public final Object invoke() {
    byte kind = this.kind;
    Function1 sink = this.sink;
    TraktUiState state = this.state;
    Unit unit = Unit.INSTANCE;
    if (kind != 0) {
      // The flag is read from the captured snapshot, so repeated runs send the same value until an
      // action with a newer state is used.
      sink.invoke(new SyncHistoryToggled(state.syncHistory ^ true));
    } else {
      sink.invoke(new ScrobbleToggled(state.scrobble ^ true));
    }

    return unit;
  }
}
