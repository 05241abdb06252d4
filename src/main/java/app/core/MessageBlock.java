package app.core;


/** A page's failed load as a list item (ActionFunction kind 1, kind 2): the message's title and text, with Try Again. */
public class MessageBlock implements ComposableFunction3 {
    public final MetadataSource message;
    public final ClickAction retry;
    public final byte kind;

    public MessageBlock(MetadataSource message, ClickAction retry, byte kind) {
        this.message = message;
        this.retry = retry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        LoadError error = (LoadError) this.message;
        ContentWrapper.messageBlock(error.title, error.message, null, "Try Again", this.retry, (Composer) composer, 3072, 4);
        return k87.a;
    }
}
