package a.o;

/** The options that a service's client is built with (hf0, the cast options). */
public interface qk {
}
