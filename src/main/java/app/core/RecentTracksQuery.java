/*
 * Reads recently played tracks from a SQLite connection as PlayedTrackRow values of play time and
 * track JSON, newest first and capped at limit. invoke and create each make a fresh instance
 * carrying the same limit and variant plus the caller's connection, and invokeSuspend then runs
 * the statement. Variant 0 keeps one row per track, at its latest play. Any other variant returns
 * every history row, so a track played three times appears three times.
 */
package app.core;

import app.core.k87;
import app.core.nq6;
import app.core.nz4;
import app.core.py0;
import app.core.re2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class RecentTracksQuery extends nq6 implements re2 {
   public Object connection;
   public final byte variant;
   /**
    * Stored as a short, so only -32768..32767 survive unchanged: 40000 would become -25536. In
    * SQLite a negative LIMIT sets no upper bound.
    */
   public final short limit;

   public RecentTracksQuery(int limit, py0 completion, byte variant) {
      super(2, completion);
      this.variant = variant;
      this.limit = (short)limit;
   }

   @Override
   public final py0 create(Object connection, py0 completion) {
      switch (this.variant) {
         case 0: {
            RecentTracksQuery query = new RecentTracksQuery(this.limit, completion, (byte)0);
            // connection must be set this way before invokeSuspend runs, since that method reads
            // the field rather than a parameter.
            query.connection = connection;
            return query;
         }
         default: {
            RecentTracksQuery query = new RecentTracksQuery(this.limit, completion, (byte)1);
            query.connection = connection;
            return query;
         }
      }
   }

   @Override
   public final Object invoke(Object connection, Object completion) {
      byte variant = this.variant;
      Object unit = k87.a;
      SQLiteConnection db = (SQLiteConnection) connection;
      py0 continuation = (py0)completion;
      switch (variant) {
         case 0:
            return ((RecentTracksQuery)this.create(db, continuation)).invokeSuspend(unit);
         default:
            return ((RecentTracksQuery)this.create(db, continuation)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte variant = this.variant;
         short limit = this.limit;
         SQLiteConnection db = (SQLiteConnection) this.connection;
         switch (variant) {
            case 0: {
               nz4.Q(result);
               SQLiteStatement statement = db.prepare("SELECT h.lastPlayed AS playedAt, t.json AS json FROM track t JOIN (SELECT trackId, MAX(playedAt) AS lastPlayed FROM history GROUP BY trackId) h ON h.trackId = t.id ORDER BY h.lastPlayed DESC LIMIT ?");
               ArrayList rows;
               try {
                  // Bind parameters are numbered from 1, but result columns from 0.
                  statement.bindLong(1, limit);
                  rows = new ArrayList<>();
                  while (statement.step()) {
                     long playedAt = statement.getLong(0);
                     String json = statement.getText(1);
                     rows.add(new PlayedTrackRow(playedAt, json));
                  }
               } finally {
                  // Closing in finally releases the statement even when stepping or reading a
                  // column throws.
                  statement.close();
               }
               return rows;
            }
            default: {
               nz4.Q(result);
               SQLiteStatement statement = db.prepare("SELECT h.playedAt AS playedAt, t.json AS json FROM history h JOIN track t ON t.id = h.trackId ORDER BY h.playedAt DESC LIMIT ?");
               ArrayList rows;
               try {
                  statement.bindLong(1, limit);
                  rows = new ArrayList<>();
                  while (statement.step()) {
                     long playedAt = statement.getLong(0);
                     String json = statement.getText(1);
                     rows.add(new PlayedTrackRow(playedAt, json));
                  }
               } finally {
                  statement.close();
               }
               return rows;
            }
         }
      } catch (Throwable thrown) {
         // Every failure, statement errors included, leaves through rethrow, so callers see the
         // original type rather than a wrapped one.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
