/*
 * Holds a pair of meters and provides sampleAt, which reads evenly spaced values from a meter's
 * timestamped 512-slot ring.
 */
package app.core;

public final class SampleLookup {
   public static final SampleLookupCompanion Companion = new SampleLookupCompanion();
   public final Meter start;
   public final Meter end;

   public SampleLookup(Meter start, Meter end) {
      // getClass() acts as a null check on end only; start is stored without a check.
      end.getClass();
      this.start = start;
      this.end = end;
   }

   // Reads `count` values spaced 10 time units apart from the meter's 512-slot ring; null if any is missing.
   public static float[] sampleAt(Meter meter, long startTime, int count) {
      float[] samples = new float[count];

      for (int index = 0; index < count; index++) {
         // Sample times run startTime, startTime+10, startTime+20 and so on, and are multiplied by
         // 1000 before being compared with the stored timestamps.
         long time = (long)index * 10L + startTime;
         // The generation is read before the lookup and checked again after the value is read, so
         // a value changed meanwhile is treated as missing.
         int generation = meter.generation;
         long written = meter.count;
         int slot;
         if (written != 0L) {
            long scaledTime = time * 1000L;
            // Only the latest 512 writes can be searched, from logical index written-511 to
            // written-1, which map to slots modulo 512.
            long low = Math.max(0L, written - 511L);
            long high = written - 1L;
            long[] timestamps = meter.timestamps;
            // A time earlier than the oldest timestamp, or at or after the newest timestamp plus
            // windowLength, has no slot.
            if (scaledTime >= timestamps[(int)(low % 512L)] && scaledTime < timestamps[(int)(high % 512L)] + meter.windowLength) {
               // Binary search for the last slot whose timestamp is not after scaledTime.
               while (low < high) {
                  // Rounds the midpoint up so that low = middle always makes progress; e.g. low 4
                  // and high 5 test index 5.
                  long middle = low + high + 1L >>> 1;
                  if (meter.timestamps[(int)(middle % 512L)] <= scaledTime) {
                     low = middle;
                  } else {
                     high = middle - 1L;
                  }
               }

               slot = (int)(low % 512L);
            } else {
               slot = -1;
            }
         } else {
            slot = -1;
         }

         float value = -1.0F;
         if (slot >= 0) {
            float stored = meter.values[slot];
            if (meter.generation == generation) {
               value = stored;
            }
         }

         // A negative stored value is handled like a missing one, and the whole lookup then yields
         // null.
         if (value < 0.0F) {
            return null;
         }

         samples[index] = value;
      }

      return samples;
   }
}
