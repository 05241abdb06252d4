package app.core;

/** The payload that NamedRef names (a key serializer, or MacKeySupport's MAC serialization). */
public interface Credentials {
}
