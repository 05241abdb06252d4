/*
 * Runs one of several track actions against a ChartController, chosen by the kind byte given at
 * construction. Kinds 1 and 3 open the first artist that has an id, and kinds 2 and 4 open the
 * track's album. Kind 8 calls enqueueAt with position 0 and a one-element list holding the track.
 * Every other kind, including values above 10, hands the track to the controller's clickHandler.
 * Each branch returns the same k87.a value, so the result never depends on the kind.
 */
package app.core;

import app.core.k87;
import java.util.Iterator;

public final class ActionRunner implements ClickAction {
   public final byte kind;
   public final Track state;
   public final ChartController sink;

   /**
    * Both constructors store the same three fields and differ only in parameter order; neither
    * checks its arguments for null.
    */
   public ActionRunner(ChartController controller, Track track, byte kind) {
      super();
      this.kind = kind;
      this.sink = controller;
      this.state = track;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Object match = null;
      Object result = k87.a;
      Track track = this.state;
      ChartController controller = this.sink;
      switch (kind) {
         case 0: {
            controller.clickHandler.invoke(track);
            return result;
         }
         case 1: {
            // Takes the first artist with an id and opens its page. If there is none, or the list is
            // empty, nothing is dispatched. Kind 3 repeats this exactly.
            Iterator iterator = track.artists.iterator();

            while (iterator.hasNext()) {
               Object item;
               Object candidate = item = iterator.next();
               // The cast assumes every element of artists is an Artist; any other element type
               // throws ClassCastException here.
               if (((Artist)item).id != null) {
                  match = candidate;
                  break;
               }
            }

            Artist artist = (Artist)match;
            if (artist != null) {
               String id = artist.id;
               if (id != null) {
                  // dispatchAndReset receives a MediaRef wrapping only the id string, not the
                  // Artist itself.
                  controller.dispatchAndReset(new MediaRef(id));
               }
            }

            return result;
         }
         case 2: {
            // Dispatches only when both the album and its id are present. Kind 4 repeats this
            // exactly.
            AlbumRef album = track.album;
            if (album != null) {
               String id = album.id;
               if (id != null) {
                  // The album reaches the controller as a new Album built from its id alone.
                  controller.dispatchAndReset(new Album(id));
               }
            }

            return result;
         }
         case 3: {
            Iterator iterator = track.artists.iterator();

            while (iterator.hasNext()) {
               Object item;
               Object candidate = item = iterator.next();
               if (((Artist)item).id != null) {
                  match = candidate;
                  break;
               }
            }

            Artist artist = (Artist)match;
            if (artist != null) {
               String id = artist.id;
               if (id != null) {
                  controller.dispatchAndReset(new MediaRef(id));
               }
            }

            return result;
         }
         case 4: {
            AlbumRef album = track.album;
            if (album != null) {
               String id = album.id;
               if (id != null) {
                  controller.dispatchAndReset(new Album(id));
               }
            }

            return result;
         }
         case 5: {
            controller.clickHandler.invoke(track);
            return result;
         }
         case 6: {
            controller.clickHandler.invoke(track);
            return result;
         }
         case 7: {
            controller.clickHandler.invoke(track);
            return result;
         }
         case 8:
            // Unlike the other kinds, this one bypasses clickHandler and passes the track to
            // enqueueAt at index 0, wrapped in a single-element list.
            controller.enqueueAt(0, CollectionUtils.listOf(track));
            return result;
         case 9: {
            controller.clickHandler.invoke(track);
            return result;
         }
         case 10: {
            controller.clickHandler.invoke(track);
            return result;
         }
         default: {
            controller.clickHandler.invoke(track);
            return result;
         }
      }
   }

   public ActionRunner(Track track, ChartController controller, byte kind) {
      this.kind = kind;
      this.state = track;
      this.sink = controller;
   }
}
