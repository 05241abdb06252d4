package app.core;

/** A browse page opened from a link or a playlist card: where it leads and the colour it is shown in (null for none). */
public final class Navigate extends CategoryDestination {
    public final Destination2 destination;
    public final Long color;

    public Navigate(Destination2 destination, Long color) {
        super(destination);
        this.destination = destination;
        this.color = color;
    }
}
