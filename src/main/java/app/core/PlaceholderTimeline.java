/*
 * Wraps a ly6 timeline through fc2, and after the base fills each iy6 or ky6 record it sets that
 * record's f or k flag to true.
 */
package app.core;

import app.core.fc2;
import app.core.iy6;
import app.core.ky6;
import app.core.ly6;

public final class PlaceholderTimeline extends fc2 {
   @Override
public final iy6 f(int index, iy6 info, boolean flag) {
      super.f(index, info, flag);
      info.f = true;
      return info;
   }

   @Override
public final ky6 m(int index, ky6 info, long position) {
      super.m(index, info, position);
      info.k = true;
      return info;
   }

   public PlaceholderTimeline(ly6 timeline) {
      super(timeline);
   }
}
