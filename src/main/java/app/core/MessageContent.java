package app.core;

/**
 * The video player's short messages over the picture, under the name ThumbnailContent makes them by (kinds 3, the
 * seek step such as "+10s", and 4, the gesture label such as the speed boost's "2x"): the first commit's
 * ScreenContentLambda text badges of those kinds, which it hands on to.
 */
public final class MessageContent implements Function3 {
    public final ScreenContentLambda badge;

    public MessageContent(SettableValue holder, byte kind) {
        this.badge = new ScreenContentLambda(holder, kind);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return this.badge.invoke(scope, composer, changed);
    }
}
