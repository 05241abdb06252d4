package app.aether.widget;

import app.core.WidgetState;

/** Square media widget. */
public final class MediaWidgetSquare extends WidgetState {
}
