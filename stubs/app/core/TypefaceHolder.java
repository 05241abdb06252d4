package app.core;

// Stand-in for Compose's AndroidParagraphIntrinsics as its typeface lambda (SwitchedFunction kind 0) reads it: the
// font family resolver (loader, a FontLoaderImpl) and the head of the chain of typefaces still loading (pending).
public final class TypefaceHolder {
    public final Object loader;
    public PendingEntry pending;

    public TypefaceHolder(Object loader) {
        this.loader = loader;
    }
}
