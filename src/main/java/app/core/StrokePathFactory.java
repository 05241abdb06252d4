/*
 * Builds a path from a start point through a series of placed motifs, then on to an optional end
 * point, and records sample positions along it. Each motif is joined to the current point and
 * drawn as lines scaled and offset by its placement. Its left and right parameter lists become
 * arc-length positions with matching points, and its last two points give the next tangent. The
 * path ends with a cubic lead-in, a five-point spline, or a short fixed hook.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StrokePathFactory implements ClickAction {
   public final StrokePoint $currentPoint;
   public final List $points;
   public final StrokePoint $endPoint;
   public final float $curvature;

   public StrokePathFactory(ParagraphBuilder builder, StrokePoint currentPoint, List points, StrokePoint endPoint, float curvature) {
      this.$currentPoint = currentPoint;
      this.$points = points;
      this.$endPoint = endPoint;
      this.$curvature = curvature;
   }

   @Override
   public final Object invoke() {
      PathBuilder path = new PathBuilder((byte)1);
      StrokePoint currentPoint = this.$currentPoint;
      path.moveTo(currentPoint.x, currentPoint.y);
      JsonBuffer leftSamples = new JsonBuffer(8, (byte)7);
      ArrayList leftTs = new ArrayList();
      JsonBuffer rightSamples = new JsonBuffer(8, (byte)7);
      ArrayList rightTs = new ArrayList();
      Iterator iterator = this.$points.iterator();
      float x;
      float y;
      float tangentX;
      float tangentY;
      // x, y and the tangent are read at the top of each pass, before hasNext, so after the loop
      // they hold the last current point.
      while(true) {
         x = currentPoint.x;
         y = currentPoint.y;
         tangentX = currentPoint.dx;
         tangentY = currentPoint.dy;
         if (!iterator.hasNext()) {
            break;
         }

         MotifPlacement segment = (MotifPlacement)iterator.next();
         float originX = segment.x;
         float originY = segment.y;
         float scale = segment.scale;
         Motif shape = segment.motif;
         StrokeJoins.joinTo(path, currentPoint, originX, originY, 1.0F, 0.0F, (byte)3);
         // Length is measured before the motif's lines are added; the difference afterwards is the
         // motif's own length.
         float startLength = path.measure();
         float[] points = shape.points;

         // the first point is the segment origin, the rest are drawn as lines
         IntStep range = MathUtils.step(MathUtils.rangeUntil(2, points.length), 2);
         int index = range.first;
         int last = range.last;
         int step = range.step;
         // Covers both signs of step; the loop runs only when the range is non-empty in that
         // direction.
         if (step > 0 && index <= last || step < 0 && last <= index) {
            while(true) {
               path.lineTo(points[index] * scale + originX, points[index + 1] * scale + originY, (byte)3);
               if (index == last) {
                  break;
               }

               index += step;
            }
         }

         float segmentLength = path.measure() - startLength;

         for(float t : shape.leftTs) {
            // Parameter t along the motif becomes a position along the whole path: startLength 10,
            // segmentLength 4 and t 0.5 give 12.
            leftTs.add(Float.valueOf(segmentLength * t + startLength));
            leftSamples.addPoint(ParagraphBuilder.interpolateAlongPath(t, 0, points) * scale + originX, ParagraphBuilder.interpolateAlongPath(t, 1, points) * scale + originY);
         }

         for(float t : shape.rightTs) {
            rightTs.add(Float.valueOf(segmentLength * t + startLength));
            rightSamples.addPoint(ParagraphBuilder.interpolateAlongPath(t, 0, points) * scale + originX, ParagraphBuilder.interpolateAlongPath(t, 1, points) * scale + originY);
         }

         int length = points.length;
         // Direction of the motif's last line, from its second-to-last point to its last, so
         // points needs at least four floats.
         float dirX = points[length - 2] - points[length - 4];
         float dirY = points[length - 1] - points[length - 3];
         Float entrySlope = (float)Math.hypot(dirX, dirY);
         // A zero or NaN length leaves the divisor at 1, so a degenerate last line gives a zero
         // tangent instead of a division by zero. Direction 3, 4 becomes 0.6, 0.8.
         if (!(entrySlope > 0.0F)) {
            entrySlope = null;
         }

         float divisor = 1.0F;
         if (entrySlope != null) {
            divisor = entrySlope;
         }

         int count = path.size;
         currentPoint = new StrokePoint(((float[])path.xs)[count - 1], ((float[])path.ys)[count - 1], dirX / divisor, dirY / divisor, (byte)3);
      }

      StrokePoint endPoint = this.$endPoint;
      if (endPoint != null) {
         float endDy = endPoint.dy;
         float endDx = endPoint.dx;
         float endY = endPoint.y;
         float endX = endPoint.x;
         // An end point more than 0.4 to the right gets one cubic whose handles scale with
         // distance: a gap of 2 gives reach 0.9, and any gap beyond 4 is clamped to 1.8.
         if (endX > x + 0.4F) {
            float reach = MathUtils.clamp((float)Math.hypot(endX - x, endY - y) * 0.45F, 0.1F, 1.8F);
            float targetX = endPoint.x;
            float targetY = endPoint.y;
            PathBuilder.cubicTo(path, tangentX * reach + x, tangentY * reach + y, targetX - endDx * reach, targetY - endDy * reach, targetX, targetY, (byte)3);
         } else {
            // spline through five control points, tangents taken from the neighbouring points
            float peak = Math.max(this.$curvature, 0.25F + y);
            float[] xs = new float[]{x, 0.42F + x, x - 0.05F, endX - 0.45F, endX};
            float[] ys = new float[]{y, (y + peak) / 2.0F + 0.05F, peak, 0.04F + peak, endY};
            float approachX = endX - xs[3];
            float approachY = endY - ys[3];
            Float approachSlope = (float)Math.hypot(approachX, approachY);
            if (!(approachSlope > 0.0F)) {
               approachSlope = null;
            }

            float approachLength;
            if (approachSlope != null) {
               approachLength = approachSlope;
            } else {
               approachLength = 1.0F;
            }

            // The end tangent adds the unit direction arriving from the fourth point to the end
            // point's own tangent, then normalises the sum.
            float exitX = approachX / approachLength + endDx;
            float exitY = approachY / approachLength + endDy;
            Float exitSlope = (float)Math.hypot(exitX, exitY);
            if (!(exitSlope > 0.0F)) {
               exitSlope = null;
            }

            float exitLength;
            if (exitSlope != null) {
               exitLength = exitSlope;
            } else {
               exitLength = 1.0F;
            }

            float[] tangentsX = new float[5];
            float[] tangentsY = new float[5];
            tangentsX[0] = tangentX;
            tangentsY[0] = tangentY;
            tangentsX[4] = exitX / exitLength;
            tangentsY[4] = exitY / exitLength;

            for(int i = 1; i < 4; ++i) {
               float deltaX = xs[i + 1] - xs[i - 1];
               float deltaY = ys[i + 1] - ys[i - 1];
               Float slope = (float)Math.hypot(deltaX, deltaY);
               if (!(slope > 0.0F)) {
                  slope = null;
               }

               float slopeLength;
               if (slope != null) {
                  slopeLength = slope;
               } else {
                  slopeLength = 1.0F;
               }

               tangentsX[i] = deltaX / slopeLength;
               tangentsY[i] = deltaY / slopeLength;
            }

            // Handle length is 0.38 of each chord, so every control point keeps the tangent
            // computed above.
            for(int i = 0; i < 4; ++i) {
               float handle = (float)Math.hypot(xs[i + 1] - xs[i], ys[i + 1] - ys[i]) * 0.38F;
               PathBuilder.cubicTo(path, tangentsX[i] * handle + xs[i], ys[i] + tangentsY[i] * handle, xs[i + 1] - tangentsX[i + 1] * handle, ys[i + 1] - tangentsY[i + 1] * handle, xs[i + 1], ys[i + 1], (byte)3);
            }
         }
      } else {
         // Without an end point the path ends in a small two-curve hook that finishes at x + 0.36,
         // y - 0.08.
         PathBuilder.cubicTo(path, tangentX * 0.3F + x, tangentY * 0.3F + y, 0.55F + x, y + 0.05F, 0.5F + x, y - 0.12F, (byte)3);
         PathBuilder.cubicTo(path, 0.46F + x, y - 0.24F, x + 0.3F, y - 0.2F, 0.36F + x, y - 0.08F, (byte)3);
      }

      // The second array is empty; the left and right positions are packed with their sample
      // points.
      return new PathBuffers(path.build(), new float[0], ParagraphBuilder.packTimedPoints(leftTs, leftSamples), ParagraphBuilder.packTimedPoints(rightTs, rightSamples));
   }
}
