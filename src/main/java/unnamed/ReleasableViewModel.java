/*
 * View model holding a mutable state that starts as null and an optional player. When the model is
 * cleared, the player's session is released if a player was set.
 */
package unnamed;

public final class ReleasableViewModel extends ViewModelBase {

    public final androidx.compose.runtime.MutableState stateFlow;
    public ChannelRepository player;
    public String tag;

    public ReleasableViewModel() {
        this.stateFlow = AppHelpersKt.createMutableState(null);
    }

    @Override
    public final void onCleared() {
        ChannelRepository repository = this.player;
        if (repository != null) {
            repository.session.release();
        }
    }
}
