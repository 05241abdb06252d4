package app.core;

// Stand-in for protobuf-lite's ExtensionSchema as UnknownFieldsSchema holds it (it only checks it is there; the
// extension steps it takes are FailFast's).
public interface ExtensionHandler {
}
