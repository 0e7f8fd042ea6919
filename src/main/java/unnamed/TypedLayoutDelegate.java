/*
 * Wraps a MeasurableItem and answers every size query by forwarding it unchanged to the delegate.
 * computeRange turns a packed constraint value into a FixedSizeItem: along the dimension named by
 * secondEnum it uses the delegate's max or min measurement, as chosen by firstEnum, and along the
 * other dimension it uses the constraint's maximum, or 32767 when that side has no bound. kind
 * picks which enum types the two enums are cast to and is passed through as FixedSizeItem's last
 * argument.
 */
package unnamed;

public final class TypedLayoutDelegate implements MeasurableItem {
   public final MeasurableItem delegate;
   public final Enum firstEnum;
   public final Enum secondEnum;
   // Selects which pair of enum types firstEnum and secondEnum belong to
   public final byte kind;

   @Override
   public final int minFirst(int width) {
      // Every branch forwards the same call, so kind makes no difference to the result here or in
      // the other forwarding methods.
      switch (this.kind) {
         case 0:
            return this.delegate.minFirst(width);
         case 1:
            return this.delegate.minFirst(width);
         default:
            return this.delegate.minFirst(width);
      }
   }

   @Override
   public final int maxFirst(int height) {
      switch (this.kind) {
         case 0:
            return this.delegate.maxFirst(height);
         case 1:
            return this.delegate.maxFirst(height);
         default:
            return this.delegate.maxFirst(height);
      }
   }

   @Override
   public final int minSecond(int height) {
      switch (this.kind) {
         case 0:
            return this.delegate.minSecond(height);
         case 1:
            return this.delegate.minSecond(height);
         default:
            return this.delegate.minSecond(height);
      }
   }

   @Override
   public final PlacedItem computeRange(long widthMeasureSpec) {
      byte kind = this.kind;
      Enum firstEnum = this.firstEnum;
      Enum secondEnum = this.secondEnum;
      MeasurableItem delegate = this.delegate;
      // Size used on the fixed side when the constraint has no bound along that axis.
      int unbounded = 32767;
      // kind must match the enum types passed to the constructor, or the casts below throw
      // ClassCastException.
      switch (kind) {
         case 0: {
            DimensionKind dimension = (DimensionKind) secondEnum;
            BoundKind bound = (BoundKind) firstEnum;
            BoundKind max = BoundKind.Max;
            FixedSizeItem item;
            // For Width, the measurement goes in the first slot and the primary-axis bound in the
            // second. Otherwise the order is reversed, with the secondary-axis bound first and the
            // measurement second.
            if (dimension == DimensionKind.Width) {
               // A bound of Max queries maxFirst; any other value queries minFirst. Both get the
               // constraint's primary maximum as their argument.
               int measured = bound == max ? delegate.maxFirst(SizeConstraints.primaryMax(widthMeasureSpec)) : delegate.minFirst(SizeConstraints.primaryMax(widthMeasureSpec));
               int fixed = SizeConstraints.hasPrimaryBound(widthMeasureSpec) ? SizeConstraints.primaryMax(widthMeasureSpec) : unbounded;
               item = new FixedSizeItem(measured, fixed, (byte) 0);
            } else {
               int measured = bound == max ? delegate.maxSecond(SizeConstraints.secondaryMax(widthMeasureSpec)) : delegate.minSecond(SizeConstraints.secondaryMax(widthMeasureSpec));
               int fixed = SizeConstraints.hasSecondaryBound(widthMeasureSpec) ? SizeConstraints.secondaryMax(widthMeasureSpec) : unbounded;
               // Reversed argument order: the fixed secondary bound comes first and the
               // measurement second.
               item = new FixedSizeItem(fixed, measured, (byte) 0);
            }
            return item;
         }
         case 1: {
            DimensionKind2 dimension = (DimensionKind2) secondEnum;
            BoundKind2 bound = (BoundKind2) firstEnum;
            BoundKind2 max = BoundKind2.Max;
            FixedSizeItem item;
            if (dimension == DimensionKind2.Width) {
               int measured = bound == max ? delegate.maxFirst(SizeConstraints.primaryMax(widthMeasureSpec)) : delegate.minFirst(SizeConstraints.primaryMax(widthMeasureSpec));
               int fixed = SizeConstraints.hasPrimaryBound(widthMeasureSpec) ? SizeConstraints.primaryMax(widthMeasureSpec) : unbounded;
               item = new FixedSizeItem(measured, fixed, (byte) 1);
            } else {
               int measured = bound == max ? delegate.maxSecond(SizeConstraints.secondaryMax(widthMeasureSpec)) : delegate.minSecond(SizeConstraints.secondaryMax(widthMeasureSpec));
               int fixed = SizeConstraints.hasSecondaryBound(widthMeasureSpec) ? SizeConstraints.secondaryMax(widthMeasureSpec) : unbounded;
               item = new FixedSizeItem(fixed, measured, (byte) 1);
            }
            return item;
         }
         // Any kind other than 0 or 1 lands here, uses the third pair of enum types, and stamps 2
         // on the result.
         default: {
            DimensionKind3 dimension = (DimensionKind3) secondEnum;
            BoundKind3 bound = (BoundKind3) firstEnum;
            BoundKind3 max = BoundKind3.Max;
            FixedSizeItem item;
            if (dimension == DimensionKind3.Width) {
               int measured = bound == max ? delegate.maxFirst(SizeConstraints.primaryMax(widthMeasureSpec)) : delegate.minFirst(SizeConstraints.primaryMax(widthMeasureSpec));
               int fixed = SizeConstraints.hasPrimaryBound(widthMeasureSpec) ? SizeConstraints.primaryMax(widthMeasureSpec) : unbounded;
               item = new FixedSizeItem(measured, fixed, (byte) 2);
            } else {
               int measured = bound == max ? delegate.maxSecond(SizeConstraints.secondaryMax(widthMeasureSpec)) : delegate.minSecond(SizeConstraints.secondaryMax(widthMeasureSpec));
               int fixed = SizeConstraints.hasSecondaryBound(widthMeasureSpec) ? SizeConstraints.secondaryMax(widthMeasureSpec) : unbounded;
               item = new FixedSizeItem(fixed, measured, (byte) 2);
            }
            return item;
         }
      }
   }

   @Override
   public final int maxSecond(int width) {
      switch (this.kind) {
         case 0:
            return this.delegate.maxSecond(width);
         case 1:
            return this.delegate.maxSecond(width);
         default:
            return this.delegate.maxSecond(width);
      }
   }

   @Override
   public final Object defaultValue() {
      switch (this.kind) {
         case 0:
            return this.delegate.defaultValue();
         case 1:
            return this.delegate.defaultValue();
         default:
            return this.delegate.defaultValue();
      }
   }

   /**
    * No checks are made: the enums must belong to the types that kind selects, because
    * computeRange casts them.
    */
   public TypedLayoutDelegate(MeasurableItem delegate, Enum firstEnum, Enum secondEnum, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
      this.firstEnum = firstEnum;
      this.secondEnum = secondEnum;
   }
}
