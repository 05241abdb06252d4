package app.core;

// Stand-in under an obfuscated name for the media session stub's task: run for a controller (r44) on the
// session (n24) with the request's sequence number; answers a future of the result.
public interface n74 {
    Object i(n24 session, r44 controller, int sequence);
}
