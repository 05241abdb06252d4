/*
 * Kinds of call: unary, client, server or bidirectional streaming, or unknown.
 */
package app.core;

public enum CallType {
    UNARY,

    CLIENT_STREAMING,

    SERVER_STREAMING,

    BIDI_STREAMING,

    UNKNOWN
}
