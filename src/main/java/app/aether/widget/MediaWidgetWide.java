package app.aether.widget;

import app.core.WidgetState;

/** Wide media widget. */
public final class MediaWidgetWide extends WidgetState {
}
