package app.core;

// Stand-in for Firestore's UserData.ParseContext: the accumulator, the path being parsed and whether it is an array
// element.
public final class ParseContext {
    public final ParseAccumulator accumulator;
    public final FieldPathRef path;
    public final boolean arrayElement;

    public ParseContext(ParseAccumulator accumulator, FieldPathRef path, boolean arrayElement) {
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }
}
