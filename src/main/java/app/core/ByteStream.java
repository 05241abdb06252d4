package app.core;

/** Receives the response bytes an HttpTransport reads. */
public interface ByteStream {
}
