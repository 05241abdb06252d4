package app.core;

/** What a BaseGenerator is built from; callers use only the type. */
public interface GeneratorSource {
}
