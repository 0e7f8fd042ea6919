/*
 * Forwards a ChannelIntent to the captured ChannelViewModel, and both kind values run identical
 * code. A null intent throws NullPointerException from getClass before the handler is checked.
 */
package unnamed;

import kotlin.Unit;

public final class HandlerLambda implements ActionCallback3 {

  public final byte kind;
  public final ChannelViewModel handler;

  public HandlerLambda(ChannelViewModel handler, byte kind) {
    this.kind = kind;
    this.handler = handler;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (kind) {
      case 0:
        {
          ChannelIntent intent = (ChannelIntent) arg;
          intent.getClass();
          // A null handler silently ignores the intent, but the call still returns Unit.
          if (handler != null) {
            handler.onIntent(intent);
          }
          return Unit.INSTANCE;
        }
      default:
        {
          ChannelIntent intent = (ChannelIntent) arg;
          intent.getClass();
          if (handler != null) {
            handler.onIntent(intent);
          }
          return Unit.INSTANCE;
        }
    }
  }
}
