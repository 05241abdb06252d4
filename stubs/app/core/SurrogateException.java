package app.core;

// Stand-in for protobuf's Utf8.UnpairedSurrogateException: a string holds a surrogate without its pair.
public final class SurrogateException extends IllegalArgumentException {
    public SurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
