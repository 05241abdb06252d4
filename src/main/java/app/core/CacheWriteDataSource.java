/*
 * Wraps an upstream DataSource and copies every byte read into the cache through a shared
 * CacheFileWriter. open must come first: it opens upstream, records the remaining length and
 * either sets up the writer's spec and first segment or turns cache writing off. read passes
 * upstream bytes through and splits them across writer segments. close closes upstream and then
 * finishes the open segment. Checked IOExceptions from the writer are wrapped in
 * CacheWriteException and rethrown unchecked through sneakyThrow.
 */
package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Objects;

public final class CacheWriteDataSource implements DataSource {
   /**
    * Holds the length upstream returned from open, reduced by each read; -1 means unknown and is
    * never reduced, and 0 makes read return -1.
    */
   public long bytesRemaining;
   /**
    * Set only by an open that got a non-zero length; close uses it so a segment is finished at
    * most once per open.
    */
   public boolean opened;
   public final CacheFileWriter cacheWriter;
   public final DataSource upstream;

   public CacheWriteDataSource(DataSource upstream, CacheFileWriter cacheWriter) {
      super();
      Objects.requireNonNull(upstream);
      this.upstream = upstream;
      Objects.requireNonNull(cacheWriter);
      this.cacheWriter = cacheWriter;
   }

   @Override
   public final void addTransferListener(TransferListener listener) {
      Objects.requireNonNull(listener);
      this.upstream.addTransferListener(listener);
   }

   @Override
   public final void close() {
      try {
         try {
            this.upstream.close();
         } finally {
            // The cache segment is finished even when closing upstream fails.
            if (this.opened) {
               this.opened = false;
               if (this.cacheWriter.currentSpec != null) {
                  try {
                     this.cacheWriter.closeSegment();
                  } catch (IOException e) {
                     throw new CacheWriteException(e);
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow rethrows the same throwable, so checked exceptions leave close without a
         // throws clause.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Uri getUri() {
      return this.upstream.getUri();
   }

   @Override
   public final Map getResponseHeaders() {
      return this.upstream.getResponseHeaders();
   }

   @Override
   public final long open(DataSpec spec) {
      try {
         long length = this.upstream.open(spec);
         this.bytesRemaining = length;
         // A zero-length open returns before the writer is touched and leaves opened unset, so
         // close will not finish a segment for it.
         if (length == 0L) {
            return 0L;
         }

         // An open-ended request is narrowed to the length upstream reports; for example, a
         // request of length -1 with upstream length 5000 becomes its first 5000 bytes, so the
         // writer sees a known length.
         if (spec.length == -1L && length != -1L) {
            spec = spec.subrange(0L, length);
         }

         int flags = spec.flags;
         this.opened = true;
         CacheFileWriter writer = this.cacheWriter;
         Objects.requireNonNull(spec.key);
         // With an unknown length and flag 2 set, nothing is written to the cache.
         if (spec.length == -1L && (flags & 2) == 2) {
            writer.currentSpec = null;
         } else {
            writer.currentSpec = spec;
            // With flag 4 each segment holds at most sliceSize bytes; otherwise the limit is
            // unreachable and one segment takes everything.
            writer.limit = (flags & 4) == 4 ? writer.sliceSize : Long.MAX_VALUE;
            writer.totalWritten = 0L;
            try {
               writer.openSegment(spec);
            } catch (IOException e) {
               throw new CacheWriteException(e);
            }
         }

         return this.bytesRemaining;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws StreamException, DecodeException, FormatException, BufferException, SourceException, ProtocolException, PlaylistException {
      // Ends the stream once a known remaining count reaches zero; an unknown count of -1 keeps
      // reading from upstream.
      if (this.bytesRemaining == 0L) {
         return -1;
      } else {
         int bytesRead = this.upstream.read(buffer, offset, length);
         if (bytesRead > 0) {
            CacheFileWriter writer = this.cacheWriter;
            DataSpec spec = writer.currentSpec;
            if (spec != null) {
               int written = 0;

               // When a segment reaches its limit it is closed and a new one opened for the same
               // spec. For example, limit 100, position 90 and 30 bytes read give a chunk of 10, a
               // rollover, then a chunk of 20.
               while (written < bytesRead) {
                  try {
                     if (writer.position == writer.limit) {
                        writer.closeSegment();
                        writer.openSegment(spec);
                     }

                     // The cast cannot overflow because the minimum is at most bytesRead -
                     // written, an int.
                     int chunk = (int)Math.min((long)(bytesRead - written), writer.limit - writer.position);
                     OutputStream output = writer.output;
                     output.write(buffer, offset + written, chunk);
                     written += chunk;
                     writer.position += (long)chunk;
                     writer.totalWritten += (long)chunk;
                  } catch (IOException e) {
                     throw sneakyThrow(new CacheWriteException(e));
                  }
               }
            }

            if (this.bytesRemaining != -1L) {
               this.bytesRemaining -= (long)bytesRead;
            }
         }

         return bytesRead;
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
