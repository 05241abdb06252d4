/*
 * Recomposition entry that redraws a track row from fields captured at construction. It passes
 * them and the composer to StateFactory.trackRow.
 */
package app.core;

import app.core.at0;
import app.core.NoArgFunction;
import app.core.k87;
import app.core.li0;
import app.core.re2;

public final class TrackRowRenderer implements re2 {
   public final String title;
   public final String subtitle;
   public final boolean showArtwork;
   public final boolean showDuration;
   public final boolean showMenu;
   public final NoArgFunction leading;
   public final NoArgFunction trailing;
   public final boolean compact;
   public final int flags;

   public TrackRowRenderer(String title, String subtitle, boolean showArtwork, boolean showDuration, boolean showMenu, NoArgFunction leading, NoArgFunction trailing, boolean compact, int flags) {
      this.title = title;
      this.subtitle = subtitle;
      this.showArtwork = showArtwork;
      this.showDuration = showDuration;
      this.showMenu = showMenu;
      this.leading = leading;
      this.trailing = trailing;
      this.compact = compact;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // changed is only checked to be a non-null Integer; its value is unused, and the stored
      // flags are sent instead.
      at0 at = (at0)composer;
      ((Integer)changed).getClass();
      // Bit 0 is set before li0.c0 runs, so stored flags 6 reach it as 7; odd values pass
      // unchanged.
      int updatedFlags = li0.c0(this.flags | 1);
      StateFactory.trackRow(this.title, this.subtitle, this.showArtwork, this.showDuration, this.showMenu, this.leading, this.trailing, this.compact, at, updatedFlags);
      return k87.a;
   }
}
