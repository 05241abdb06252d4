package app.core;

/** A PlayerDeck that plays only while it is kept in step (PlaybackSpeedSyncJob turns that on and off). */
public interface AudioDeck extends PlayerDeck {
    void setSyncActive(boolean active);
}
