/*
 * Reports a pager's layout through PagerInfo by reading PagerState's layoutInfo and scroll
 * position afresh on every call, with nothing cached.
 */
package unnamed;

public final class PagerAdapter implements PagerInfo {
  public final PagerState pager;

  public PagerAdapter(PagerState pagerState) {
    this.pager = pagerState;
  }

  @Override
  public final int getStart() {
    PagerState pagerState = pager;
    // getStart returns the total item count, not a starting index.
    return pagerState.layoutInfo().totalItemsCount;
  }

  @Override
  public final int getEnd() {
    PagerState pagerState = pager;
    // Caps the last visible item's index at totalItemsCount - 1.
    return Math.min(getStart() - 1, ((VisibleItem) ListUtils.last(pagerState.layoutInfo().visibleItems)).index);
  }

  @Override
  public final boolean isCollapsed() {
    PagerState pagerState = pager;
    // isCollapsed is true whenever any item is visible.
    if (!pagerState.layoutInfo().visibleItems.isEmpty()) {
      return true;
    }
    return false;
  }

  @Override
  public final int getCount() {
    int samePacketId;
    PagerState pagerState = pager;
    if (pagerState.layoutInfo().visibleItems.isEmpty()) {
      return 0;
    }
    PagerLayoutInfo pageSizeCondition = pagerState.layoutInfo();
    // The viewport size packs the width into the high 32 bits and the height into the low 32 bits,
    // so a vertical pager takes the low half.
    if (pageSizeCondition.orientation == ScrollAxis.Vertical) {
      long j = pageSizeCondition.viewportSize();
      samePacketId = (int) (j & 4294967295L);
    } else {
      long j2 = pageSizeCondition.viewportSize();
      samePacketId = (int) (j2 >> 32);
    }
    int averageDuration = AppUtils2.averageDuration(pagerState.layoutInfo());
    // Counts how many items fit in the viewport, at least 1. A size of 1080 with an average of 400
    // gives 2, and an average of 0 or a quotient below 1 gives 1.
    int samePacketCount = 1;
    if (averageDuration != 0) {
      int samePacketCount2 = samePacketId / averageDuration;
      if (samePacketCount2 >= 1) {
        samePacketCount = samePacketCount2;
      } else {
        samePacketCount = 1;
      }
    } else {
      samePacketCount = 1;
    }
    return samePacketCount;
  }

  @Override
  public final int getIndex() {
    PagerState pagerState = pager;
    // Negative index values are clamped to 0.
    return Math.max(0, pagerState.scrollPosition.indexState.getIntValue());
  }
}
