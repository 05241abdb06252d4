package app.core;

/**
 * A place in the main screen's navigation (NavTreeKt.DrawIcon's destination), named by its key
 * (the screen name that gets logged). Each destination kind is one of these.
 */
public interface Route extends CardContent {
    String getKey();
}
