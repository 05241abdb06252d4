package app.core;

/** The payload that NamedRef names. */
public abstract class Credentials {
}
