/*
 * Layout modifier node for a lazy list. It reports whether items remain beyond the visible bounds
 * in a given direction and measures its child without changing its size. Codes 1 and 2 work in any
 * orientation, 3 and 4 only in a horizontal list and depend on layout direction, and 5 and 6 only
 * in a vertical one.
 */
package unnamed;

@SuppressWarnings("all")
public final class LazyListMeasure extends ModifierNode implements OffsetResolver {
  public ItemCountProvider itemProvider;

  public BeyondBoundsInfo beyondBoundsInfo;

  public LayoutOrientation orientation;

  public static final LazyMeasureScope DEFAULT_SCOPE = new LazyMeasureScope();

  public final boolean hasMoreBeyondBounds(BoundsInfo bounds, int direction) {
    if (direction == 5 || direction == 6) {
      // A vertical direction asked of a horizontal list has nothing beyond bounds.
      if (this.orientation == LayoutOrientation.Horizontal) {
        return false;
      }
    } else if (direction == 3 || direction == 4) {
      if (this.orientation == LayoutOrientation.Vertical) {
        return false;
      }
    } else if (direction != 1 && direction != 2) {
      SharedHelpers.failState("Lazy list does not support beyond bounds layout for the specified direction");
      return false;
    }

    // After-directions compare the last visible index with the last item index. With 10 items, end
    // 8 gives 8 < 9, so true; end 9 gives false. Before-directions only need start to be above 0.
    if (this.isBeyondBoundsAfter(direction)) {
      if (bounds.end < this.itemProvider.itemCount() - 1) {
        return true;
      }

      return false;
    } else {
      return bounds.start > 0;
    }
  }

  public final boolean isBeyondBoundsAfter(int direction) {
    if (direction == 1) {
      return false;
    } else if (direction == 2) {
      return true;
    } else if (direction == 5) {
      return false;
    } else if (direction == 6) {
      return true;
    } else if (direction == 3) {
      // For codes 3 and 4 the answer flips with the layout direction ordinal, and code 4 is the
      // mirror of code 3.
      int ordinal = UiNodes.requireLayoutNode(this).layoutDirection.ordinal();
      if (ordinal == 0) {
        return false;
      }
      if (ordinal == 1) {
        return true;
      }
      Unreachable.fail();
    } else if (direction == 4) {
      int ordinal = UiNodes.requireLayoutNode(this).layoutDirection.ordinal();
      if (ordinal == 0) {
        return true;
      }
      if (ordinal == 1) {
        return false;
      }
      Unreachable.fail();
    } else {
      SharedHelpers.failState("Lazy list does not support beyond bounds layout for the specified direction");
    }
    return false;
  }

  @Override
  public final MeasureOutcome measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
    // The child is measured with the incoming constraints and reported at exactly its own size.
    PlacedChild placeable = measurable.measureAt(constraints);
    int width = placeable.width;
    int height = placeable.height;
    return scope.layout(width, height, EmptyMap.EMPTY, new PlacementBlock(placeable, (byte) 7));
  }
}
