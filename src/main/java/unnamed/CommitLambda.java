/*
 * Composable callback that unboxes the changed Integer without using it. It calls
 * ComposeUtils.commit with the captured target, source and owner plus a fixed spreadBits value,
 * and both kind values make the same call.
 */
package unnamed;

public final class CommitLambda implements SuspendFunction2 {

  public final byte kind;
  public final CommitTarget target;
  public final UpdateHandle source;
  public final Action owner;

  /**
   * The changed parameter is accepted but not stored, so only kind and the three captured objects
   * survive construction.
   */
  public CommitLambda(
      CommitTarget target, UpdateHandle source, Action owner, int changed, byte kind) {
    this.kind = kind;
    this.target = target;
    this.source = source;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    switch (kind) {
      case 0:
        {
          ComposeUtils.commit(
              target, source, owner, composer, ResourceStrings.spreadBits(1));
          return Unit.INSTANCE;
        }
      default:
        {
          ComposeUtils.commit(
              target, source, owner, composer, ResourceStrings.spreadBits(1));
          return Unit.INSTANCE;
        }
    }
  }
}
