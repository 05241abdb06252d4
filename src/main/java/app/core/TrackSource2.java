/*
 * Immutable holder pairing a media Uri and its Media3 Format with title, artist and album text;
 * the constructor stores the values without checks.
 */
package app.core;

import android.net.Uri;

import androidx.media3.common.Format;

public final class TrackSource2 {
   public final Uri uri;
   public final Format info;
   public final String title;
   public final String artist;
   public final String album;

   public TrackSource2(Uri uri, Format info, String title, String artist, String album) {
      this.uri = uri;
      this.info = info;
      this.title = title;
      this.artist = artist;
      this.album = album;
   }
}
