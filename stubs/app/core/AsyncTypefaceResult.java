package app.core;

// Stand-in for Compose's TypefaceResult.Async: the typeface a font-list load has reached so far (its state).
public final class AsyncTypefaceResult implements FontLoadResult {
    public final ResultCollector load;

    public AsyncTypefaceResult(ResultCollector load) {
        this.load = load;
    }

    @Override
    public Object getValue() {
        return load.getValue();
    }
}
