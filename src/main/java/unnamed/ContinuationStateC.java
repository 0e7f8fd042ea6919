/*
 * Suspension frame for ContentRepository.saveChannelPlay. It keeps the call's titles, keys, ids
 * and cached value across suspension points. resumeFrame stores the result, sets label's top bit,
 * and re-enters saveChannelPlay with null arguments and this frame.
 */
package unnamed;

@SuppressWarnings("all")
public final class ContinuationStateC extends SuspendFrame {
  public ContinuationStateC(ContentRepository owner, SuspendFrame completion) {
    super(completion);
    this.owner = owner;
  }

  public final ContentRepository owner;
  public int label;
  public Object result;
  public StateHolder holder;
  public String title;
  public String mediaKey;
  public String channelId;
  public String extraTitle;
  public String extraKey;
  public String extraId;
  public Object cachedValue;

  @Override
  public final Object resumeFrame(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.saveChannelPlay(null, null, this);
  }
}
