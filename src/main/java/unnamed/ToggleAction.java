/*
 * Action that sends the inverse of one flag from a captured TraktUiState to a sink. Kind 0 flips
 * scrobble; any other kind flips syncHistory.
 */
package unnamed;

@SuppressWarnings("all")
public final class ToggleAction implements Action {
  public ToggleAction(Callback sink, TraktUiState state, byte kind) {
    this.kind = kind;
    this.sink = sink;
    this.state = state;
  }

  public final TraktUiState state;

  public final Callback sink;

  public final byte kind;

  @Override
  public final Object run() {
    byte kind = this.kind;
    Callback sink = this.sink;
    TraktUiState state = this.state;
    UnitValue unit = UnitValue.INSTANCE;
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
