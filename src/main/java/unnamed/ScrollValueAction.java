/*
 * Reads one value from the owner's scroll state on each run. Kind 0 gives the end and kind 1 the
 * available value. Any other kind gives start minus count as a float.
 */
package unnamed;

@SuppressWarnings("all")
public final class ScrollValueAction implements Action {
  public ScrollValueAction(ScrollSemanticsModifier owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  public final byte kind;

  public final ScrollSemanticsModifier owner;

  @Override
  public final Object run() {
    byte kind = this.kind;
    ScrollSemanticsModifier owner = this.owner;
    if (kind != 0) {
      if (kind != 1) {
        // Computed fresh on every call; for example, start 40 and count 15 give 25.0.
        return (float) (owner.scrollState.getStart() - owner.scrollState.getCount());
      } else {
        return owner.scrollState.getAvailable();
      }
    } else {
      return owner.scrollState.getEnd();
    }
  }
}
