package app.core;

public interface TitledItem {
    ArtworkSource getLocation();

    String getSubtitle();

    String getTitle();
}
