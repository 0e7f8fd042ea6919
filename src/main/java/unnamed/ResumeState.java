/*
 * Continuation state for ChannelGuideViewModel.buildCategoryTabs. On resume it stores the result,
 * sets the high bit of resumeFlags, then calls buildCategoryTabs again with a null name and itself
 * as the continuation.
 */
package unnamed;

import java.util.List;

public final class ResumeState extends Continuation2 {
  public Object value;
  public List listCopy;
  public String name;
  public List list;
  public int resumeFlags;
  public Object result;

  public List items;
  public String tag;
  public final ChannelGuideViewModel owner;

  public ResumeState(ChannelGuideViewModel owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeFlags |= Integer.MIN_VALUE;
    return this.owner.buildCategoryTabs((String)null, (Continuation2)this);
  }
}
