/*
 * Final pair of a position and a track, compared and hashed by value.
 */
package app.core;

/**
 * One played track.
 */
public final class PlayedEvent {
   public final long position;
   public final Track track;

   public PlayedEvent(long position, Track track) {
      this.position = position;
      this.track = track;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PlayedEvent) {
            PlayedEvent that = (PlayedEvent)other;
            // track is compared with its own equals, so it must be non-null.
            if (this.position == that.position && this.track.equals(that.track)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return (Long.hashCode(this.position) * 31 + this.track.hashCode());
   }

   @Override
   public String toString() {
      // Renders as Played(at=<position>, track=<track>).
      return "Played(at=" + this.position + ", track=" + this.track + ")";
   }
}
