package app.core;

/**
 * A music API link button (a mood or genre tile): title, where it leads, its colour and icon.
 */
public final class ChannelRef implements ItemRef, ChannelRaw {
    public final String title;
    public final Destination destination;
    public final Long color;
    public final String icon;

    public ChannelRef(String title, Destination destination, Long color, String icon) {
        this.title = title;
        this.destination = destination;
        this.color = color;
        this.icon = icon;
    }
}
