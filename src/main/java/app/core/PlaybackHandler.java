/*
 * Optional playback hooks: by default the lifecycle methods do nothing and process returns k87.a.
 */
package app.core;

import app.core.k87;

public interface PlaybackHandler {
   default Object process(PlaybackEvent input) {
      return k87.a;
   }

   default void start() {
   }

   default void reset() {
   }

   default void stop() {
   }
}
