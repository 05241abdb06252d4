/*
 * Suspend lambda that serves two jobs, chosen by kind: kind 0 snaps an Animatable2 to a float
 * value, and kind 1 imports a playlist archive from a content Uri. invoke builds a fresh copy with
 * the given completion through create and runs invokeSuspend on that copy. The import path looks
 * up a display name and publishes a progress message to the importer's flow. It then hands the
 * stream, the name and a uniquely named cache file to FileImports.read, and deletes that file
 * before returning the parse result.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ZipImportCoroutine extends SuspendLambdaBase implements kotlin.jvm.functions.Function1<Object, Object> {
   /**
    * 0 selects the snap job; any other value selects the import job, matching the default branches
    * in create, invoke and invokeSuspend.
    */
   public final byte kind;
   /**
    * owner and input are untyped and cast per kind: an Animatable2 with a Number for kind 0, a
    * PlaylistImporter with a Uri otherwise.
    */
   public final Object owner;
   public final Object input;

   public ZipImportCoroutine(Object owner, Object input, Resumable completion, byte kind) {
      // Arity 1: the only parameter is the completion continuation.
      super(1, completion);
      this.kind = kind;
      this.owner = owner;
      this.input = input;
   }

   @Override
   public final Resumable create(Resumable completion) {
      switch (this.kind) {
         case 0:
            return new ZipImportCoroutine((Animatable2)this.owner, this.input, completion, (byte)0);
         default:
            return new ZipImportCoroutine((PlaylistImporter)this.owner, (Uri)this.input, completion, (byte)1);
      }
   }

   @Override
   public final Object invoke(Object completion) {
      UnitValue unit = UnitValue.INSTANCE;
      Resumable continuation = (Resumable)completion;
      // Kind 0 returns unit unless the body suspends; the import kind returns its
      // ImportResult.
      switch (this.kind) {
         case 0:
            Object bodyResult = ((ZipImportCoroutine)this.create(continuation)).invokeSuspend(unit);
            // COROUTINE_SUSPENDED must be passed through so the caller suspends; any other result
            // of the snap is replaced by unit.
            return bodyResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? bodyResult : unit;
         default:
            return ((ZipImportCoroutine)this.create(continuation)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.kind) {
            case 0: {
               // Rethrows if the resumed result holds a failure, before any work is done.
               ResultKt.throwOnFailure(result);
               Animatable2 animatable = (Animatable2)this.owner;
               // Stops a running animation and sets the value and target (the stand-in's snapTo).
               return animatable.snapTo(this.getCompletion(), ((Number) this.input).floatValue());
            }
            default: {
               ResultKt.throwOnFailure(result);
               PlaylistImporter importer = (PlaylistImporter)this.owner;
               Uri uri = (Uri)this.input;
               Context context = importer.context;

               // Look up the display name; any failure is kept as a failure result.
               Object displayName;
               try {
                  // Queries only the display-name column; a null cursor or an empty result leaves
                  // the name null.
                  Cursor cursor = context.getContentResolver()
                        .query(uri, new String[]{"_display_name"}, null, null, null);
                  if (cursor == null) {
                     displayName = null;
                  } else {
                     try {
                        if (cursor.moveToFirst()) {
                           displayName = cursor.getString(0);
                        } else {
                           displayName = null;
                        }
                     } catch (Throwable e) {
                        // Closes the cursor on both the error and the success path; the rethrown
                        // error then reaches the outer catch.
                        cursor.close();
                        throw e;
                     }
                     cursor.close();
                  }
               } catch (Throwable e) {
                  displayName = new FailureResult(e);
               }

               // A failure falls back, like a missing name, to the Uri's last path segment; e.g. a
               // Uri ending in /list.zip gives list.zip.
               String name = (String)(displayName instanceof FailureResult ? null : displayName);
               if (name == null) {
                  name = uri.getLastPathSegment();
               }

               // Quotes the name in curly quotes when it is known, and otherwise uses a generic
               // message.
               String message = name != null ? "Reading \u201c" + name + "\u201d" : "Reading the file";
               importer.playlistFlow.setValue(new ImportMessage(message));
               // nanoTime gives each import its own temporary name in the cache directory.
               File file = new File(context.getCacheDir(), "import-" + System.nanoTime() + ".zip");
               ImportParseResult importResult;
               try {
                  InputStream stream = context.getContentResolver().openInputStream(uri);
                  // A null stream from openInputStream produces the same failure message as an
                  // exception.
                  if (stream == null) {
                     importResult = new ParseFailure2("AETHER couldn't open that file.");
                  } else {
                     try {
                        importResult = FileImports.read(stream, name, file);
                     } catch (Throwable e) {
                        stream.close();
                        throw e;
                     }
                     stream.close();
                  }
               } catch (Exception e) {
                  // Any Exception, including one thrown by importArchive, becomes the same
                  // failure; Errors still propagate.
                  importResult = new ParseFailure2("AETHER couldn't open that file.");
               } finally {
                  // Runs whether the read succeeded, failed or threw, so deleting the temporary
                  // file is attempted on every path.
                  file.delete();
               }

               return importResult;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows checked and unchecked throwables unchanged, without wrapping them.
         throw rethrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
