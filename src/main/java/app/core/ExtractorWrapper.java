/*
 * Puts one of three behaviours behind a single Extractor, chosen by kind. Kinds 0 and 1 forward
 * sniff, read, init and seek to a SignatureExtractor built for BMP or PNG. Kind 2 wraps a Format
 * and passes the input through as one opaque track. Every call switches on kind, so kind and the
 * type of delegate must agree.
 */
package app.core;

public final class ExtractorWrapper implements Extractor {
   public final byte kind;
   public final Object delegate;

   private void clearState() {
   }

   private void initState() {
   }

   private void resetState() {
   }

   private void seek2(long offset, long cursor) {
   }

   /**
    * Kind 1 gets the PNG signature extractor; any other byte gets the BMP one.
    */
   public ExtractorWrapper(byte kind) {
      this.kind = kind;
      switch (this.kind) {
         case 0:
         default:
            this.delegate = new SignatureExtractor(16973, 2, "image/bmp");
            break;
         case 1:
            this.delegate = new SignatureExtractor(35152, 2, "image/png");
      }
   }

   public ExtractorWrapper(Format format) {
      this.kind = 2;
      this.delegate = format;
   }

   @Override
   public boolean sniff(ExtractorInput input) {
      switch (kind) {
         case 0:
         case 1:
            Object delegate = this.delegate;
            return ((SignatureExtractor)delegate).sniff(input);
         default:
            // A Format-backed wrapper accepts every input.
            return true;
      }
   }

   @Override
   public int read(ExtractorInput input, PositionHolder seekPosition) {
      switch (kind) {
         case 0:
         case 1:
            Object delegate = this.delegate;
            return ((SignatureExtractor)delegate).read(input, seekPosition);
         default:
            // everything is skipped until the input ends
            byte result;
            // Returns -1 when skip reports the end of input, and 0 otherwise.
            if (input.skip(Integer.MAX_VALUE) == -1) {
               result = -1;
            } else {
               result = 0;
            }
            return result;
      }
   }

   @Override
   public void init(ExtractorOutput output) {
      switch (kind) {
         case 0:
         case 1:
            Object delegate = this.delegate;
            ((SignatureExtractor)delegate).init(output);
            break;
         default:
            // Declares a single track, marks the stream unseekable and ends track declaration,
            // then writes the format. That format is the given one with its MIME type moved into
            // codecs and the sample type set to the normalized "text/x-unknown".
            TrackOutput trackOutput = output.track(0, 3);
            output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
            output.endTracks();
            Format format = (Format)this.delegate;
            FormatBuilder builder = format.buildUpon();
            builder.sampleMimeType = MimeTypeUtil.normalize("text/x-unknown");
            builder.codecs = format.sampleMimeType;
            CapacityCalculator.writeFormat(builder, trackOutput);
      }
   }

   @Override
   public void seek(long offset, long cursor) {
      switch (kind) {
         case 0:
         case 1:
            Object delegate = this.delegate;
            ((SignatureExtractor)delegate).seek(offset, cursor);
      }
   }

   @Override
   public void release() {
      // Nothing is released for any kind.
      switch (kind) {
         case 0:
         case 1:
            break;
         default:
            return;
      }
   }
}
