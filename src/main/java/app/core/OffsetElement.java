/*
 * Modifier element that carries an x and y offset and installs them on an OffsetModifierNode.
 * create builds a fresh node with rtlAware set to true. update reuses an existing node, asking its
 * coordinator for relayout only when an offset or the rtl flag differs, then writes the new
 * values. equals compares offsets through DpValues.areEqual, and hashCode and toString treat
 * rtlAware as fixed at true.
 */
package app.core;

final class OffsetElement extends NodeSpec<ElementNode> {
   public final float x;
   public final float y;

   public OffsetElement(float x, float y) {
      this.x = x;
      this.y = y;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         OffsetElement element;
         if (other instanceof OffsetElement) {
            element = (OffsetElement)other;
         } else {
            element = null;
         }

         return element != null && DpValues.areEqual(this.x, element.x) && DpValues.areEqual(this.y, element.y);
      }
   }

   @Override
   public final ElementNode create() {
      OffsetModifierNode node = new OffsetModifierNode();
      node.x = this.x;
      node.y = this.y;
      node.rtlAware = true;
      return node;
   }

   @Override
   public final void update(ElementNode elementNode) {
      // Only nodes produced by create fit here; any other ElementNode fails the cast.
      OffsetModifierNode node = (OffsetModifierNode)elementNode;
      float oldX = node.x;
      float newX = this.x;
      // The node's old values are compared before being overwritten below, so an unchanged node
      // triggers no relayout.
      if (!DpValues.areEqual(oldX, newX) || !DpValues.areEqual(node.y, this.y) || !node.rtlAware) {
         CloseUtil.getNodeCoordinator(node).requestRelayout(false);
      }

      node.x = newX;
      node.y = this.y;
      node.rtlAware = true;
   }

   @Override
   public final int hashCode() {
      int hash = Float.hashCode(this.x);
      // rtlAware is always true here, so this adds the same constant to every hash.
      int rtlHash = Boolean.hashCode(true);
      return Floats.hashStep(this.y, hash * 31, 31) + rtlHash;
   }

   @Override
   public final String toString() {
      return StringFormat.concat("OffsetModifierElement(x=", DpValues.format(this.x), ", y=", DpValues.format(this.y), ", rtlAware=true)");
   }
}
