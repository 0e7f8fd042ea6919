/*
 * Wraps an offset function and removes a provider-supplied width before delegating. The container
 * size always shrinks by that width. Whether the position also shrinks depends on layout direction
 * and the subtractFirst flag.
 */
package unnamed;

public final class RtlOffsetAdapter implements OffsetFunction {
   public final OffsetFunction delegate;
   public final Action widthProvider;
   public final Allocator direction;
   public final boolean subtractFirst;

   public RtlOffsetAdapter(Action widthProvider, Allocator direction, boolean subtractFirst, OffsetFunction delegate) {
      this.widthProvider = widthProvider;
      this.direction = direction;
      this.subtractFirst = subtractFirst;
      this.delegate = delegate;
   }

   @Override
   public final float offset(float position, float extent, float containerSize) {
      // Read fresh on every call. The provider must return a Number, and fractional values
      // truncate through intValue.
      float width = (float)((Number)widthProvider.create()).intValue();
      boolean isRtl;
      if (this.direction == Allocator.Rtl) {
         isRtl = true;
      } else {
         isRtl = false;
      }

      // Outside right-to-left layouts the width is always taken off the position.
      if (this.subtractFirst || !isRtl) {
         position -= width;
      }

      // Example: position 100, width 12, container 300 in left-to-right: the delegate gets 88 and
      // 288. In right-to-left with subtractFirst false, it gets 100 and 288.
      return delegate.offset(position, extent, containerSize - width);
   }
}
