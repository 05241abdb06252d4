package app.core;

/** An artist's name, for joining a card's artists into its subtitle (was ProcessorFunction kind 23). */
public final class ArtistNameFunction implements ComposeFunction<Object, Object> {
    @Override
    public Object invoke(Object artist) {
        return ((Artist) artist).name;
    }
}
