package app.core;

/** The wire tag of a report field, the key under which a field descriptor's properties hold it. */
public interface ProtoField {
    int tag();
}
