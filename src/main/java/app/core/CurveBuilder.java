/*
 * Turns a list of float arrays into a GlyphOutline. Only arrays with at least four values are
 * kept, and each is wrapped as a GlyphContour in list order. The result is null when none qualify.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CurveBuilder {
   public static GlyphOutline build(List points, float value) {
      ArrayList kept = new ArrayList();
      Iterator iterator = points.iterator();

      while (iterator.hasNext()) {
         float[] point = (float[])iterator.next();
         if (point.length >= 4) {
            kept.add(point);
         }
      }

      ArrayList segments = new ArrayList(CollectionUtils.sizeOrDefault(kept, 10));
      int size = kept.size();

      for (int index = 0; index < size; ++index) {
         float[] point = (float[])kept.get(index);
         segments.add(new GlyphContour(point));
      }

      if (segments.isEmpty()) {
         return null;
      } else {
         // Passes the index of the last contour, size minus one, along with fixed constants and
         // false.
         return new GlyphOutline(value, (List)segments, segments.size() - 1, 1.0F, 0.0F, 1.0F, 0.0F, false);
      }
   }
}
