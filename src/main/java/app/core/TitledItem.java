package app.core;

public interface TitledItem extends MappedItem {
    ArtworkSource getLocation();

    String getSubtitle();

    String getTitle();

    /** The artwork and subtitle under the names HomeScreenKt reads them by. */
    default ArtworkSource artwork() {
        return getLocation();
    }

    default String subtitle() {
        return getSubtitle();
    }
}
