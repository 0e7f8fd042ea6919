/*
 * Modifier element for a stylus hover icon that always uses UiUtils.pointerIconText, with the
 * touch bounds expansion taken from icon. create builds a new node. update pushes the shared icon
 * and the bounds into an existing node instead of replacing it.
 */
package unnamed;

public final class StylusHoverIconModifierElement extends ModifierNodeElement {
   public final TouchBounds icon;

   public StylusHoverIconModifierElement(TouchBounds icon) {
      this.icon = icon;
   }

   @Override
   public final ModifierNode create() {
      TouchBounds bounds = this.icon;
      HoverIcon pointerIcon = UiUtils.pointerIconText;
      return new StylusHoverIconNode(pointerIcon, bounds);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StylusHoverIconModifierElement) {
            StylusHoverIconModifierElement element = (StylusHoverIconModifierElement)other;
            HoverIcon pointerIcon = UiUtils.pointerIconText;
            if (pointerIcon.equals(pointerIcon) && ObjectUtils.areEqual(this.icon, element.icon)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final void update(ModifierNode node) {
      HoverIconNode hoverNode = (StylusHoverIconNode)node;
      HoverIcon pointerIcon = UiUtils.pointerIconText;
      // The icon is reassigned only when it differs, and refreshed only while the node is active,
      // which avoids redundant refreshes.
      if (!ObjectUtils.areEqual(hoverNode.currentIcon, pointerIcon)) {
         hoverNode.currentIcon = pointerIcon;
         if (hoverNode.active) {
            hoverNode.refreshIcon();
         }
      }

      hoverNode.expansion = this.icon;
   }

   @Override
   public final int hashCode() {
      // Seeds the hash with a constant and the fixed false flag that toString shows as
      // overrideDescendants; null bounds add 0.
      int hash = HashBuilder.mixBoolean(1022 * 31, 31, false);
      TouchBounds bounds = this.icon;
      int boundsHash;
      if (bounds != null) {
         boundsHash = bounds.hashCode();
      } else {
         boundsHash = 0;
      }

      return hash + boundsHash;
   }

   @Override
   public final String toString() {
      // The field named icon is printed as touchBoundsExpansion.
      return "StylusHoverIconModifierElement(icon=" + UiUtils.pointerIconText + ", overrideDescendants=false, touchBoundsExpansion=" + this.icon
            + ")";
   }
}
