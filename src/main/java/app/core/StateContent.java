package app.core;

/** How NoticeContentLambda's last kind draws a StateHolder's content over its state (no file shows more): the content itself. */
public final class StateContent {
    public void content(HolderState state, ComposableLambdaImpl content, Composer composer, int changed) {
        content.invoke(composer, Integer.valueOf(0));
    }
}
