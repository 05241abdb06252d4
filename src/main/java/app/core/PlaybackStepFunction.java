/*
 * Captures the arguments of a LyricsVerseLayout.drawVerseGap call, so a two-argument re2
 * invocation can replay it with a composer. Each invocation draws again with the same captured
 * values.
 */
package app.core;

import app.core.at0;
import app.core.de2;
import app.core.k87;
import app.core.re2;

public final class PlaybackStepFunction implements re2 {
   public final SubtitleCue session;
   public final long positionMs;
   public final boolean loop;
   public final Clock2 trackMap;
   public final ClickAction listener;
   public final Modifier2 clock;
   public final de2 fallback;

   public PlaybackStepFunction(SubtitleCue session, long positionMs, boolean loop, Clock2 trackMap, ClickAction listener, Modifier2 clock, de2 fallback, int changed) {
      this.session = session;
      this.positionMs = positionMs;
      this.loop = loop;
      this.trackMap = trackMap;
      this.listener = listener;
      this.clock = clock;
      this.fallback = fallback;
   }

   /** LyricsVerseLayout.drawVerseGap's restart: the gap's tap handler as the function type it takes. */
   public PlaybackStepFunction(SubtitleCue session, long positionMs, boolean loop, Clock2 trackMap, ClickAction listener, Modifier2 clock, kotlin.jvm.functions.Function1 fallback, int changed) {
      // A Function1 that is not already a de2 is adapted through a method reference, so both
      // constructors store a de2.
      this(session, positionMs, loop, trackMap, listener, clock, fallback instanceof de2 ? (de2) fallback : fallback::invoke, changed);
   }

   @Override
public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).getClass();
      // The caller's changed value only has to be an Integer, because drawVerseGap always gets
      // VoiceFilter.mergeFlags(9).
      changed = VoiceFilter.mergeFlags(9);
      // composer must be an at0, or the cast fails.
      LyricsVerseLayout.drawVerseGap(this.session, this.positionMs, this.loop, this.trackMap, this.listener, this.clock, this.fallback, (at0)composer, (int)changed);
      return k87.a;
   }
}
