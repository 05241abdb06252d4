package app.core;

/** The kind of view a history row is shown in, as GainMapper's last mode hands it to HistoryAction. */
public final class ViewKind {
}
