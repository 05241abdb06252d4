package app.core;

// Stand-in for the request UnsupportedFactory.createUnsupported takes; nothing makes one.
public final class UnsupportedRequest {
}
