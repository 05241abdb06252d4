package app.core;

// Stand-in for the factory FlagProvider implements whose product it never makes (createUnsupported throws). Its
// file names it UnsupportedHandler, the final class of that name being an ObjectEncoder.
public interface UnsupportedFactory {
    Object createUnsupported(UnsupportedRequest request, Class cls);
}
