package app.core;

// Stand-in for Compose's FontFamily.Resolver implementation as a paragraph's typeface lambda (SwitchedFunction kind 0)
// calls it: a request resolves through the font-list adapter (DispatchLambda kind 19) to a loaded typeface
// (ResultSnapshot) or one still loading (AsyncTypefaceResult), whose completion runs onAsyncCompletion.
public final class FontLoaderImpl {
    public final FontResolver adapter;
    public final ComposeFunction onAsyncCompletion;

    public FontLoaderImpl(FontResolver adapter, ComposeFunction onAsyncCompletion) {
        this.adapter = adapter;
        this.onAsyncCompletion = onAsyncCompletion;
    }

    public Object load(FontFamily family, FontWeight weight, int style, int synthesis) {
        TypefaceRequestKey request = new TypefaceRequestKey(family, weight, style, synthesis, null);
        return new DispatchLambda(adapter, request, (byte) 19).invoke(onAsyncCompletion);
    }
}
