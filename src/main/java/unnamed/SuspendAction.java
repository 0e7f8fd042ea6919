/*
 * A two-argument function that renders one of two screens with the stored arguments: kind 0 calls
 * ChannelGuideScreens.render and any other kind calls TokenSplitter.render. The first argument
 * supplies the composer, and the second must be an Integer whose value is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SuspendAction implements SuspendFunction2 {
  public final byte kind;
  public final MatchWorkspaceUiState client;
  public final UnaryFunction request;
  public final String tag;
  public final UnaryFunction callback;
  public final Modifier listener;

  public final ZeroArgFunction options;

  /**
   * The flags argument is not stored.
   */
  public SuspendAction(MatchWorkspaceUiState matchWorkspaceUiState, UnaryFunction objectMapper, String payloadKey, UnaryFunction errorHandler, ZeroArgFunction loggerFactory, Modifier provider, int flags, byte kind) {
    this.kind = kind;
    this.client = matchWorkspaceUiState;
    this.request = objectMapper;
    this.tag = payloadKey;
    this.callback = errorHandler;
    this.options = loggerFactory;
    this.listener = provider;
  }

  @Override
  public final Object invoke(Object composerObj, Object bitsObj) {
    Composer composer = (Composer) composerObj;
    ((Integer) bitsObj).getClass();
    Unit unit = Unit.INSTANCE;
    byte kind = this.kind;
    // Both calls receive spreadBits(1) rather than anything derived from the incoming Integer.
    int newFlags = RecomposeScopeImplKt.updateChangedFlags(1);
    switch (kind) {
      case 0: {
        ChannelGuideScreens.render(client, request, tag, callback, options, listener, composer, newFlags);
        return unit;
      }
      default: {
        TokenSplitter.render(client, request, tag, callback, options, listener, composer, newFlags);
        return unit;
      }
    }
  }
}
