/*
 * Reader over an ExtractorInput that reports a SeekTable and can be repositioned with seek.
 */
package app.core;

import java.io.EOFException;

public interface SeekableSource {
   long read(ExtractorInput input) throws MalformedDataException, EOFException;

   SeekTable getLocation();

   void seek(long position);
}
