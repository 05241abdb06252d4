package app.core;

import java.io.IOException;

// Stand-in for androidx.datastore's CorruptionHandler: the value a store takes when its file can't be read (or rethrows).
public interface CorruptionPolicy {
    Object handleCorruption(CorruptedDataException exception) throws IOException;
}
