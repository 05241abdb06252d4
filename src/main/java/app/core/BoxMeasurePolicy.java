/*
 * Measures the children of a box-style layout and sizes the box to fit them within the incoming
 * constraints. The packed constraints long is read through ConstraintValues. Unless
 * propagateMinConstraints is set, children get their minimums cleared. Each child's BoxChildData
 * decides whether it is measured on its own or stretched to the size the other children produced.
 * The final size and the placeables go to scope.layout along with a placement object built from
 * this policy.
 */
package app.core;

import java.util.List;

public final class BoxMeasurePolicy implements LayoutPolicy {
   /**
    * Passed to the placement objects through this; measure itself does not read it.
    */
   public final Transform alignment;
   public final boolean propagateMinConstraints;

   @Override
   public LayoutHost measure(MeasureScope scope, List measurables, long constraints) {
      boolean empty = measurables.isEmpty();
      MapConstants alignmentLines = MapConstants.EMPTY;
      // With no children, the box takes exactly the minimum width and height.
      if (empty) {
         return scope.layout(ConstraintValues.minWidth(constraints), ConstraintValues.minHeight(constraints), alignmentLines, new SwitchFunction1((byte) 21));
      }

      long childConstraints;
      // The mask zeroes bits 2 to 32 of the packed value and keeps the rest, so with propagation
      // off a child may come out smaller than the box's minimum.
      if (this.propagateMinConstraints) {
         childConstraints = constraints;
      } else {
         // without propagation the minimum constraints are cleared
         childConstraints = constraints & ~0x1fffffffcL;
      }

      // A lone child is measured directly, without the holder objects or the second pass.
      if (measurables.size() == 1) {
         Measurable child = (Measurable)measurables.get(0);
         Object parentData = child.getParentData();
         BoxChildData childData = null;
         if (parentData instanceof BoxChildData) {
            childData = (BoxChildData)parentData;
         }

         PlacementScope placeable;
         int boxWidth;
         int boxHeight;
         // The box is the larger of the minimum and the child's size in each direction; for
         // example, a minimum of 100x50 and a child of 80x120 give 100x120.
         if (childData == null || !childData.matchParentSize) {
            placeable = child.measure(childConstraints);
            boxWidth = Math.max(ConstraintValues.minWidth(constraints), placeable.width);
            boxHeight = Math.max(ConstraintValues.minHeight(constraints), placeable.height);
         } else {
            // A matchParentSize child is forced to exactly the minimum size, and the box keeps
            // that size too.
            boxWidth = ConstraintValues.minWidth(constraints);
            boxHeight = ConstraintValues.minHeight(constraints);
            int width = ConstraintValues.minWidth(constraints);
            int height = ConstraintValues.minHeight(constraints);
            // Negative minimums are reported through Errors.illegalArgument before the exact
            // constraints are built.
            if (width < 0 || height < 0) {
               Errors.illegalArgument("width and height must be >= 0");
            }

            placeable = child.measure(Constraints.of(width, width, height, height));
         }

         return scope.layout(boxWidth, boxHeight, alignmentLines, new SingleChildPlacement(placeable, child, scope, boxWidth, boxHeight, this));
      } else {
         // Each slot holds the placeable of the child at the same index; the two holders carry the
         // running box size into the placement object.
         PlacementScope[] placeables = new PlacementScope[measurables.size()];
         FloatHolder2 boxWidth = new FloatHolder2();
         boxWidth.value = ConstraintValues.minWidth(constraints);
         FloatHolder2 boxHeight = new FloatHolder2();
         boxHeight.value = ConstraintValues.minHeight(constraints);
         int count = measurables.size();
         boolean hasMatchParentChild = false;

         // children that match the parent size are measured after the others
         for (int index = 0; index < count; index++) {
            Measurable child = (Measurable)measurables.get(index);
            Object parentData = child.getParentData();
            BoxChildData childData;
            if (parentData instanceof BoxChildData) {
               childData = (BoxChildData)parentData;
            } else {
               childData = null;
            }

            // Only children that do not match the parent widen the box, so a box whose children
            // all match the parent stays at the minimum size.
            if (childData == null || !childData.matchParentSize) {
               PlacementScope placeable = child.measure(childConstraints);
               placeables[index] = placeable;
               boxWidth.value = Math.max(boxWidth.value, placeable.width);
               boxHeight.value = Math.max(boxHeight.value, placeable.height);
            } else {
               hasMatchParentChild = true;
            }
         }

         if (hasMatchParentChild) {
            int width = boxWidth.value;
            // Each match-parent child gets exactly the box size from the first pass, but an
            // Integer.MAX_VALUE dimension gets a minimum of 0. For example, width 200 gives
            // 200..200, and width MAX_VALUE gives 0..MAX_VALUE.
            int minWidth = width != Integer.MAX_VALUE ? width : 0;
            int height = boxHeight.value;
            long matchParentConstraints = Constraints.of(minWidth, width, height != Integer.MAX_VALUE ? height : 0, height);
            int size = measurables.size();

            for (int index = 0; index < size; index++) {
               Measurable child = (Measurable)measurables.get(index);
               Object parentData = child.getParentData();
               BoxChildData childData;
               if (parentData instanceof BoxChildData) {
                  childData = (BoxChildData)parentData;
               } else {
                  childData = null;
               }

               if (childData != null && childData.matchParentSize) {
                  // This pass fills only the slots the first loop left empty.
                  placeables[index] = child.measure(matchParentConstraints);
               }
            }
         }

         return scope.layout(boxWidth.value, boxHeight.value, alignmentLines, new SectionRenderer(placeables, measurables, scope, boxWidth, boxHeight, this, (byte) 0));
      }
   }

   public BoxMeasurePolicy(Transform alignment, boolean propagateMinConstraints) {
      this.alignment = alignment;
      this.propagateMinConstraints = propagateMinConstraints;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BoxMeasurePolicy) {
            BoxMeasurePolicy that = (BoxMeasurePolicy)other;
            if (LayoutHelper.equalsNullSafe(this.alignment, that.alignment) && this.propagateMinConstraints == that.propagateMinConstraints) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      int alignmentHash = this.alignment.hashCode();
      return alignmentHash * 31 + Boolean.hashCode(this.propagateMinConstraints);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("BoxMeasurePolicy(alignment=");
      builder.append(this.alignment);
      builder.append(", propagateMinConstraints=");
      builder.append(this.propagateMinConstraints);
      builder.append(')');
      return builder.toString();
   }
}
