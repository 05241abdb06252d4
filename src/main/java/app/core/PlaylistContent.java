/*
 * Composes a playlist's header. It works out the tile artworks, the subtitle text and the main
 * artwork. It wraps the header actions in a HeaderActionsContent lambda and passes all of it to
 * SongListComposables.playlistHeader. Header data, when present, takes precedence over the
 * playlist's own fields. Tile artworks are cached in the composer's slot and rebuilt only when
 * their key changes.
 */
package app.core;

import app.core.at0;
import app.core.k87;
import app.core.ma3;
import app.core.mz8;
import app.core.qf2;
import app.core.te2;
import app.core.vn0;
import app.core.wi4;
import app.core.wn0;
import app.core.zs0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class PlaylistContent implements te2 {
   public final HeaderInfo header;
   public final PlaylistData playlist;
   public final Set selection;
   public final List tracks;
   public final String pendingLabel;
   public final List loadedTracks;
   public final String name;
   public final wi4 flagOne;
   public final wi4 flagTwo;
   public final wi4 flagThree;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final boolean optionA;
   public final boolean optionB;
   public final AppContainer appContainer;
   public final String playlistId;
   public final FloatState progressState;
   public final PlayerController playerController;
   public final MediaSource mediaSource;
   public final String ownerName;

   public PlaylistContent(HeaderInfo header, PlaylistData playlist, Set selection, List tracks, String pendingLabel, List loadedTracks, String name,
                          wi4 flagOne,
                          wi4 flagTwo,
                          wi4 flagThree,
                          kotlinx.coroutines.CoroutineScope scope,
                          boolean optionA,
                          boolean optionB,
                          AppContainer appContainer,
                          String playlistId, FloatState progressState,
                          PlayerController playerController,
                          MediaSource mediaSource, String ownerName) {
      this.header = header;
      this.playlist = playlist;
      this.selection = selection;
      this.tracks = tracks;
      this.pendingLabel = pendingLabel;
      this.loadedTracks = loadedTracks;
      this.name = name;
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
      this.flagThree = flagThree;
      this.scope = scope;
      this.optionA = optionA;
      this.optionB = optionB;
      this.appContainer = appContainer;
      this.playlistId = playlistId;
      this.progressState = progressState;
      this.playerController = playerController;
      this.mediaSource = mediaSource;
      this.ownerName = ownerName;
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      ma3 box = (ma3)receiver;
      at0 at = (at0)composer;
      int flags = (Integer)changed;
      box.getClass();
      qf2 impl = (qf2)at;
      // R decides from the changed bits whether to compose. Flags 16 give (16 & 17) == 16, so
      // false is passed, while 17 passes true. When R returns false the body is skipped through U.
      if (impl.R(flags & 1, (flags & 17) != 16)) {
         HeaderInfo header = this.header;
         List artworks;
         if (header != null) {
            artworks = header.artworks;
         } else {
            artworks = null;
         }

         PlaylistData playlist = this.playlist;
         List tracks = this.tracks;
         // The two branches open groups with different keys, and p(false) closes whichever was
         // opened, so each path must open exactly one group.
         if (artworks == null) {
            impl.a0(1951096692);
            // without header artwork, the first three tracks provide the tiles
            Track firstTrack = (Track)vn0.G0(playlist.tracks);
            String firstId;
            if (firstTrack != null) {
               firstId = firstTrack.trackId;
            } else {
               firstId = null;
            }

            // The cache key comes from the first entry of playlist.tracks, while the tiles come
            // from the first three of this.tracks. f reports a changed key and zs0.a marks an
            // empty slot; either one rebuilds the list and stores it with k0.
            boolean keyChanged = impl.f(firstId != null ? new CacheKey3(firstId) : null);
            Object cached = impl.O();
            if (keyChanged || cached == zs0.a) {
               Iterable firstTracks = vn0.b1(tracks, 3);
               ArrayList tiles = new ArrayList<>(wn0.u(firstTracks, 10));
               cached = tiles;
               for (Track track : (Iterable<Track>)firstTracks) {
                  tiles.add(new ArtworkEntry(track.trackId, track.artwork));
               }
               impl.k0(cached);
            }

            artworks = (List)cached;
         } else {
            impl.a0(-906893280);
         }

         impl.p(false);
         String subtitle;
         // Subtitle priority runs in this order. A non-empty selection gives the playlist subtitle
         // or a track count. Otherwise the header subtitle is used, then a loading text, then the
         // playlist subtitle or count.
         if (!((Collection)this.selection).isEmpty()) {
            subtitle = playlist.playlist.subtitle;
            if (subtitle == null) {
               subtitle = Sheets.countText(tracks.size());
            }
         } else if ((header != null ? header.subtitle : null) != null) {
            subtitle = header.subtitle;
         } else {
            String pendingLabel = this.pendingLabel;
            List loadedTracks = this.loadedTracks;
            Integer total;
            // While loading, when the known total exceeds what has loaded, the subtitle is a
            // fraction: 40 loaded of 120 gives "40 of 120 songs". A null total, or one not above
            // the loaded size, falls to the next case.
            if (pendingLabel != null && (total = playlist.playlist.count) != null && total.intValue() > loadedTracks.size()) {
               subtitle = loadedTracks.size() + " of " + playlist.playlist.count + " songs";
            } else if (pendingLabel != null) {
               subtitle = Formatter.format(loadedTracks.size(), "Loading ", "+ songs");
            } else {
               subtitle = playlist.playlist.subtitle;
               if (subtitle == null) {
                  subtitle = Sheets.countText(tracks.size());
               }
            }
         }

         ArtworkSource artwork;
         // The header's artwork is used only when both the header and its artwork are non-null.
         if (header == null || (artwork = header.artwork) == null) {
            artwork = playlist.playlist.artwork;
         }

         // The lambda captures the flags, scope, controllers and playlist data given to
         // HeaderActionsContent, under the fixed key passed to mz8.q0.
         ComposableLambdaImpl actions = mz8.q0(-56693896, new HeaderActionsContent(this.flagOne, this.flagTwo, this.flagThree, tracks, this.scope, this.optionA, this.optionB, this.appContainer, this.playlistId, playlist, this.progressState, this.playerController, this.mediaSource, this.ownerName), impl);
         SongListComposables.playlistHeader(this.name, subtitle, artwork, artworks, actions, impl, 24576);
      } else {
         impl.U();
      }

      return k87.a;
   }
}
