package app.core;

/** The body an HttpTransport uploads with its request. */
public interface RequestBody {
}
