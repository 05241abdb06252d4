package app.core;

import java.io.IOException;
import java.io.OutputStream;

// Stand-in for androidx.datastore's UncloseableOutputStream: the store's file stream as a serializer writes it; closing it is left to the store.
public final class StoreOutputStream extends OutputStream {
    public final OutputStream fileStream;

    public StoreOutputStream(OutputStream fileStream) {
        this.fileStream = fileStream;
    }

    @Override
    public void write(int b) throws IOException {
        fileStream.write(b);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        fileStream.write(bytes, offset, length);
    }

    @Override
    public void flush() throws IOException {
        fileStream.flush();
    }

    @Override
    public void close() {
        // The store closes the file once the write is synced.
    }
}
