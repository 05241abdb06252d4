package a.o;

/** The options that a service's client is built with (CastSessionOptions, the cast options). */
public interface qk {
}
