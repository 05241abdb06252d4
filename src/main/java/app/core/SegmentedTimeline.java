/*
 * Holds a parsed streaming manifest's timing fields and ordered periods, and builds filtered
 * copies of itself. apply takes keys that name a period, adaptation set and representation by
 * index, and keeps only those representations. It drops periods with no key and moves each kept
 * period's start earlier by the known lengths of dropped periods before it. The total duration
 * shrinks by the same amount.
 */
package app.core;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class SegmentedTimeline implements ListTransform {
   public final long availabilityStartTimeMs;
   public final long baseElement;
   public final DefaultTag baseUrls;
   /**
    * Long.MIN_VALUE + 1 here marks the duration as unknown. In that case the last period's length
    * and apply's new duration stay unknown too.
    */
   public final long duration;
   public final boolean dynamic;
   public final long location;
   public final PeriodInfo manifestInfo;
   public final LoadErrorPolicy player;
   public final List<ManifestPeriod> periods;
   public final long timeShiftBufferDepthMs;
   public final long utcTiming;
   public final long windowDurationMs;
   public final UtcTiming utcTimingElement;

   public SegmentedTimeline(long availabilityStartTimeMs, long duration, long utcTiming, boolean dynamic, long timeShiftBufferDepthMs, long windowDurationMs, long baseElement, long location, PeriodInfo manifestInfo, UtcTiming utcTimingElement, LoadErrorPolicy player, ArrayList<ManifestPeriod> periods, List<ParsedUri> uris) {
      this.availabilityStartTimeMs = availabilityStartTimeMs;
      this.duration = duration;
      this.utcTiming = utcTiming;
      this.dynamic = dynamic;
      this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
      this.windowDurationMs = windowDurationMs;
      this.baseElement = baseElement;
      this.location = location;
      this.manifestInfo = manifestInfo;
      this.utcTimingElement = utcTimingElement;
      this.player = player;
      this.periods = periods;
      DefaultTag tag;
      // A null uri list yields the shared empty tag rather than a null baseUrls.
      if (uris == null) {
         IndexedSource emptyIterator = DefaultTag.EMPTY_ITERATOR;
         tag = RegularTag.EMPTY;
      } else {
         tag = DefaultTag.copyOf(uris);
      }

      this.baseUrls = tag;
      if (uris != null && !uris.isEmpty()) {
         Uri firstUri = ((ParsedUri)DrawText.first(uris)).uri;
      }
   }

   @Override
   public final Object apply(List keys) {
      LinkedList pending = new LinkedList<>(keys);
      // The copy loop groups runs of adjacent keys, so sorting must bring keys for the same period
      // and adaptation set together.
      Collections.sort(pending);
      // A sentinel with period -1 ends the last run, so the inner loop always finds a key to poll.
      // Trailing periods then see no matching key.
      pending.add(new PeriodEvent(-1, -1, -1));
      ArrayList copiedPeriods = new ArrayList<>();
      long removedDuration = 0L;
      int periodIndex = 0;
      long unset;

      while(true) {
         int size = this.periods.size();
         unset = -9223372036854775807L;
         if (periodIndex >= size) {
            break;
         }

         PeriodEvent next = (PeriodEvent)pending.peek();
         if (next.periodIndex == periodIndex) {
            ManifestPeriod period = this.getPeriod(periodIndex);
            List adaptationSets = period.adaptationSets;
            PeriodEvent key = (PeriodEvent)pending.poll();
            int keyPeriod = key.periodIndex;
            ArrayList copiedSets = new ArrayList<>();

            while(true) {
               int adaptationIndex = key.adaptationIndex;
               AdaptationGroup group = (AdaptationGroup)adaptationSets.get(adaptationIndex);
               List representations = group.representations;
               ArrayList copiedRepresentations = new ArrayList<>();
               int nextPeriod;
               do {
                  copiedRepresentations.add((TrackRepresentation)representations.get(key.representationIndex));
                  key = (PeriodEvent)pending.poll();
                  nextPeriod = key.periodIndex;
               } while (nextPeriod == keyPeriod && key.adaptationIndex == adaptationIndex);

               copiedSets.add(new AdaptationGroup(group.id, group.type, copiedRepresentations, group.flags, group.roles, group.labels));
               // The first key of another period ends this period's copy. It is pushed back so the
               // outer loop can match it against its own period.
               if (nextPeriod != keyPeriod) {
                  pending.addFirst(key);
                  // Example: periods start at 0, 10000 and 25000, and only period 1 has keys.
                  // Period 0 is dropped, removedDuration becomes 10000, and period 1 is copied
                  // with start 0.
                  copiedPeriods.add(new ManifestPeriod(period.id, period.startMs - removedDuration, copiedSets, period.metadata));
                  break;
               }
            }
         } else {
            long periodDuration = this.getPeriodDurationUs(periodIndex);
            // A dropped period of unknown length shifts nothing.
            if (periodDuration != -9223372036854775807L) {
               removedDuration += periodDuration;
            }
         }

         ++periodIndex;
      }

      long currentDuration = this.duration;
      // Continuing the example with a total duration of 40000: period 2 (15000 long) is dropped as
      // well, so the copy lasts 40000 - 25000 = 15000.
      long newDuration = currentDuration != -9223372036854775807L ? currentDuration - removedDuration : unset;
      return new SegmentedTimeline(this.availabilityStartTimeMs, newDuration, this.utcTiming, this.dynamic, this.timeShiftBufferDepthMs, this.windowDurationMs, this.baseElement, this.location, this.manifestInfo, this.utcTimingElement, this.player, copiedPeriods, this.baseUrls);
   }

   public final ManifestPeriod getPeriod(int index) {
      return (ManifestPeriod)this.periods.get(index);
   }

   /**
    * A period's length is the next start minus this start. For the last period it is the total
    * duration minus its start, or the unknown marker when the duration is unknown. Starts 0 and
    * 10000 with duration 25000 give 10000 and 15000.
    */
   public final long getPeriodDurationUs(int index) {
      List periods = this.periods;
      long end;
      long start;
      if (index == periods.size() - 1) {
         end = this.duration;
         if (end == -9223372036854775807L) {
            return -9223372036854775807L;
         }

         start = ((ManifestPeriod)periods.get(index)).startMs;
      } else {
         end = ((ManifestPeriod)periods.get(index + 1)).startMs;
         start = ((ManifestPeriod)periods.get(index)).startMs;
      }

      return end - start;
   }

   public final long getPeriodDurationMs(int index) {
      return this.getPeriodDurationUs(index);
   }
}
