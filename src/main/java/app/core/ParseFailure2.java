package app.core;

/** An import source that couldn't be read, with the message the user sees. */
public final class ParseFailure2 implements ImportParseResult.Failed {
    public final String message;

    public ParseFailure2(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "ParseFailure(message=" + this.message + ")";
    }
}
