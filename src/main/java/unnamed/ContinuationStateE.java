/*
 * Suspension frame for GuideRepository2.resolveGuide. It keeps two lock handles, a serializer
 * registry, a registry name and a key across suspension. resumeFrame stores the result, sets
 * label's top bit and re-enters resolveGuide with this frame.
 */
package unnamed;

@SuppressWarnings("all")
public final class ContinuationStateE extends SuspendFrame {
  public ContinuationStateE(GuideRepository2 owner, SuspendFrame completion) {
    super(completion);
    this.owner = owner;
  }

  public final GuideRepository2 owner;
  public int label;
  public LockHandle mutex;
  public LockHandle innerMutex;
  public SerializerRegistry serializerRegistry;
  public String registry;
  public String key;
  public Object result;

  @Override
  public final Object resumeFrame(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.resolveGuide(null, this);
  }
}
